/*
 * Building the view hides the activity's rel2 bar and starts bankdetails at once, which posts the
 * stored user id and fills the five fields when the reply's status is true. Submit runs valedate.
 * Any empty field shows a Snackbar near the top; otherwise a progress dialog opens and savedetails
 * posts the user id and all five fields as multipart parts. The save reply's message is toasted,
 * and a true status pops the back stack. The progress field links valedate to savedetails'
 * callbacks, which dismiss it.
 */
package com.dranolin.resultapp_.fgrgment;

import android.app.ProgressDialog;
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
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.SaveMethosResponse;
import com.dranolin.resultapp_.model.banks.BankResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bank account for withdrawals: shows the saved holder, number, IFSC, bank and branch, and saves
 * the edited ones, then goes back.
 */
public class BankDetailsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * In order these are sent as ac_name, ac_no, ifsc_code, bank and branch, and they are filled
     * from getAcName, getAcNo, getIfscCode, getBank and getBranch.
     */
    EditText etAcName, etAcNo, etIfsc, etBank, etBranch;
    AppCompatButton btn_sybmit;
    ImageView backimg;
    /**
     * This is the layout the validation Snackbar is attached to.
     */
    LinearLayoutCompat cons1;
    /**
     * Set in valedate and dismissed only in savedetails' callbacks; bankdetails runs without a
     * dialog.
     */
    ProgressDialog progress;

    public BankDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_details, container, false);
        LinearLayout ret2 = getActivity().findViewById(R.id.rel2);
        ret2.setVisibility(View.GONE);
        cons1 = view.findViewById(R.id.cons1);
        etAcName = view.findViewById(R.id.etAcName);
        etAcNo = view.findViewById(R.id.etAcNo);
        etIfsc = view.findViewById(R.id.etIfsc);
        etBank = view.findViewById(R.id.etBank);
        etBranch = view.findViewById(R.id.etBranch);
        btn_sybmit = view.findViewById(R.id.btn_sybmit);
        backimg = view.findViewById(R.id.backimg);
        btn_sybmit.setOnClickListener(this::onClick);
        backimg.setOnClickListener(this::onClick);
        // The fields are filled whenever this reply arrives, and setText replaces any text the
        // user has typed by then.
        bankdetails();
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
        // Every field must be non-empty. A field holding only spaces counts as filled, and no
        // format is checked for the account number or the IFSC.
        if (etAcName.getText().toString().isEmpty() || etAcNo.getText().toString().isEmpty()
                || etIfsc.getText().toString().isEmpty() || etBank.getText().toString().isEmpty()
                || etBranch.getText().toString().isEmpty()) {
            Snackbar snack = Snackbar.make(cons1, "Please Fill All Details", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            // A gravity of TOP and a 100-pixel top margin (setMargins takes pixels) move the
            // Snackbar from its usual bottom place to near the top of the screen.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.setMargins(0, 100, 0, 0);
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        // savedetails dismisses the dialog opened just above, so the dialog has to exist before
        // the call is sent.
        savedetails();
    }

    public void bankdetails() {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // An empty string is sent when no User_ID is stored.
        String userid = preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<BankResponse> call = apiService.bankdetails(partMap);
        call.enqueue(new Callback<BankResponse>() {
            @Override
            public void onResponse(Call<BankResponse> call, Response<BankResponse> response) {
                // Only a true status fills the fields. A false status or a null body shows a
                // toast, and the fields keep what they held.
                if (response.body() != null && response.body().isStatus()) {
                    etAcName.setText(response.body().getAcName());
                    etAcNo.setText(response.body().getAcNo());
                    etIfsc.setText(response.body().getIfscCode());
                    etBank.setText(response.body().getBank());
                    etBranch.setText(response.body().getBranch());
                } else {
                    Toast.makeText(getActivity(), "Somethings Wents Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure is ignored: no message is shown and the fields stay empty or as
            // typed.
            @Override
            public void onFailure(Call<BankResponse> call, Throwable t) {
            }
        });
    }

    public void savedetails() {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid = preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        // The fields are read when the request is built, so the values sent are the ones that
        // passed valedate's check a moment earlier.
        partMap.put("ac_name", RequestBody.create(MediaType.parse("multipart/form-data"), etAcName.getText().toString()));
        partMap.put("ac_no", RequestBody.create(MediaType.parse("multipart/form-data"), etAcNo.getText().toString()));
        partMap.put("ifsc_code", RequestBody.create(MediaType.parse("multipart/form-data"), etIfsc.getText().toString()));
        partMap.put("bank", RequestBody.create(MediaType.parse("multipart/form-data"), etBank.getText().toString()));
        partMap.put("branch", RequestBody.create(MediaType.parse("multipart/form-data"), etBranch.getText().toString()));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<SaveMethosResponse> call = apiService.savedetails(partMap);
        call.enqueue(new Callback<SaveMethosResponse>() {
            @Override
            public void onResponse(Call<SaveMethosResponse> call, Response<SaveMethosResponse> response) {
                progress.dismiss();
                // A null body toasts the fallback text. The leading "" makes a null msg show as
                // the text null.
                Toast.makeText(getActivity(), "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                // With a false status the screen stays open with the entered details, so they can
                // be corrected and sent again.
                if (response.body() != null && response.body().isStatus()) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<SaveMethosResponse> call, Throwable t) {
                // A network failure only closes the dialog and shows no message.
                progress.dismiss();
            }
        });
    }
}
