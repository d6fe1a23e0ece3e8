/*
 * Lets a user set a new password for the mobile number passed in the launching Intent. onCreate
 * reads the "mobile" and "mAction" extras, init binds the two password fields and opens the
 * "myprefs" preferences, and the update button's listener checks the input locally before showing
 * a progress dialog and calling resetPassword. resetPassword sends the mobile number and new
 * password through the Retrofit changePassword call and handles the reply asynchronously. On
 * success a "forgot" action opens LoginActivity, while any other action stores the returned user
 * id and mpin; the dialog is dismissed on each response or failure path.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolin.resultapp_.AlertUtils;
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

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    TextInputLayout etNewPass,etConfirmPass;
    String mobile,action;
    Button btnUpdate;
    SharedPreferences sharedPreferences;
    ProgressDialog progress;
    ImageView ivToggle,ivConfirmToggle;
    ImageView backimg;
    private boolean pass_visible = false;
    private boolean confirm_pass_visible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // A missing extra leaves the matching field null, and both values are used later when the
        // request is built and the reply is handled.
        Intent i=getIntent();
        if (i!=null){
            mobile= i.getStringExtra("mobile");
            action= i.getStringExtra("mAction");
        }
        // Must run before the listener is attached, because btnUpdate is only assigned inside
        // init.
        init();

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, so when offline the connectivity toast appears
                // even if both fields are empty.
                if (AlertUtils.isNetworkConnected(ChangePasswordActivity.this)){
                    String new_pass= etNewPass.getEditText().getText().toString();
                    String confirm_pass= etConfirmPass.getEditText().getText().toString();
                    if (TextUtils.isEmpty(new_pass)){
                        Toast.makeText(ChangePasswordActivity.this, "Please enter new password", Toast.LENGTH_SHORT).show();
                    }else if (new_pass.trim().length()<=5){
                        Toast.makeText(ChangePasswordActivity.this, "New Password length should be greater than 5 characters", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(confirm_pass)){
                        Toast.makeText(ChangePasswordActivity.this, "Please enter confirm password", Toast.LENGTH_SHORT).show();
                    }else if (confirm_pass.trim().length()<=5){
                        Toast.makeText(ChangePasswordActivity.this, "Confirm Password length should be greater than 5 characters", Toast.LENGTH_SHORT).show();
                    }else if (!new_pass.equals(confirm_pass)){
                        Toast.makeText(ChangePasswordActivity.this, "Passwords mismatched", Toast.LENGTH_SHORT).show();
                    }else {
                        // The dialog is created only on this path, just before resetPassword,
                        // whose callbacks dismiss it.
                        progress = new ProgressDialog(ChangePasswordActivity.this, R.style.AppCompatAlertDialogStyle);
                        progress.setTitle("Loading");
                        progress.setMessage("Wait while loading...");
                        progress.show();
                        resetPassword();
                    }
                }else {
                    Toast.makeText(ChangePasswordActivity.this, "Please check your Internet connectivity.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private void init() {
        etNewPass= findViewById(R.id.etNewPass);
        etConfirmPass= findViewById(R.id.etConfirmPass);
        btnUpdate= findViewById(R.id.btn_update);
        sharedPreferences= getSharedPreferences("myprefs", MODE_PRIVATE);

        // Masks the typed characters in both fields.
        etNewPass.getEditText().setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPass.getEditText().setTransformationMethod(new PasswordTransformationMethod());
    }


    public void resetPassword() {
        HashMap<String, RequestBody> partMap = new HashMap<>();

        // Each value travels as its own multipart part, keyed by the form field name the server
        // reads.
        partMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"),mobile));
        // Reads the field again rather than reusing the validated string; the value is sent as
        // typed, without trimming.
        partMap.put("password",RequestBody.create(MediaType.parse("multipart/form-data"), etNewPass.getEditText().getText().toString()));

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<ResponseSignup> call = apiService.changePassword(partMap);

        // enqueue returns at once, and Retrofit delivers the callbacks on the Android main thread,
        // so touching views and showing toasts there is allowed.
        call.enqueue(new Callback<ResponseSignup>() {
            @Override
            public void onResponse(Call<ResponseSignup> call, Response<ResponseSignup> response) {

                // A missing body, as Retrofit gives for non-2xx replies, closes the dialog without
                // any message to the user.
                if (response.body() == null) {
                    progress.dismiss();
                    return;
                }

                if (response.body().isStatus()) {
                    Toast.makeText(ChangePasswordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    // The match ignores case; any value other than "forgot" is treated as a
                    // logged-in change and saves the returned credentials.
                    if (action.equalsIgnoreCase("forgot")){
                        Intent i= new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }else {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Appending "" turns the user id into a string for putString.
                        editor.putString("User_ID", response.body().getUserId()+"");
                        editor.putString("M_PIN", response.body().getMpin());
                        editor.apply();
                        finish();
                    }
                } else {
                    Toast.makeText(ChangePasswordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                }
                // Still runs after finish() on the success paths, because finish does not leave
                // this method.
                progress.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseSignup> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

}
