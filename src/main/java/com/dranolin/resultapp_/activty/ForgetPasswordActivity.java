/*
 * Asks for a mobile number, posts it as the multipart "mobile" part to forgotPassword, and on a
 * successful reply moves to VerigfyOTpActivity with the returned OTP. The "mAction" extra it was
 * started with is carried through unchanged, so the OTP screen receives the same action. A
 * ProgressDialog covers the request and is closed in both callbacks.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.ForgetPass;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends AppCompatActivity {
    AppCompatButton btn_send;
    TextInputLayout tvmobile;
    ProgressDialog progress;
    RelativeLayout cons1;
    /**
     * Read from the launching intent's "mAction" extra; it is null if none was given, and it is
     * passed on as it is.
     */
    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        action = getIntent().getStringExtra("mAction");
        btn_send = findViewById(R.id.btn_send);
        tvmobile = findViewById(R.id.tvmobile);
        cons1 = findViewById(R.id.cons1);
        btn_send.setOnClickListener(v -> {
            String mobile = tvmobile.getEditText().getText().toString();
            // Only the character count is checked, so any 10 characters pass; "98765" shows the
            // snackbar and sends nothing.
            if (mobile.length() != 10) {
                Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Mobile Number", Snackbar.LENGTH_LONG);
                View view = snack.getView();
                // Moves the snackbar from the bottom to the top of the screen, 30 pixels down.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.topMargin = 30;
                view.setLayoutParams(params);
                snack.show();
            } else {
                forgetPassword(mobile);
            }
        });
    }

    public void forgetPassword(String str_mobile) {
        // A new dialog is made for each request and stored in the field that both callbacks
        // dismiss.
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
                // The server's message is shown on any HTTP response; when there is no body, as
                // with an error status, "Something Went Wrong" is shown instead.
                Toast.makeText(ForgetPasswordActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                // Only a body with status true moves on, and finish() takes this screen off the
                // stack so Back from the OTP screen skips it. Otherwise the user stays here and
                // can send again.
                if (response.body() != null && response.body().getStatus()) {
                    Intent i = new Intent(ForgetPasswordActivity.this, VerigfyOTpActivity.class);
                    i.putExtra("otp", response.body().getOtp());
                    i.putExtra("mobile", str_mobile);
                    i.putExtra("mAction", action);
                    startActivity(i);
                    finish();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ForgetPass> call, Throwable t) {
                // A network failure only closes the dialog and shows no message.
                progress.dismiss();
            }
        });
    }
}
