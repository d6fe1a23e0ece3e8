package com.dranolin.resultapp_;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.resultapp_.activty.LoginActivity;
import com.dranolin.resultapp_.activty.NewPinActivity;

/**
 * The launcher: opens the login screen when no user is stored, else the MPIN screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing User_ID and an empty one both lead to login.
        String userId = getSharedPreferences("myprefs", MODE_PRIVATE).getString("User_ID", "");
        if (userId.isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, NewPinActivity.class));
        }
        // Finished so that Back from the next screen does not return here.
        finish();
    }
}
