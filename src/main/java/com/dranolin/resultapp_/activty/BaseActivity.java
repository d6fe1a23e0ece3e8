/*
 * Serves as the base activity for screens that share a server login and config check, along with a
 * static instance accessor and indefinite snackbar helpers. checklogin() sends the stored user id
 * to the server. On a true status it copies the limits, balance and app settings into "myprefs",
 * where other screens parse them, and it opens the maintenance screen when the flag is "1". A
 * false status sends the user to the login screen. A failed call falls back to the last stored
 * maintenance flag.
 */
package com.dranolin.resultapp_.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.checklog.CheclolgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the object returned by getInstance(); it is created on the first call and reused on
     * every call after that.
     */
    private static BaseActivity mInstance = null;
    Snackbar snackbar;

    private Snackbar mSnackBar;
    String userid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public static BaseActivity getInstance() {
        if (null == mInstance) {
            mInstance = new BaseActivity();
        }
        return mInstance;
    }

    /**
     * Has an effect only after showProblemSnackBar() has set mSnackBar, and in that case it
     * dismisses the bar and then calls onResume().
     */
    public void hideSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            onResume();
        }
    }

    /**
     * An indefinite snackbar on the activity's content root stays on screen until hideSnackBar()
     * dismisses it.
     */
    public void showProblemSnackBar(final Activity activity, final String message) {
        this.mSnackBar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_INDEFINITE
        );
        mSnackBar.show();
    }

    public void checklogin() {
        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        // The editor is created before the call so that the callback can write through it; apply()
        // at the end saves all the values together.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        userid = sharedPreferences.getString("User_ID", "");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);

        Call<CheclolgResponse> call = apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // A null body writes nothing to preferences and causes no navigation.
                if (response.body() == null) {
                    return;
                }
                if (response.body().isStatus()) {

                    editor.putString("maxWithdrawal", String.valueOf(response.body().getMaxWithdrawal()));
                    editor.putString("minWithdrawal", String.valueOf(response.body().getMinWithdrawal()));
                    editor.putString("bettingStatus", response.body().getBettingStatus());
                    editor.putString("BalanceAvailable", String.valueOf(response.body().getBalanceAvailable()));
                    editor.putString("maxBidAmount", response.body().getMaxBidAmount());
                    editor.putString("MinBidAmount", response.body().getMinBidAmount());
                    editor.putString("maxDeposite", response.body().getMaxDeposite());
                    editor.putString("minDeposite", response.body().getMinDeposite());
                    editor.putString("maxTransfer", response.body().getMaxTransfer());
                    editor.putString("transferStatus", response.body().getTransferStatus());
                    editor.putString("withdrawCloseTime", response.body().getWithdrawCloseTime());
                    editor.putString("withdrawOpenTime", response.body().getWithdrawOpenTime());
                    editor.putString("maintainence_status", response.body().getMaintainence_status());
                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());
                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    // The maintenance redirect starts in the middle of the writes, but the code
                    // goes on afterwards, so min_transfer is still put and apply() still saves
                    // everything.
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(BaseActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();
                    }
                    editor.putString("min_transfer", response.body().getMin_transfer());
                    editor.apply();
                } else {
                    // A false status is treated as logged out: the login screen opens and this
                    // screen closes.
                    Intent i = new Intent(BaseActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();

                }

            }

            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
                // On a network failure the last stored flag decides whether to redirect; with no
                // stored flag, the empty default means no redirect happens.
                if (sharedPreferences.getString("maintainence_status", "").equalsIgnoreCase("1")) {
                    Intent i = new Intent(BaseActivity.this, MainTaincwActivity.class);
                    i.putExtra("mains", sharedPreferences.getString("App_maintainence_msg", ""));
                    startActivity(i);
                    finish();
                }

            }
        });
    }
}
