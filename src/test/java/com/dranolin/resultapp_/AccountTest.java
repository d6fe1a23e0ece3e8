/*
 * Robolectric tests that drive the sign-up, OTP, forgot-password, change-password, login and MPIN
 * screens against the stub server inherited from ServerBase. Each test seeds server.store with
 * users or OTPs, builds the first activity, types into its fields and clicks. Requests answer
 * asynchronously, so the tests wait with waitUntil or waitForToast before reading the next started
 * activity through open. Assertions cover toasts, which screen opens next, and the User_ID and
 * M_PIN preferences. Endpoint names put in server.failing make those requests fail, which the
 * error test uses to check that the progress dialog closes and the screen stays.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dranolin.resultapp_.activty.ChangePasswordActivity;
import com.dranolin.resultapp_.activty.ForgetPasswordActivity;
import com.dranolin.resultapp_.activty.LoginActivity;
import com.dranolin.resultapp_.activty.NewPinActivity;
import com.dranolin.resultapp_.activty.SignupActivity;
import com.dranolin.resultapp_.activty.VerigfyOTpActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerBase {

    /**
     * Sets the text through the layout's inner EditText, so the id must belong to a
     * TextInputLayout that wraps one.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    /** Builds the activity that the given one started last, checking its class. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be opened only once. It returns null when nothing was started, and then the
        // class check fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup drives the new activity to resumed with the same intent, so the extras its
        // predecessor put in reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The otp extra is the code the screen was given, and mAction picks the flow ("signup" or
     * "forgot"). The mobile matches the one the tests seed in the store.
     */
    private static Intent otpScreen(String otp, String action) {
        return new Intent(RuntimeEnvironment.getApplication(), VerigfyOTpActivity.class)
                .putExtra("otp", otp).putExtra("mobile", "9876543210").putExtra("mAction", action);
    }

    /**
     * The latest toast may already carry this text from an earlier step, and then this returns at
     * once; the error test resets toasts between its two waits for that reason.
     */
    private void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signUpThenOtpLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvregter).performClick();
        SignupActivity signup = open(login, SignupActivity.class);
        type(signup, R.id.tvname, "Asha");
        type(signup, R.id.tvmobile, "9876543210");
        type(signup, R.id.tvemail, "a@x.in");
        type(signup, R.id.tvPassword, "secret");
        type(signup, R.id.tvmpin, "4321");
        signup.findViewById(R.id.btn_signup).performClick();
        // The screen finishes only after the server replies, so waiting on isFinishing ensures the
        // OTP screen has been started before open reads it.
        waitUntil(signup::isFinishing);

        VerigfyOTpActivity verify = open(signup, VerigfyOTpActivity.class);
        // Reads the OTP the stub store recorded for this mobile at sign-up, so the right code is
        // typed without knowing it beforehand.
        type(verify, R.id.tvmobile, server.store.otps.get("9876543210"));
        verify.findViewById(R.id.btn_login).performClick();
        waitUntil(verify::isFinishing);
        open(verify, MainActivity.class);
        // The stored User_ID must be the id the store gave this mobile, and M_PIN the 4321 typed
        // at sign-up.
        assertEquals(server.store.byMobile("9876543210").id, prefs("User_ID"));
        assertEquals("4321", prefs("M_PIN"));
    }

    @Test
    public void takenMobileUnknownMobileAndWrongOtpsAreRefused() {
        // An existing user with the same mobile makes the sign-up below a duplicate.
        server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(signup, R.id.tvname, "Ravi");
        type(signup, R.id.tvmobile, "9876543210");
        type(signup, R.id.tvPassword, "other");
        type(signup, R.id.tvmpin, "1111");
        signup.findViewById(R.id.btn_signup).performClick();
        waitForToast("Mobile number already registered");
        assertNull(shadowOf(signup).getNextStartedActivity());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("mAction", "forgot")).setup().get();
        type(forget, R.id.tvmobile, "9000000000");
        forget.findViewById(R.id.btn_send).performClick();
        waitForToast("Mobile number not registered");
        assertFalse(forget.isFinishing());

        // sign-up OTP: the server checks it
        server.store.otps.put("9876543210", "1111");
        // The store and the screen both hold 1111, so the typed 2222 is wrong whichever check
        // applies.
        VerigfyOTpActivity verify = Robolectric.buildActivity(VerigfyOTpActivity.class,
                otpScreen("1111", "signup")).setup().get();
        type(verify, R.id.tvmobile, "2222");
        verify.findViewById(R.id.btn_login).performClick();
        waitForToast("Invalid OTP");
        assertNull(prefs("User_ID"));

        // forgot-password OTP: compared with the one the screen was given
        VerigfyOTpActivity forgot = Robolectric.buildActivity(VerigfyOTpActivity.class,
                otpScreen("1111", "forgot")).setup().get();
        type(forgot, R.id.tvmobile, "2222");
        forgot.findViewById(R.id.btn_login).performClick();
        // Read without waiting: in the forgot flow the check needs no request, so the toast is
        // already there.
        assertEquals("Incorrect OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void otpCheckAndResendServerErrorsShowSomethingWentWrong() {
        // Both the OTP check and the resend are made to fail.
        server.failing.add("checkLoginOtp-a1.php");
        server.failing.add("forgotPassword-a1.php");
        VerigfyOTpActivity verify = Robolectric.buildActivity(VerigfyOTpActivity.class,
                otpScreen("1111", "signup")).setup().get();
        type(verify, R.id.tvmobile, "1111");
        verify.findViewById(R.id.btn_login).performClick();
        waitForToast("Something Went Wrong");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clears the first error toast so the next wait cannot match it.
        ShadowToast.reset();
        verify.findViewById(R.id.btnResend).performClick();
        waitForToast("Something Went Wrong");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(verify.isFinishing());
        assertNull(prefs("User_ID"));
    }

    @Test
    public void forgotPasswordSetsNewPasswordThatLogsIn() {
        server.store.addUser("Asha", "9876543210", "a@x.in", "oldpass1", "1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bsforgort).performClick();
        ForgetPasswordActivity forget = open(login, ForgetPasswordActivity.class);
        type(forget, R.id.tvmobile, "9876543210");
        forget.findViewById(R.id.btn_send).performClick();
        waitUntil(forget::isFinishing);

        VerigfyOTpActivity verify = open(forget, VerigfyOTpActivity.class);
        type(verify, R.id.tvmobile, server.store.otps.get("9876543210"));
        verify.findViewById(R.id.btn_login).performClick();
        // Opened without waiting because the forgot-flow OTP check is local and starts the next
        // screen at once.
        ChangePasswordActivity change = open(verify, ChangePasswordActivity.class);
        type(change, R.id.etNewPass, "newpass1");
        // The confirm field differs only in case, and the comparison is expected to refuse it
        // before any request.
        type(change, R.id.etConfirmPass, "NEWPASS1");
        change.findViewById(R.id.btn_update).performClick();
        assertEquals("Passwords mismatched", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etConfirmPass, "newpass1");
        change.findViewById(R.id.btn_update).performClick();
        waitUntil(change::isFinishing);

        LoginActivity again = open(change, LoginActivity.class);
        type(again, R.id.tvmobile, "9876543210");
        type(again, R.id.tvPassword, "oldpass1");
        again.findViewById(R.id.btn_login).performClick();
        // The old password being refused shows that the server changed it.
        waitForToast("Invalid mobile number or password");
        type(again, R.id.tvPassword, "newpass1");
        again.findViewById(R.id.btn_login).performClick();
        waitUntil(again::isFinishing);
        open(again, MainActivity.class);
    }

    @Test
    public void mpinWrongShakesRightOpensMain() {
        storeLogin(server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234"));
        NewPinActivity pin = Robolectric.buildActivity(NewPinActivity.class).setup().get();
        // Four key taps of 5, 6, 7 and 8 make a full PIN that differs from the stored 1234.
        for (int key : new int[] {R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight}) {
            pin.findViewById(key).performClick();
        }
        // The toast text is matched literally, including its spelling.
        assertEquals("Incoreect Pin ..", ShadowToast.getTextOfLatestToast());
        // A set animation on the PIN field is the shake.
        assertNotNull(pin.findViewById(R.id.etPin).getAnimation());
        assertFalse(pin.isFinishing());

        // Clear empties the entry so the next four taps form 1234 on their own.
        pin.findViewById(R.id.tvClear).performClick();
        for (int key : new int[] {R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour}) {
            pin.findViewById(key).performClick();
        }
        open(pin, MainActivity.class);
    }
}
