/*
 * Shows the text passed in the "mains" intent extra and offers one button that closes the screen
 * and ends the app process.
 */
package com.dranolin.resultapp_.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolin.resultapp_.R;

public class MainTaincwActivity extends AppCompatActivity {
    AppCompatButton btn_login;
    TextView tvmains;
    String apptext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_taincw);
        apptext=getIntent().getStringExtra("mains");
        tvmains = findViewById(R.id.tvmains);
        btn_login = findViewById(R.id.btn_login);
        tvmains.setText(apptext);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // finish alone would close only this activity; System.exit(0) then stops the whole
            // process.
            finish();
                System.exit(0);

            }
        });
    }
}
