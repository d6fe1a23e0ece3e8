/*
 * Shows how-to-play text fetched from the server and lets the user open an accompanying video
 * link. A modal progress dialog is shown on create, before the request starts. Either callback
 * dismisses it. The button reads videolink, which the callback fills only when the server supplies
 * one. A tap before the reply arrives therefore shows a toast instead of opening anything.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.howto.HowResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HowtoPlayActivity extends BaseActivity {
    ImageView backimg;
    AppCompatButton btn_login;
    TextView tv2;
    /**
     * Stays null until a successful reply carries a non-null link.
     */
    String videolink;
    ProgressDialog progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto_play);
        tv2 = findViewById(R.id.tv2);
        backimg = findViewById(R.id.backimg);
        btn_login = findViewById(R.id.btn_login);
        // The dialog uses the app's dialog style and blocks the screen until one of the callbacks
        // dismisses it.
        progress = new ProgressDialog(HowtoPlayActivity.this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        singupapis();
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link covers both a missing link and a reply that has not yet arrived.
                if(videolink!=null) {
                    // ACTION_VIEW lets the system choose an app that can open the URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videolink)));
                }
                else
                {
                    Toast.makeText(HowtoPlayActivity.this,"Link Not Found",Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    public void singupapis() {

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<HowResponse> call = apiInterface.howtolay("");
        call.enqueue(new Callback<HowResponse>() {
            @Override
            public void onResponse(Call<HowResponse> call, Response<HowResponse> response) {
                if (response.body() != null && response.body().isStatus()) {

                    tv2.setText(response.body().getHowToPlayContent());

                    // A null link in the reply leaves any earlier value in place.
                    if(response.body().getVideoLink()!=null) {
                        videolink = response.body().getVideoLink();
                    }
                }
                // Dismissed whatever the status was, so an unsuccessful reply leaves the text
                // empty without any message.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<HowResponse> call, Throwable t) {
                // On failure the dialog closes and nothing else is shown.
                progress.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check from BaseActivity is repeated on every resume.
        checklogin();
    }
}
