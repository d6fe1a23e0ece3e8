/*
 * Checks a 4-digit PIN entered on an on-screen keypad against the M_PIN saved at login, then
 * either submits a withdrawal or opens MainActivity. Keypad clicks append digits to the buffer str
 * and copy it into the disabled etPin field, and a TextWatcher on etPin checks the PIN when its
 * length reaches 4. When the PIN matches and the pay_money extra is "withdraw_money",
 * withdraw_money posts the ppoints extra as the amount and the types extra as the method; any
 * other match goes straight to MainActivity. A wrong PIN shakes the field, vibrates the device and
 * shows a toast.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.resultapp_.MainActivity;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.TransferResponse;
import com.dranolin.resultapp_.model.withpois.WithdraqwpointResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPinActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "NewPinActivity";
    /**
     * tvCross is bound to the view whose id is tvClose.
     */
    TextView tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight, tvNine, tvZero, tvClear, tvCross;
    EditText etPin;
    /**
     * Intent extras read in logic(); in a withdrawal, ppoints becomes the amount and types the
     * method.
     */
    String tid,types,ppoints,pay_money;
    /**
     * Holds the digits pressed so far; each digit click sets etPin from this buffer, so clearing
     * must reset both.
     */
    StringBuffer str;
    TextView tvNumber;
    String localpin;
    SharedPreferences preferences;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pin);
        str = new StringBuffer();
        // getIds must run first, because logic attaches its watcher to etPin, which getIds looks
        // up.
        getIds();
        logic();
    }

    private void getIds() {
        tvOne = findViewById(R.id.tvOne);
        tvTwo = findViewById(R.id.tvTwo);
        tvThree = findViewById(R.id.tvThree);
        tvFour = findViewById(R.id.tvFour);
        tvFive = findViewById(R.id.tvFive);
        tvSix = findViewById(R.id.tvSix);
        tvSeven = findViewById(R.id.tvSeven);
        tvEight = findViewById(R.id.tvEight);
        tvNine = findViewById(R.id.tvNine);
        tvZero = findViewById(R.id.tvZero);
        tvClear = findViewById(R.id.tvClear);
        tvCross = findViewById(R.id.tvClose);
        etPin = findViewById(R.id.etPin);
        tvNumber = findViewById(R.id.tvNumber);

        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFive.setOnClickListener(this);
        tvSix.setOnClickListener(this);
        tvSeven.setOnClickListener(this);
        tvEight.setOnClickListener(this);
        tvNine.setOnClickListener(this);
        tvZero.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvCross.setOnClickListener(this);
        // The field is disabled so input comes only from the keypad buttons, keeping str and the
        // shown text in step.
        etPin.setEnabled(false);
        etPin.setClickable(false);
        preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        // Shows the number stored under MOBILE_NUMBER, or nothing if that key is absent.
        String number = preferences.getString("MOBILE_NUMBER", "");
        tvNumber.setText(number);
    }


    /**
     * Reads the extras and attaches the PIN watcher. The stored PIN is read once here, so a change
     * to M_PIN while this screen is open is not seen.
     */
    private void logic() {
        if (getIntent() != null) {
            tid = getIntent().getStringExtra("tid");
            types = getIntent().getStringExtra("types");
            ppoints = getIntent().getStringExtra("ppoints");
            pay_money = getIntent().getStringExtra("pay_money");

        }

        SharedPreferences preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        String localpin = preferences.getString("M_PIN", "");
        etPin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The check fires only at exactly 4 characters. For example pressing 1, 2, 3, 4
                // triggers it on the fourth press; a fifth press makes 5 characters and is
                // ignored, and no check fires again until tvClear empties the field.
                if (s.length() == 4) {
                    // Case is ignored, which makes no difference for digit-only input.
                    if (localpin.equalsIgnoreCase(s.toString())) {

                        // isEmpty guards against an absent extra (null) before the string
                        // comparison.
                        if (!TextUtils.isEmpty(pay_money) && pay_money.equalsIgnoreCase("withdraw_money")) {
                            progress = new ProgressDialog(NewPinActivity.this, R.style.AppCompatAlertDialogStyle);
                            progress.setTitle("Loading");
                            progress.setMessage("Wait while loading...");
                            progress.show();
                            // The dialog shown above is dismissed in withdraw_money's callbacks,
                            // not here.
                            withdraw_money(ppoints);
                        }else {
                        // No request is made on this path, so the dialog is shown and dismissed at
                        // once before MainActivity opens and this screen closes.
                        progress = new ProgressDialog(NewPinActivity.this, R.style.AppCompatAlertDialogStyle);
                        progress.setTitle("Loading");
                        progress.setMessage("Wait while loading...");
                        progress.show();

                            Intent i = new Intent(NewPinActivity.this, MainActivity.class);
                            startActivity(i);
                            progress.dismiss();
                            finish();
                        }

                    } else {
                        // The wrong digits stay in the field; the user has to press tvClear before
                        // another check can fire.
                        etPin.startAnimation(AnimationUtils.loadAnimation(NewPinActivity.this, R.anim.shake));
                        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // Vibrate for one second
                        v.vibrate(1000);
                        Toast.makeText(NewPinActivity.this, "Incoreect Pin ..", Toast.LENGTH_SHORT).show();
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
     * Posts userId from preferences plus transferUserId and point to the transfer endpoint. Only a
     * non-null body with status true shows the message and closes the screen; a false status, null
     * body or network failure just dismisses the dialog. It reads the progress field, so a dialog
     * must already be showing before it is called.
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
                    Toast.makeText(NewPinActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * Posts userId from preferences, amount (the argument) and method (the types extra) as
     * multipart parts to the withdraw endpoint. A true status shows the server message and closes
     * the screen; otherwise the server message or a generic text appears and the screen stays. A
     * network failure only dismisses the dialog, with no message.
     */
    public void withdraw_money(String ppoijrs) {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        String userid = preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"), ppoijrs));
        partMap.put("method", RequestBody.create(MediaType.parse("multipart/form-data"), types));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<WithdraqwpointResponse> call = apiService.withdrawPoint(partMap);
        call.enqueue(new Callback<WithdraqwpointResponse>() {
            @Override
            public void onResponse(Call<WithdraqwpointResponse> call, Response<WithdraqwpointResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    Toast.makeText(NewPinActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(NewPinActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<WithdraqwpointResponse> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    /**
     * Each digit key appends its own label text, so the digit entered is whatever the button
     * shows. Every setText on etPin runs the watcher in logic, which is where the PIN gets
     * checked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOne:
                str.append(tvOne.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvTwo:
                str.append(tvTwo.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvThree:
                str.append(tvThree.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvFour:
                str.append(tvFour.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvFive:
                str.append(tvFive.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvSix:
                str.append(tvSix.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvSeven:
                str.append(tvSeven.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvEight:
                str.append(tvEight.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvNine:
                str.append(tvNine.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvZero:
                str.append(tvZero.getText().toString());
                etPin.setText(str);
                break;
            case R.id.tvClear:
                // Setting the text to "" runs the watcher with length 0, which it ignores, and the
                // buffer is then emptied so the next press starts a fresh PIN.
                etPin.setText("");
                str.delete(0, str.length());
                break;
        }
    }
}
