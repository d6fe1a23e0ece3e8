/*
 * Verifies a 4-digit PIN typed into a PinView against the M_PIN saved at login, then either
 * transfers points or opens MainActivity. The extras decide the action: when pay_money is
 * "transfer_money", paymoney posts a transfer with tid as the recipient and ppoints as the amount,
 * and any other matching PIN goes straight to MainActivity. The progress field is shared between
 * the watcher, which shows the dialog, and paymoney's callbacks, which dismiss it.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.dranolin.resultapp_.MainActivity;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.TransferResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinActivity extends AppCompatActivity {
    String tid;
    PinView pinView;
    String ppoints,pay_money;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);

        pinView = findViewById(R.id.pinView);
        if (getIntent() != null) {
            tid = getIntent().getStringExtra("tid");
            ppoints = getIntent().getStringExtra("ppoints");
            pay_money = getIntent().getStringExtra("pay_money");
        }

        SharedPreferences preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        String localpin = preferences.getString("M_PIN", "");
        pinView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only when exactly 4 characters are present; a wrong PIN shows a toast and
                // leaves the text as it is, so a new check needs the text to come back to 4
                // characters.
                if (s.length() == 4) {

                    if (localpin.equalsIgnoreCase(s.toString())) {
                        if (!TextUtils.isEmpty(pay_money) && pay_money.equalsIgnoreCase("transfer_money")) {
                            progress = new ProgressDialog(PinActivity.this, R.style.AppCompatAlertDialogStyle);
                            progress.setTitle("Loading");
                            progress.setMessage("Wait while loading...");
                            progress.show();
                            // tid is sent as the recipient's user id and ppoints as the number of
                            // points.
                            paymoney(tid,ppoints);
                        }else {
                            progress = new ProgressDialog(PinActivity.this, R.style.AppCompatAlertDialogStyle);
                            progress.setTitle("Loading");
                            progress.setMessage("Wait while loading...");
                            progress.show();

                            // No request is made on this path, so the dialog is dismissed at once
                            // before MainActivity opens and this screen closes.
                            Intent i = new Intent(PinActivity.this, MainActivity.class);
                            startActivity(i);
                            progress.dismiss();
                            finish();

                        }

                    } else {

                        Toast.makeText(PinActivity.this, "Wrong Pin..", Toast.LENGTH_SHORT).show();
                    }
                }
                Log.d("TAG", "onTextChanged() called with: start = [" + start + "], before = [" + before + "], count = [" + count + "]");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds userId from preferences, transferUserId and point as multipart parts and enqueues
     * transferPoint. Only a non-null body with status true shows the message and closes the
     * screen; a false status or null body dismisses the dialog silently and keeps the screen open,
     * as does a network failure.
     */
    public void paymoney(String transferUserId, String points) {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        String userid = preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("transferUserId", RequestBody.create(MediaType.parse("multipart/form-data"), transferUserId));
        partMap.put("point", RequestBody.create(MediaType.parse("multipart/form-data"), points));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<TransferResponse> call = apiService.transferPoint(partMap);
        call.enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    Toast.makeText(PinActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                progress.dismiss();
            }
        });
    }
}
