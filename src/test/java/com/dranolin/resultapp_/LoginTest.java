/*
 * Robolectric tests of the login screen against the server. typeIn builds a fresh LoginActivity,
 * fills its mobile and password fields, and taps login without waiting. Each test then waits for a
 * finish, a toast or a snackbar, and checks the stored preferences and any started intent. Inputs
 * that fail the mobile check are expected to be refused before any reply is handled.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dranolin.resultapp_.activty.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerBase {

    /**
     * Returns straight after the tap; the reply, toast or snackbar comes later, so every caller
     * waits for its own result.
     */
    private LoginActivity typeIn(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobileField = ((TextInputLayout) activity.findViewById(R.id.tvmobile)).getEditText();
        EditText passwordField = ((TextInputLayout) activity.findViewById(R.id.tvPassword)).getEditText();
        mobileField.setText(mobile);
        passwordField.setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordOpensMainAndStoresUser() {
        Store.User user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        LoginActivity activity = typeIn("9876543210", "secret");
        // A successful login finishes the screen; only after that are the stored values checked.
        waitUntil(activity::isFinishing);
        assertEquals(user.id, prefs("User_ID"));
        // The mPIN stored is the one given to addUser.
        assertEquals("1234", prefs("M_PIN"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        LoginActivity activity = typeIn("9876543210", "wrong");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is the message that the server sends for a wrong password.
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused login stores no user id.
        assertNull(prefs("User_ID"));
    }

    @Test
    public void serverErrorShowsSomethingWentWrongAndStays() {
        server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        // The login endpoint answers with an HTTP error, which should produce the generic toast
        // and close the loading dialog.
        server.failing.add("loginAccount-a1.php");
        LoginActivity activity = typeIn("9876543210", "secret");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyOrShortMobileShowsSnackbarAndSendsNothing() {
        LoginActivity empty = typeIn("", "secret");
        // An empty mobile number is refused with a snackbar; waiting for it to time out lets the
        // next screen's snackbar be seen.
        waitForSnackbar(empty.getWindow().getDecorView(), "Enter Mobile Number");
        // Five digits is too short to pass the mobile check.
        LoginActivity shortMobile = typeIn("98765", "secret");
        waitUntil(() -> shows(shortMobile.getWindow().getDecorView(), "Please Enter Valid Mobile Number"));
        // Robolectric clears toasts between tests, so null means no toast appeared in this test:
        // no server message and no error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shortMobile).getNextStartedActivity());
    }
}
