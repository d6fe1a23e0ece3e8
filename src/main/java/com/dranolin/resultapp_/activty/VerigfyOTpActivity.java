/*
 * Verifies a four-digit one-time code, using the code, mobile number and action string passed in
 * the launching intent. Pressing the login button validates the typed code. For the "Forgot" and
 * "change_password" actions, the code is compared on the device against the expected code and a
 * match opens ChangePasswordActivity. For any other action, the code and mobile are posted to the
 * server, and a successful reply saves the user's details in the "myprefs" preferences and opens
 * MainActivity. The resend button asks the server for a new code for the same mobile and replaces
 * the expected code, and each request's callbacks dismiss the progress dialog shown for it.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolin.resultapp_.MainActivity;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.ForgetPass;
import com.dranolin.resultapp_.model.OtpResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerigfyOTpActivity extends AppCompatActivity {
    Button btn_login;
    Button btnResend;
    TextInputLayout tvmobile;
    /**
     * Holds the dialog of the latest request; it is replaced on every request, and that request's
     * callbacks dismiss it.
     */
    ProgressDialog progress;
    ConstraintLayout cons1;
    /**
     * Expected code for the on-device comparison; it starts as the intent's "otp" extra and a
     * successful resend overwrites it.
     */
    String getotp;
    String mobile;
    /**
     * Selects the check path in validarion: "Forgot" or "change_password" (any case) compares on
     * the device, and anything else, including null, goes to the server.
     */
    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verigfy_otp);


        btn_login = findViewById(R.id.btn_login);
        btnResend = findViewById(R.id.btnResend);
        tvmobile = findViewById(R.id.tvmobile);
        cons1 = findViewById(R.id.cons1);

        // Extras are read once here; a missing extra leaves its field null, and a null action
        // sends validation down the server path.
        Intent i = getIntent();
        if (i != null) {
            getotp = i.getStringExtra("otp");
            mobile = i.getStringExtra("mobile");
            action = i.getStringExtra("mAction");

        }

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validarion();

            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends to the mobile number taken from the intent, not to anything the user
                // types.
                forgetPassword(mobile);
            }
        });
    }


    /**
     * Checks in order: empty input, then length, then the action-specific check; only one message
     * or request results per press.
     */
    public void validarion() {
        String otp = tvmobile.getEditText().getText().toString();


        if (!otp.isEmpty()) {

            // Only the character count is checked here, so "12a4" passes this step and is rejected
            // later by the comparison or the server.
            if (otp.length() != 4) {
                Snackbar snack = Snackbar.make(cons1, "Please Enter Valid OTP ", Snackbar.LENGTH_LONG);
                View view = snack.getView();
                // Casts the snackbar view's layout params to FrameLayout params and moves the bar
                // to the top with a 30-pixel top margin.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.topMargin = 30;
                view.setLayoutParams(params);
                snack.show();

            } else {
                if (!TextUtils.isEmpty(action)
                        && (action.equalsIgnoreCase("Forgot") || action.equalsIgnoreCase("change_password"))) {
                    // A null expected code makes this comparison false, so the user sees
                    // "Incorrect OTP" instead of a crash.
                    if (otp.equalsIgnoreCase(getotp)) {
                        Intent i = new Intent(VerigfyOTpActivity.this, ChangePasswordActivity.class);
                        // Forwards the mobile and action so the next screen knows whose password
                        // to set and why.
                        i.putExtra("mobile", mobile);
                        i.putExtra("mAction", action);
                        startActivity(i);
                        // Finishing removes this screen from the back stack, so Back from the
                        // password screen does not return here.
                        finish();


                    } else {
                        Toast.makeText(this, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // The dialog must exist before singupapis runs, because both of its callbacks
                    // dismiss this field.
                    progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                    progress.setTitle("Loading");
                    progress.setMessage("Wait while loading...");
                    progress.show();
                    // Sends the typed code, not getotp, so a resent code does not affect this
                    // path.
                    singupapis(otp);
                }

            }
        } else {
            Snackbar snack = Snackbar.make(cons1, "Please Enter OTP ", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();

        }

    }


    public void singupapis(String otp) {

        HashMap<String, RequestBody> partMap = new HashMap<>();
        // The editor is created before the request and captured by the callback, which writes
        // through it only on success.
        SharedPreferences preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Each map entry becomes a multipart form part named by its key.
        partMap.put("otp", RequestBody.create(MediaType.parse("multipart/form-data"), otp));
        partMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), mobile));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<OtpResponse> call = apiService.checkLoginapi(partMap);
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                // Success needs both a parsed body and a true status; an HTTP error leaves the
                // body null and falls to the generic message below.
                if (response.body() != null && response.body().isStatus()) {
                    Toast.makeText(VerigfyOTpActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // The numeric user id is stored as text, like every other value saved here.
                    editor.putString("User_ID", String.valueOf(response.body().getUserId()));
                    editor.putString("FIRSTNAME", response.body().getName());
                    editor.putString("MOBILE", response.body().getMobile());
                    editor.putString("EMAIL", response.body().getEmail());
                    editor.putString("", "login");
                    editor.putString("M_PIN", response.body().getMpin());
                    // apply() saves in the background, so MainActivity starts without waiting for
                    // the write to finish.
                    editor.apply();
                    Intent i = new Intent(VerigfyOTpActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();

                } else {
                    Toast.makeText(VerigfyOTpActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the dialog closes whether or not login succeeded.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // A network failure only closes the dialog and shows no message; the user can
                // press the button again.
                progress.dismiss();
            }
        });


    }


    /**
     * Shows its own progress dialog, then posts only the mobile as a multipart part to request a
     * new code.
     */
    public void forgetPassword(String str_mobile) {

        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        HashMap<String, RequestBody> partMap = new HashMap<>();
        partMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), str_mobile));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<ForgetPass> call = apiService.forgotPassword(partMap);
        call.enqueue(new Callback<ForgetPass>() {
            @Override
            public void onResponse(Call<ForgetPass> call, Response<ForgetPass> response) {
                if (response.body() != null && response.body().getStatus()) {
                    Toast.makeText(VerigfyOTpActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    // Overwrites the expected code, so a later on-device comparison accepts only
                    // the newest code.
                    getotp=response.body().getOtp();



                } else {
                    Toast.makeText(VerigfyOTpActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ForgetPass> call, Throwable t) {
                progress.dismiss();
            }
        });

    }
}
