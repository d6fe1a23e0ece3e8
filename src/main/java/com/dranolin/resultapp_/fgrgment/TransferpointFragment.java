/*
 * onCreateView hides the host's rel2 bar. On submit, valedate checks that the mobile number and
 * the points are not empty, then compares the points with the balance and the transfer limits
 * stored in myprefs. Input that passes opens a progress dialog, and checkTransferPoint posts the
 * user id, mobile and points. A true status starts PinActivity with the receiver id, the points
 * and a pay_money marker. onResume calls checklogin every time the screen comes back.
 */
package com.dranolin.resultapp_.fgrgment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.PinActivity;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.CheckTranferResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfer of points to another user: the receiver's mobile number and the points are checked
 * against the stored limits and balance, then by the server, and PinActivity sends the transfer
 * once the MPIN is right.
 */
public class TransferpointFragment extends BaseFragment implements View.OnClickListener {
    /**
     * etMobile holds the receiver's mobile number, and etdata holds the points to transfer as
     * whole-number text.
     */
    EditText etMobile, etdata;
    AppCompatButton btn_sybmit;
    ImageView backimg;
    LinearLayoutCompat cons1;
    /**
     * Set in valedate only when every check passes, and dismissed by either of
     * checkTransferPoint's callbacks.
     */
    ProgressDialog progress;

    public TransferpointFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transferpoint, container, false);
        LinearLayout ret2 = getActivity().findViewById(R.id.rel2);
        ret2.setVisibility(View.GONE);
        cons1 = view.findViewById(R.id.cons1);
        etMobile = view.findViewById(R.id.etMobile);
        etdata = view.findViewById(R.id.etdata);
        btn_sybmit = view.findViewById(R.id.btn_sybmit);
        backimg = view.findViewById(R.id.backimg);
        btn_sybmit.setOnClickListener(this::onClick);
        backimg.setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sybmit:
                valedate();
                break;
            case R.id.backimg:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    public void valedate() {
        String mobile = etMobile.getText().toString();
        String poins = etdata.getText().toString();
        if (mobile.isEmpty()) {
            snack("Please Enter Mobile Number");
            return;
        }
        if (poins.isEmpty()) {
            snack("Please Enter Points");
            return;
        }
        SharedPreferences preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The limits and the balance are stored as strings and parsed here, so each must hold a
        // whole number, as must the entered points.
        int mintransfer = Integer.parseInt(preferences.getString("min_transfer", ""));
        int maxtransfer = Integer.parseInt(preferences.getString("maxTransfer", ""));
        int balace = Integer.parseInt(preferences.getString("BalanceAvailable", ""));
        int poinsint = Integer.parseInt(poins);
        // The checks run in order (balance, then maximum, then minimum), and only the first rule
        // broken is reported. With balance 500, max 1000 and min 10, entering 600 gives the
        // recharge message, and 5 gives the minimum message. Equal values pass, so exactly 10 or
        // 500 goes through.
        if (poinsint > balace) {
            snack("Please Recharge Your Wallet ");
        } else if (poinsint > maxtransfer) {
            snack("Maximum Transfer Limit is " + maxtransfer);
        } else if (poinsint < mintransfer) {
            snack("Minimum Transfer Limit is " + mintransfer);
        } else {
            progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.show();
            // The typed string is sent, not the parsed number, so "050" passes the checks as 50
            // but reaches the server as "050".
            checkTransferPoint(mobile, poins);
        }
    }

    /**
     * Every validation message comes through here, as a long Snackbar on cons1 moved near the top
     * by a 100-pixel margin.
     */
    private void snack(String text) {
        Snackbar snack = Snackbar.make(cons1, text, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        params.setMargins(0, 100, 0, 0);
        view.setLayoutParams(params);
        snack.show();
    }

    public void checkTransferPoint(String mobile, String poins) {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid = preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), mobile));
        partMap.put("point", RequestBody.create(MediaType.parse("multipart/form-data"), poins));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheckTranferResponse> call = apiService.checkTransferPoint(partMap);
        call.enqueue(new Callback<CheckTranferResponse>() {
            @Override
            public void onResponse(Call<CheckTranferResponse> call, Response<CheckTranferResponse> response) {
                progress.dismiss();
                // A false status with a body is always reported as User Not Found, whatever msg
                // the server sent. A null body gets the generic text instead.
                if (response.body() != null && response.body().isStatus()) {
                    Intent intent = new Intent(getActivity(), PinActivity.class);
                    // The receiver id and the points passed on come from the server's reply, not
                    // from the typed fields.
                    intent.putExtra("tid", response.body().getTransferUserId());
                    intent.putExtra("ppoints", response.body().getPoint());
                    // The pay_money extra set to transfer_money marks this start of PinActivity as
                    // a point transfer.
                    intent.putExtra("pay_money", "transfer_money");
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), response.body() != null ? "User Not Found" : "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckTranferResponse> call, Throwable t) {
                // A network failure only closes the dialog and shows no message, so the user can
                // press submit again.
                progress.dismiss();
            }
        });
    }

    /**
     * checklogin comes from BaseFragment and runs on every resume, including the return from
     * PinActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        checklogin();
    }
}
