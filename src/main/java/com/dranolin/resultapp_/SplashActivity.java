package com.dranolin.resultapp_;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.resultapp_.activty.LoginActivity;

/**
 * The launcher: opens the login screen when no user is stored.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getSharedPreferences("myprefs", 0).getString("User_ID", "");
        if (userId.isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
