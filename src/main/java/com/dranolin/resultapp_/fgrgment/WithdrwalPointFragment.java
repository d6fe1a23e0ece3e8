/*
 * A withdrawal screen that lets the user ask for points to be paid out to one of their saved
 * payment numbers. onCreateView binds the views and reads the withdrawal limits, balance and
 * withdraw hours from the "myprefs" preferences. It then calls Addmethos, which fetches the user's
 * saved numbers and fills the spinner from two parallel lists. Picking a spinner entry sets types.
 * The submit button runs valedate, which checks the entry against the balance and limits before
 * submit posts the request. After a successful withdrawal, checklogin rewrites the preferences and
 * refreshes the shown balance.
 */
package com.dranolin.resultapp_.fgrgment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.MainActivity;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.checklog.CheclolgResponse;
import com.dranolin.resultapp_.model.mehos.MeythosResponse;
import com.dranolin.resultapp_.model.withpois.WithdraqwpointResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles all six clickable views by switching on the view id, and checklogin
 * overrides the BaseFragment method so a withdrawal can refresh the account state.
 */
public class WithdrwalPointFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Spinner spiner1;
    /**
     * Labels shown in the spinner, such as "PayTm(A)", with the placeholder at index 0;
     * methodptylist holds the matching method key at the same index.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    AppCompatButton addbtn,btn_sybmit;
    TextView etdata,tv1;
    TextView tvrs;
    /**
     * The method key sent as the "method" part of the withdrawal request; it is null until the
     * spinner selects one of the three method keys.
     */
    String types;
    /**
     * minwith, maxwith and balace are parsed from preferences in onCreateView; checklogin later
     * reassigns balace only.
     */
    int minwith;
    int maxwith,balace;
    /**
     * Last entry parsed by valedate; it is only read after a non-empty check, so a stale value
     * never reaches the limit checks.
     */
    int  poinsint;
    ArrayList<String> methodptylist = new ArrayList<>();
    /**
     * A new dialog is made on each validated submission, and both submit callbacks dismiss it.
     */
    ProgressDialog progress;
    ImageView backimg;
    TextView tvOpenTime,tvCloseTime;
    LinearLayout cvPayTm,cvGPay,cvPhonePay;
    TextView tvPhoenPay,tvPaytm,tvGPay;
    LinearLayoutCompat cons1;
    public WithdrwalPointFragment() {
    }

    public static WithdrwalPointFragment newInstance(String param1, String param2) {
        WithdrwalPointFragment fragment = new WithdrwalPointFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_withdrwal_point, container, false);
        // rel2 is looked up in the host activity's layout, not in this fragment's view, and hidden
        // while this screen shows; the fragment must be attached here.
        LinearLayout ret2 = getActivity().findViewById(R.id.rel2);
        ret2.setVisibility(View.GONE);
        cvPayTm = view.findViewById(R.id.cvPayTm);
        cvGPay= view.findViewById(R.id.cvGPay);
        cvPhonePay= view.findViewById(R.id.cvPhonePay);
        spiner1 = view.findViewById(R.id.spiner1);
        addbtn = view.findViewById(R.id.addbtn);
        btn_sybmit = view.findViewById(R.id.btn_sybmit);
        tvrs = view.findViewById(R.id.tvrs);
        etdata = view.findViewById(R.id.etdata);
        // tv1 uses the same id as tvrs, so both fields hold one TextView; the balance is first set
        // through tv1 and later updated through tvrs.
        tv1 = view.findViewById(R.id.tvrs);
        backimg = view.findViewById(R.id.backimg);
        tvOpenTime= view.findViewById(R.id.tvOpenTime);
        tvCloseTime= view.findViewById(R.id.tvCloseTime);
        tvPhoenPay= view.findViewById(R.id.tvPhonePe);
        tvPaytm= view.findViewById(R.id.tvPayTm);
        tvGPay= view.findViewById(R.id.tvGPay);

        cons1= view.findViewById(R.id.cons1);
        cvGPay.setOnClickListener(this::onClick);
        cvPayTm.setOnClickListener(this::onClick);
        cvPhonePay.setOnClickListener(this::onClick);
        addbtn.setOnClickListener(this::onClick);
        backimg.setOnClickListener(this::onClick);
        btn_sybmit.setOnClickListener(this::onClick);
        SharedPreferences preferences =getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // These three preferences must hold integer text before this screen opens;
        // Integer.parseInt throws NumberFormatException on the "" default if a key is missing.
        maxwith= Integer.parseInt(preferences.getString("maxWithdrawal", ""));
        minwith=Integer.parseInt(preferences.getString("minWithdrawal", ""));
        balace=Integer.parseInt(preferences.getString("BalanceAvailable", ""));

        setTime(preferences);



        String balance=preferences.getString("BalanceAvailable", "");
        tv1.setText(balance);
        // Starts the asynchronous method load; the spinner has no adapter until the reply arrives.
        Addmethos();
        return view;
    }

    /**
     * Parses 24-hour "HH:mm:ss" strings and rewrites them as 12-hour time, so "18:30:00" becomes
     * "06:30 PM" in an English locale. Both values are parsed before either label is set. If
     * either is missing or malformed, the ParseException is printed and both labels keep their
     * layout text.
     */
    private void setTime(SharedPreferences preferences) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm a");
            //you can get seconds by adding  "...:ss" to it
            String date_open = outFormat.format(formatter.parse(preferences.getString("withdrawOpenTime", "")));
            String date_close = outFormat.format(formatter.parse(preferences.getString("withdrawCloseTime", "")));
            tvCloseTime.setText("Withdraw Close Time "+date_close) ;
            tvOpenTime.setText("Withdraw Open Time "+date_open);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



    /**
     * Checks run in a fixed order: empty entry, no method, placeholder, balance, maximum, then
     * minimum, with all bounds inclusive. Only an entry that passes every check shows the progress
     * dialog and calls submit. For example, with a balance of 500, a minimum of 100 and a maximum
     * of 1000, an entry of 600 gets "Please Recharge Your Wallet", and 50 gets the minimum
     * message.
     */
    public void  valedate() {
        String poins=etdata.getText().toString();
        if (!poins.isEmpty()){
            // Integer.parseInt throws NumberFormatException if the text is not a whole number in
            // int range.
            poinsint=Integer.parseInt(etdata.getText().toString());
        }



        if (poins.isEmpty()){
            Snackbar snack =Snackbar.make(cons1, "Please Enter Points", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            // The cast expects the Snackbar view to carry FrameLayout.LayoutParams; the bar is
            // then moved to the top with a 100-pixel top margin, and each message below repeats
            // this.
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.setMargins(0,100, 0, 0 );
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        // types is null unless the spinner's selection is a method key.
        if (types==null) {
            Snackbar snack =Snackbar.make(cons1, "Please Select Payment Method", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.setMargins(0,100, 0, 0 );
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        // Also rejects the placeholder label, matched case-insensitively, in case it ever becomes
        // the selected key.
        if (types.equalsIgnoreCase("Select Payment Methods")){
            Snackbar snack =Snackbar.make(cons1, "Please Select Payment Method", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.setMargins(0,100, 0, 0 );
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        else  {
            // Balance is checked first, so an entry above both the balance and the maximum reports
            // the balance message.
            if (poinsint<=balace) {
                if (poinsint<=maxwith) {
                    if (poinsint>=minwith){
                        progress = new ProgressDialog(getActivity(),R.style.AppCompatAlertDialogStyle);
                        progress.setTitle("Loading");
                        progress.setMessage("Wait while loading...");
                        progress.show();
                        // The raw text is sent rather than poinsint, so an entry of "0250" passes
                        // the checks as 250 but is posted as "0250".
                        submit(poins);
                    }
                    else {
                        Snackbar snack =Snackbar.make(cons1, "Minimum Wihdrawal Limit is "+minwith, Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.setMargins(0,100, 0, 0 );
                        view.setLayoutParams(params);
                        snack.show();
                    }

                }
                else {
                    Snackbar snack =Snackbar.make(cons1, "Maximum Wihdrawal Limit is "+maxwith, Snackbar.LENGTH_LONG);
                    View view = snack.getView();
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.setMargins(0,100, 0, 0 );
                    view.setLayoutParams(params);
                    snack.show();
                }
            }
            else {
                Snackbar snack =Snackbar.make(cons1, "Please Recharge Your Wallet ", Snackbar.LENGTH_LONG);
                View view = snack.getView();
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.setMargins(0,100, 0, 0 );
                view.setLayoutParams(params);
                snack.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Each of the three cards opens AddupiFragment with its own upitype and From
            // "methodglaf". The fragment replaces fragment_container and goes on the back stack,
            // so Back returns to this screen.
            case R.id.cvPayTm:
                FragmentTransaction transactioncvPayTm = getActivity().getSupportFragmentManager().beginTransaction();
                AddupiFragment fragmentAdUpi = new AddupiFragment();
                Bundle bundlecvPayTm = new Bundle();
                bundlecvPayTm.putString("upitype","paytm");
                bundlecvPayTm.putString("From","methodglaf");
                fragmentAdUpi.setArguments(bundlecvPayTm);

                transactioncvPayTm.replace(R.id.fragment_container, fragmentAdUpi, "AddupiFragment");
                transactioncvPayTm.addToBackStack(null);
                transactioncvPayTm.commit();
                break;
            case R.id.cvGPay:
                FragmentTransaction transactioncvGP = getActivity().getSupportFragmentManager().beginTransaction();
                AddupiFragment fragmentAddUpGP = new AddupiFragment();
                Bundle bundlecvGP = new Bundle();
                bundlecvGP.putString("upitype","googlepay");
                bundlecvGP.putString("From","methodglaf");
                fragmentAddUpGP.setArguments(bundlecvGP);

                transactioncvGP.replace(R.id.fragment_container, fragmentAddUpGP, "AddupiFragment");
                transactioncvGP.addToBackStack(null);
                transactioncvGP.commit();
                break;
            case R.id.cvPhonePay:
                FragmentTransaction transactioncvPP = getActivity().getSupportFragmentManager().beginTransaction();
                AddupiFragment fragmentAddePP = new AddupiFragment();
                Bundle bundlcvPP = new Bundle();
                bundlcvPP.putString("upitype","phonepe");
                bundlcvPP.putString("From","methodglaf");
                fragmentAddePP.setArguments(bundlcvPP);

                transactioncvPP.replace(R.id.fragment_container, fragmentAddePP, "AddupiFragment");
                transactioncvPP.addToBackStack(null);
                transactioncvPP.commit();
                break;
            // Opens WithdrawMethodFragment in the same container, also on the back stack.
            case R.id.addbtn:
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                WithdrawMethodFragment fragme = new WithdrawMethodFragment();
                transaction.replace(R.id.fragment_container, fragme, "WithdrawMethodFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.btn_sybmit:
                valedate();
                break;
            // Pops the back stack, returning to whatever was shown before this fragment.
            case R.id.backimg:
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack();
                break;
            default:

                break;
        }
    }




    /**
     * Builds the same three-part withdrawal request as submit. On success it starts MainActivity
     * instead of clearing the entry and refreshing, and it does not touch the progress dialog.
     */
    public void withdraw_money(String poins){

        // Kept for the reply, which can arrive after the user has left this screen.
        Context context = getActivity();
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences =getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid=preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"),poins));
        partMap.put("method", RequestBody.create(MediaType.parse("multipart/form-data"),types));

        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        Call<WithdraqwpointResponse> call = apiService.withdrawPoint(partMap);
        call.enqueue(new Callback<WithdraqwpointResponse>() {
            @Override
            public void onResponse(Call<WithdraqwpointResponse> call, Response<WithdraqwpointResponse> response) {

                if (response.body() != null && response.body().isStatus()){
                    Toast.makeText(context, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // The Activity held in context is used to start a new MainActivity on top of
                    // the current one.
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
                else {
                    Toast.makeText(context, ""+(response.body() != null ? response.body().getMsg() : "Somethings Wents Wrong"), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure produces no message.
            @Override
            public void onFailure(Call<WithdraqwpointResponse> call, Throwable t) {

            }

        });

    }





    /**
     * Both lists are cleared and given the same placeholder before the request, so repeated calls
     * don't duplicate entries and indices stay aligned. If Paytm "A" and Google Pay "B" are set
     * but PhonePe is empty, the labels become placeholder, "PayTm(A)", "Googlepay(B)", and the
     * keys become placeholder, "payTm", "googlePay".
     */
    public void Addmethos(){

        // Kept for the reply, which can arrive after the user has left this screen.
        Context context = getActivity();
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences =getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid=preferences.getString("User_ID", "");
        arrayList.clear();
        methodptylist.clear();
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        arrayList.add("Select Payment Methods");
        methodptylist.add("Select Payment Methods");
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        Call<MeythosResponse> call = apiService.getacoundd(partMap);
        call.enqueue(new Callback<MeythosResponse>() {
            @Override
            public void onResponse(Call<MeythosResponse> call, Response<MeythosResponse> response) {
                if (response.body() != null && response.body().isStatus()){

                    // A number is added only when it is non-null and non-empty; its card label
                    // also shows it in parentheses.
                    if (response.body().getPaytmNo()!=null && !(response.body().getPaytmNo().equalsIgnoreCase(""))){



                        String paytm="PayTm(".concat(response.body().getPaytmNo()+ ")");

                        arrayList.add(paytm);
                        methodptylist.add("payTm");
                        tvPaytm.setText("(" +response.body().getPaytmNo()+ ")");

                    }
                    if (response.body().getPhonepayNo()!=null && !(response.body().getPhonepayNo().equalsIgnoreCase(""))){

                        String phonepe="PhonePe(".concat(response.body().getPhonepayNo()+ ")");

                        methodptylist.add("phonePe");
                        arrayList.add(phonepe);
                        tvPhoenPay.setText("(" +response.body().getPhonepayNo()+ ")");
                    }
                    if (response.body().getGooglepayNo()!=null && !(response.body().getGooglepayNo().equalsIgnoreCase(""))){

                        String googlepay="Googlepay(".concat(response.body().getGooglepayNo()+ ")");

                        methodptylist.add("googlePay");
                        arrayList.add(googlepay);
                        tvGPay.setText("(" +response.body().getGooglepayNo()+ ")");
                      }

                    // The adapter is built only while the fragment is attached, because
                    // getActivity supplies its Context; the listener below is set either way.
                    if (getActivity() != null){
                        // The adapter wraps arrayList itself, showing the selection through text1
                        // in customspinner and the open list through spinner_item.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                R.layout.customspinner,R.id.text1,arrayList);
                        adapter.setDropDownViewResource(R.layout.spinner_item);
                        //Setting the ArrayAdapter data on the Spinner
                        spiner1.setAdapter(adapter);
                    }

                    spiner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Positions in methodptylist line up with arrayList because both get
                            // the placeholder at index 0 and each method is added to both lists in
                            // the same branch. types is set only for the three method keys, so
                            // picking the placeholder leaves it null.
                            types = null;
                            if (methodptylist.get(position).equalsIgnoreCase("payTm")){
                                types=methodptylist.get(position);
                            }
                            if (methodptylist.get(position).equalsIgnoreCase("googlePay")){
                                types=methodptylist.get(position);
                            }
                            // The case-insensitive match lets "phonepe" find the stored key
                            // "phonePe".
                            if (methodptylist.get(position).equalsIgnoreCase("phonepe")){
                                types = methodptylist.get(position);
                            }

                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }

                    });
                }
                else {
                    // A reply with no body or a false status leaves the spinner without an
                    // adapter.
                    Toast.makeText(context, "Somethings Wents Wrong", Toast.LENGTH_SHORT).show();
                }
            }
            // On network failure no message is shown and the spinner stays unfilled.
            @Override
            public void onFailure(Call<MeythosResponse> call, Throwable t) {

            }

        });



    }

    /**
     * Posts userId, the entered amount text and the method key as multipart parts. It is meant to
     * run after valedate, which creates the progress dialog both callbacks dismiss and guarantees
     * types is non-null.
     */
    public void submit(String poins){
        // Kept for the reply, which can arrive after the user has left this screen.
        Context context = getActivity();
        HashMap<String, RequestBody> partMap = new HashMap<>();
        SharedPreferences preferences =getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid=preferences.getString("User_ID", "");
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"),poins));
        partMap.put("method", RequestBody.create(MediaType.parse("multipart/form-data"),types));

        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);

        Call<WithdraqwpointResponse> call = apiService.withdrawPoint(partMap);
        call.enqueue(new Callback<WithdraqwpointResponse>() {
            @Override
            public void onResponse(Call<WithdraqwpointResponse> call, Response<WithdraqwpointResponse> response) {
                if (response.body() != null && response.body().isStatus()){
                    // After a successful withdrawal the input is cleared and, while the screen is
                    // still shown, checklogin refreshes the limits and balance used by the next
                    // validation.
                    etdata.setText("");

                    Toast.makeText(context, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (getActivity() != null) {
                        checklogin();
                    }
                }
                else {

                    // Shows the server's message when a body came back, or a fixed fallback when
                    // it did not.
                    Toast.makeText(context, ""+(response.body() != null ? response.body().getMsg() : "Somethings Wents Wrong"), Toast.LENGTH_SHORT).show();

                }
                // Dismissed after either branch, so the dialog closes whether the withdrawal
                // succeeded or was refused.
                progress.dismiss();

            }
            @Override
            public void onFailure(Call<WithdraqwpointResponse> call, Throwable t) {
                progress.dismiss();

            }

        });
    }

    /**
     * Fetches the account state for the stored user id and writes twelve preference keys in one
     * apply. minwith and maxwith are not reassigned here, so new limits reach valedate only when
     * onCreateView reads preferences again; the balance is updated in memory directly.
     */
    @Override
    public void checklogin() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        String   userId =  sharedPreferences.getString("User_ID", "");
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checklohins(userId);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // A reply with no body or a false status changes neither the preferences nor the
                // screen.
                if (response.body() == null) {
                    return;
                }
                if (response.body().isStatus()) {
                    // Numeric values go through String.valueOf so that onCreateView's
                    // Integer.parseInt can read them back; the other values are stored as
                    // returned.
                    editor.putString("maxWithdrawal",String.valueOf(response.body().getMaxWithdrawal()));
                    editor.putString("minWithdrawal",String.valueOf(response.body().getMinWithdrawal()));
                    editor.putString("bettingStatus",response.body().getBettingStatus());
                    editor.putString("BalanceAvailable",String.valueOf(response.body().getBalanceAvailable()));
                    editor.putString("maxBidAmount",response.body().getMaxBidAmount());
                    editor.putString("MinBidAmount",response.body().getMinBidAmount());
                    editor.putString("maxDeposite",response.body().getMaxDeposite());
                    editor.putString("minDeposite",response.body().getMinDeposite());
                    editor.putString("maxTransfer",response.body().getMaxTransfer());
                    editor.putString("transferStatus",response.body().getTransferStatus());
                    editor.putString("withdrawCloseTime",response.body().getWithdrawCloseTime());
                    editor.putString("withdrawOpenTime",response.body().getWithdrawOpenTime());
                    // apply writes asynchronously, so the fields below are set from the reply
                    // rather than read back from preferences.
                    editor.apply();
                    // The next valedate compares against this new balance without re-reading
                    // preferences.
                    balace= response.body().getBalanceAvailable();
                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));


                }
            }

            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
            }
        });
    }



    /**
     * Only calls the superclass; the spinner and balance are not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
