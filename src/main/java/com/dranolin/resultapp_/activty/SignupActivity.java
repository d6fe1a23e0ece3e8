/*
 * Collects name, mobile, email, password and a 4-digit MPIN, checks them in validarion, and posts
 * them to singpai as multipart parts, together with the device's messaging token. On a reply with
 * status true it opens VerigfyOTpActivity with the returned OTP, the mobile and the action
 * "signup", then closes itself. The token is fetched asynchronously in onCreate and read only when
 * the request is built. The progress dialog is opened in validarion and closed in the callbacks.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.ResponseSignup;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity {
    AppCompatButton btn_signup;
    TextInputLayout tvname, tvmobile, tvemail, tvPassword, tvmpin;
    ProgressDialog progress;
    RelativeLayout cons1;
    /**
     * Starts empty and is filled when the token task succeeds. A sign-up sent before that, or
     * after the task fails, carries "" as token_id.
     */
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        btn_signup = findViewById(R.id.btn_signup);
        tvname = findViewById(R.id.tvname);
        tvmobile = findViewById(R.id.tvmobile);
        tvemail = findViewById(R.id.tvemail);
        tvPassword = findViewById(R.id.tvPassword);
        tvmpin = findViewById(R.id.tvmpin);
        cons1 = findViewById(R.id.cons1);
        btn_signup.setOnClickListener(v -> validarion());
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                token = task.getResult();
            }
        });
    }

    public void validarion() {
        String name = tvname.getEditText().getText().toString();
        String mobile = tvmobile.getEditText().getText().toString();
        String email = tvemail.getEditText().getText().toString();
        String password = tvPassword.getEditText().getText().toString();
        String mpin = tvmpin.getEditText().getText().toString();

        // The checks run in order and only the first failure is shown; an empty name with a
        // 9-digit mobile reports only "Enter Name". Email is not checked and may be sent empty.
        // Lengths count characters, so any 4 characters pass as an MPIN.
        if (TextUtils.isEmpty(name)) {
            showSnack("Enter Name");
        } else if (mobile.length() != 10) {
            showSnack("Please Enter Valid Mobile Number");
        } else if (TextUtils.isEmpty(password)) {
            showSnack("Please Enter password");
        } else if (mpin.length() != 4) {
            showSnack("Please Enter 4 digit MPIN");
        } else {
            // The dialog is created here, not in singupapis, so progress must be set before
            // singupapis runs, because its callbacks dismiss it.
            progress = new ProgressDialog(SignupActivity.this, R.style.AppCompatAlertDialogStyle);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.show();
            singupapis(name, mobile, email, password, mpin);
        }
    }

    /**
     * Shows the message at the top of the screen, 30 pixels down, instead of at the bottom.
     */
    private void showSnack(String message) {
        Snackbar snack = Snackbar.make(cons1, message, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        params.topMargin = 30;
        view.setLayoutParams(params);
        snack.show();
    }

    public void singupapis(String name, String mobile, String email, String password, String mpin) {
        // Each field goes as its own multipart form-data part, keyed by the field name the server
        // reads.
        HashMap<String, RequestBody> partMap = new HashMap<>();
        partMap.put("token_id", RequestBody.create(MediaType.parse("multipart/form-data"), token));
        partMap.put("name", RequestBody.create(MediaType.parse("multipart/form-data"), name));
        partMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), mobile));
        partMap.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), email));
        partMap.put("password", RequestBody.create(MediaType.parse("multipart/form-data"), password));
        partMap.put("mpin", RequestBody.create(MediaType.parse("multipart/form-data"), mpin));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<ResponseSignup> call = apiService.singpai(partMap);
        call.enqueue(new Callback<ResponseSignup>() {
            @Override
            public void onResponse(Call<ResponseSignup> call, Response<ResponseSignup> response) {
                // The server's message is shown on any HTTP response; with no body, "Something
                // Went Wrong" is shown instead.
                Toast.makeText(SignupActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                // Only status true continues. "signup" tells the OTP screen which flow it came
                // from, and finish() keeps Back from returning to the filled form.
                if (response.body() != null && response.body().isStatus()) {
                    Intent i = new Intent(SignupActivity.this, VerigfyOTpActivity.class);
                    i.putExtra("otp", response.body().getOtp());
                    i.putExtra("mobile", mobile);
                    i.putExtra("mAction", "signup");
                    startActivity(i);
                    finish();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseSignup> call, Throwable t) {
                // A network failure only closes the dialog, with no message, and leaves the form
                // in place for another try.
                progress.dismiss();
            }
        });
    }
}
