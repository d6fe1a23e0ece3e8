/*
 * onCreate reads the wallet type from the upitype argument, so it is set before onCreateView
 * titles the screen from it and hides the host activity's rel2 bar. On submit a non-empty number
 * opens a progress dialog, and savenumber posts the stored User_ID and the number. The form field
 * name and the endpoint both follow upitype. The reply's message is toasted, and a true status
 * pops the back stack.
 */
package com.dranolin.resultapp_.fgrgment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.SaveMethosResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves one wallet number for withdrawals, the one named by the "upitype" argument (paytm,
 * googlepay or phonepe), then goes back.
 */
public class AddupiFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Compared case-insensitively. Any value other than paytm or googlepay is treated as phonepe,
     * both for the title and for the save call.
     */
    String upitype;
    TextView tvTitle;
    EditText etNumber;
    AppCompatButton btn_sybmit;
    ImageView backimg;
    /**
     * Created in onClick just before savenumber runs and dismissed by either of its callbacks, so
     * savenumber relies on onClick having set it first.
     */
    ProgressDialog progress;

    public AddupiFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            upitype = getArguments().getString("upitype");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addupi, container, false);
        // rel2 belongs to the host activity's layout, not this fragment's, and it stays hidden
        // while this screen shows.
        LinearLayout ret2 = getActivity().findViewById(R.id.rel2);
        ret2.setVisibility(View.GONE);
        tvTitle = view.findViewById(R.id.tvTitle);
        etNumber = view.findViewById(R.id.etNumber);
        btn_sybmit = view.findViewById(R.id.btn_sybmit);
        backimg = view.findViewById(R.id.backimg);
        // Both views share one onClick, which picks the action by view id.
        btn_sybmit.setOnClickListener(this::onClick);
        backimg.setOnClickListener(this::onClick);
        if (upitype.equalsIgnoreCase("paytm")) {
            tvTitle.setText("PayTm Number");
        } else if (upitype.equalsIgnoreCase("googlepay")) {
            tvTitle.setText("Google Pay Number");
        } else {
            tvTitle.setText("PhonePe Number");
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sybmit:
                // Only an empty box is caught here; the number's length and format are left to the
                // server.
                if (etNumber.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
                progress.setTitle("Loading");
                progress.setMessage("Wait while loading...");
                progress.show();
                savenumber(etNumber.getText().toString());
                break;
            case R.id.backimg:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    public void savenumber(String number) {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // An empty string is sent when no User_ID has been stored in myprefs.
        String userid = preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<SaveMethosResponse> call;
        // This is the same three-way choice as in onCreateView, so the title and the endpoint
        // agree. For example, "GooglePay" gives the title Google Pay Number, the googlepay_no part
        // and savegoogledetails.
        if (upitype.equalsIgnoreCase("paytm")) {
            partMap.put("paytm_no", RequestBody.create(MediaType.parse("multipart/form-data"), number));
            call = apiService.savepaytmdetails(partMap);
        } else if (upitype.equalsIgnoreCase("googlepay")) {
            partMap.put("googlepay_no", RequestBody.create(MediaType.parse("multipart/form-data"), number));
            call = apiService.savegoogledetails(partMap);
        } else {
            partMap.put("phonepay_no", RequestBody.create(MediaType.parse("multipart/form-data"), number));
            call = apiService.savephonerepapi(partMap);
        }
        call.enqueue(new Callback<SaveMethosResponse>() {
            @Override
            public void onResponse(Call<SaveMethosResponse> call, Response<SaveMethosResponse> response) {
                progress.dismiss();
                // A null body toasts the fallback text. The leading "" makes a null msg show as
                // the text null.
                Toast.makeText(getActivity(), "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                // With a false status the screen stays open, so the user can correct the number
                // and submit again.
                if (response.body() != null && response.body().isStatus()) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<SaveMethosResponse> call, Throwable t) {
                // A network failure only closes the dialog: no message is shown and the entered
                // number stays in the box.
                progress.dismiss();
            }
        });
    }
}
