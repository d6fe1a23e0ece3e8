/*
 * Signs a user in by mobile number and password: a button click checks connectivity, validarion
 * checks the inputs and shows a progress dialog, and singupapis posts them with the push token to
 * the login endpoint. The Firebase Cloud Messaging token is fetched asynchronously in onCreate and
 * kept in the token field, which singupapis reads later, so a login sent before that fetch
 * completes carries the field's initial value. On a successful reply the user's details and M_PIN
 * are written to the "myprefs" shared preferences, MainActivity starts and this screen finishes.
 * Two text links open the sign-up and forgot-password screens.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dranolin.resultapp_.AlertUtils;
import com.dranolin.resultapp_.MainActivity;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.LoginResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    AppCompatButton btn_login;
    TextView tvregter, bsforgort;
    TextInputLayout tvmobile, tvPassword;
    ProgressDialog progress;
    SharedPreferences sharedPreferences;
    /**
     * Filled in by the FCM token callback in onCreate once the fetch succeeds; keeps its initial
     * value if the fetch fails or has not finished yet.
     */
    String token = "";
    RelativeLayout cons1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title bar is removed and
        // fullscreen is set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // The same "myprefs" file the PIN screens read M_PIN and User_ID from.
        sharedPreferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        btn_login = findViewById(R.id.btn_login);
        bsforgort = findViewById(R.id.bsforgort);
        tvmobile = findViewById(R.id.tvmobile);
        tvPassword = findViewById(R.id.tvPassword);
        cons1 = findViewById(R.id.cons1);
        tvregter = findViewById(R.id.tvregter);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation and the request run only when a network is reported as connected;
                // otherwise a toast appears and no progress dialog is created.
                if (AlertUtils.isNetworkConnected(LoginActivity.this)){
                    validarion();
                }else {
                    Toast.makeText(LoginActivity.this,"Please check your Internet connectivity.",Toast.LENGTH_SHORT).show();
                }


            }
        });
        tvregter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this, SignupActivity.class);
                startActivity(i);
            }
        });
        bsforgort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                i.putExtra("mAction", "forgot");
                startActivity(i);

            }
        });
        //Get token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure the token is only logged and left unchanged, so a later login
                        // sends whatever the field already held.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        token = task.getResult();

                        Log.d("TAG - Login   -  ", "FCM registration token received");
                    }
                });

    }

    /**
     * Checks the inputs in order and stops at the first failure: empty mobile, mobile not exactly
     * 10 characters, then empty password, each shown as a Snackbar near the top of cons1. For
     * example "98765" fails the length check before the password is looked at. Only when all three
     * pass is the dialog created and the request sent.
     */
    public void validarion() {
        String mobile = tvmobile.getEditText().getText().toString();
        String password = tvPassword.getEditText().getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            Snackbar snack = Snackbar.make(cons1, "Enter Mobile Number", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            // The cast assumes the Snackbar's view sits in a FrameLayout parent; the new params
            // move the bar from the bottom to the top with a 30-pixel margin.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();

        } else if (mobile.length() != 10) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Mobile Number", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();

        } else if (TextUtils.isEmpty(password)) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter password", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();

        } else {
            // The dialog is kept in a field so the callbacks in singupapis can dismiss it; it has
            // to exist before singupapis is called.
            progress = new ProgressDialog(LoginActivity.this, R.style.AppCompatAlertDialogStyle);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.show();
            singupapis(mobile, password);
        }
    }

    /**
     * Sends token_id, mobile and password as multipart parts through loginapi and handles the
     * reply on Retrofit's callback. A body whose status is true counts as success; a null body or
     * a false status shows the server message or a generic text and keeps the user here. The
     * dialog is dismissed on success, rejection and network failure alike.
     */
    public void singupapis(String mobile, String password) {

        HashMap<String, RequestBody> partMap = new HashMap<>();
        partMap.put("token_id", RequestBody.create(MediaType.parse("multipart/form-data"), token));
        partMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), mobile));
        partMap.put("password", RequestBody.create(MediaType.parse("multipart/form-data"), password));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<LoginResponse> call = apiService.loginapi(partMap);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.body() != null && response.body().getStatus()) {
                    Toast.makeText(LoginActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor editor1 = sharedPreferences.edit();

                    // Concatenating with "" turns a null field into the text "null" instead of
                    // storing null.
                    editor1.putString("MOBILE", "" + response.body().getMobile());
                    editor1.putString("FIRSTNAME", "" + response.body().getName());
                    editor1.putString("User_ID", "" + response.body().getUserId());
                    editor1.putString("", "login");
                    // M_PIN is stored without that concatenation; PinActivity and NewPinActivity
                    // compare typed PINs against this value.
                    editor1.putString("M_PIN", response.body().getMpin());
                    editor1.apply();

                    // Finishing after starting MainActivity drops the login screen from the back
                    // stack, so Back from MainActivity does not return here.
                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }


}
