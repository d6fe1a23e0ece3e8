/*
 * Static Android helpers that share no state: a connectivity check, hiding the soft keyboard, and
 * a modal alert with one button.
 */
package com.dranolin.resultapp_;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

public class AlertUtils {

    /**
     * True only when an active network exists and reports itself connected; with no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hiekeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, and flags 0 hide the keyboard however it was
        // opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * setCancelable(false) keeps Back or an outside tap from closing the dialog, so only the
     * button dismisses it.
     */
    public static void showAlert(Context context, int title, String msg, String ok, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(ok, listener)
                .show();
    }
}
