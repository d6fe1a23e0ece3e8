/*
 * Shows the contact page: phone numbers, emails, address and social links fetched from the server.
 * onCreate binds the views, shows a progress dialog and starts the request. The reply fills the
 * text views, hides rows whose value is empty and keeps each non-empty social link in a field.
 * Taps on the social icons go through onClick, which hands the stored link to a helper that tries
 * the matching app and falls back to a plain view intent. Each resume runs the login check
 * inherited from BaseActivity.
 */
package com.dranolin.resultapp_.fgrgment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.BaseActivity;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.constact.ContacatResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConstactusActivity extends BaseActivity implements View.OnClickListener {

    ProgressDialog progress;
    ImageView imgtwirt, imgtgoogleplus, imgtyout, imginsta, imgfb,imgback;
    TextView tvmob1, tvmob2,tvadress,tvmobw1,tvllan1,tvllan2,tvemail1,tvemail2;
    /**
     * Each link is assigned only in the branch that also makes its icon visible.
     */
    String fburl,instaurl,youurl,twiteerurl,gogleplusurl;
    LinearLayout linemail,llandline1,llandline2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constactus);
        imgtgoogleplus = findViewById(R.id.imgtgoogleplus);
        tvmob1 = findViewById(R.id.tvmob1);
        tvmob2 = findViewById(R.id.tvmob2);
        tvadress = findViewById(R.id.tvadress);
        tvmobw1 = findViewById(R.id.tvmobw1);
        tvllan1 = findViewById(R.id.tvllan1);
        linemail = findViewById(R.id.linemail);
        tvllan2 = findViewById(R.id.tvllan2);
        tvemail2 = findViewById(R.id.tvemail2);
        tvemail1 = findViewById(R.id.tvemail1);

        imgfb = findViewById(R.id.imgfb);
        imginsta = findViewById(R.id.imginsta);
        imgtwirt = findViewById(R.id.imgtwirt);
        imgtyout = findViewById(R.id.imgtyout);
        llandline2 = findViewById(R.id.llandline2);
        llandline1 = findViewById(R.id.llandline1);

        imgfb.setOnClickListener(this);
        imgtyout.setOnClickListener(this);
        imgtwirt.setOnClickListener(this);
        imginsta.setOnClickListener(this);
        imgtgoogleplus.setOnClickListener(this);

        // Both callbacks dismiss this dialog, so it closes after a success, an error reply or a
        // network failure.
        progress=new ProgressDialog(ConstactusActivity.this,R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        singupapis();

        imgback = findViewById(R.id.backimg);
        // The back arrow behaves like the system back button.
        imgback.setOnClickListener(view -> onBackPressed());

    }

    /**
     * Fetches contact details with an empty argument and fills the views.
     */
    public void singupapis() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ContacatResponse> call = apiInterface.contacapia("");
        call.enqueue(new Callback<ContacatResponse>() {
            @Override
            public void onResponse(Call<ContacatResponse> call, Response<ContacatResponse> response) {

                // With a false status, or no body on an HTTP error, the views keep their layout
                // defaults and only the dialog is dismissed.
                if (response.body() != null && response.body().isStatus() == true) {
                    tvmob1.setText(response.body().getMobile1());
                    tvmob2.setText(response.body().getMobile2());
                    tvmobw1.setText(response.body().getWhatsappMobile());
                    tvemail1.setText(response.body().getEmail1());
                    tvadress.setText(response.body().getAddress());

                    // An empty landline hides its whole row instead of leaving a label with no
                    // number. The second landline and the second email follow the same rule.
                    if (!response.body().getLandline1().equalsIgnoreCase("")) {
                        tvllan1.setText(response.body().getLandline1());
                    } else {
                        llandline1.setVisibility(View.GONE);
                    }

                    if (!response.body().getLandline2().equalsIgnoreCase("")) {
                        tvllan2.setText(response.body().getLandline2());
                    }else {
                        llandline2.setVisibility(View.GONE);
                    }
                    if (!response.body().getEmail2().equalsIgnoreCase("")) {
                        tvemail2.setText(response.body().getEmail2());
                    } else {
                        linemail.setVisibility(View.GONE);
                    }

                    // A non-empty link is kept for onClick and its icon is shown; an empty one
                    // hides the icon so it cannot be tapped.
                    if (!response.body().getFacebook().equalsIgnoreCase("")) {
                        fburl = response.body().getFacebook();
                        imgfb.setVisibility(View.VISIBLE);
                    } else {
                        imgfb.setVisibility(View.GONE);
                    }

                    if (!response.body().getGooglePlus().equalsIgnoreCase("")) {
                        imgtgoogleplus.setVisibility(View.VISIBLE);
                        gogleplusurl = response.body().getGooglePlus();
                    } else {
                        imgtgoogleplus.setVisibility(View.GONE);
                    }

                    if (!response.body().getInstagram().equalsIgnoreCase("")) {

                        imginsta.setVisibility(View.VISIBLE);
                        instaurl = response.body().getInstagram();
                    } else {
                        imginsta.setVisibility(View.GONE);
                    }
                    if (!response.body().getTwitter().equalsIgnoreCase("")) {

                        imgtwirt.setVisibility(View.VISIBLE);
                        twiteerurl = response.body().getTwitter();
                    } else {
                        imgtwirt.setVisibility(View.GONE);
                    }
                    if (!response.body().getYoutube().equalsIgnoreCase("")) {
                        imgtyout.setVisibility(View.VISIBLE);
                        youurl = response.body().getYoutube();
                    } else {
                        imgtyout.setVisibility(View.GONE);
                    }

                }
                // Placed after the status check so the dialog closes for every reply, including
                // one with a false status.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ContacatResponse> call, Throwable t) {

                progress.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the five social icons are registered with this listener; the back arrow has its own
        // lambda.
        switch (v.getId()) {
            case R.id.imgfb:
                getOpenFacebookIntent(ConstactusActivity.this, fburl);
                break;
            case R.id.imginsta:
                openinsta(ConstactusActivity.this, instaurl);

                break;
            case R.id.imgtgoogleplus:

                opengoogplus(ConstactusActivity.this, gogleplusurl);

                break;

            case R.id.imgtwirt:
                getopentwiter(ConstactusActivity.this, twiteerurl);

                break;

            case R.id.imgtyout:
                // YouTube is opened with a plain view intent and no check for an installed app.
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(youurl));
                startActivity(youtubeIntent);
                break;
        }
    }

    /**
     * getPackageInfo throws when the Facebook app is absent, which sends control to the plain-link
     * fallback; when the app is present, the page link is wrapped in the app's facewebmodal deep
     * link. The catch takes any Exception, so a failure to start the deep link also falls back to
     * the plain link.
     */
    public void getOpenFacebookIntent(Context context, String fburl) {
        Uri.parse(fburl);
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + fburl));
            startActivity(facebookAppIntent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fburl)));

        }
    }

    /**
     * Both branches build the same view intent; the only difference is the new-task flag, added
     * when the Twitter app is installed. The start call sits outside the try, so the catch does
     * not cover it.
     */
    public void getopentwiter(Context context, String url) {
        Intent intent;
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        context.startActivity(intent);
    }

    /**
     * setPackage limits the intent to the Instagram app. If that app is missing, startActivity
     * throws ActivityNotFoundException and the same link is opened without the restriction.
     */
    public void openinsta(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void opengoogplus(Context context, String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen repeats the login and maintenance
        // check.
        checklogin();
    }
}
