package com.dranolin.resultapp_;

import android.os.Bundle;

import com.dranolin.resultapp_.activty.BaseActivity;

/**
 * Hosts every fragment in R.id.fragment_container, with the balance row R.id.rel2 above it.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checklogin();
    }
}
