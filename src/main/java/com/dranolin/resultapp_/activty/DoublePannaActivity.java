/*
 * Lets the user queue double panna bids, each a panna chosen from a server-supplied list plus a
 * point amount, against a wallet balance, then submit them together. onCreate reads limits and
 * balance from the "myprefs" preferences and starts the panna-list request; the add button runs
 * validtion, which appends to list and lowers the displayed balance in tvrs. Tapping a queued row
 * refunds it through onItemClick. The proceed button opens a confirmation dialog whose confirm
 * runs addBid, and a reply with a body empties the queue and calls checklogin. checklogin stores
 * the server's limits and balance in the preferences and sets intrs and tvrs from the server.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.AlertUtils;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.adapter.AddPointsAdapter;
import com.dranolin.resultapp_.adapter.AddPointsAdapter2;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.interfaces.CallBackListener;
import com.dranolin.resultapp_.model.AddPointModel;
import com.dranolin.resultapp_.model.checklog.CheclolgResponse;
import com.dranolin.resultapp_.model.panas.PananResponse;
import com.dranolin.resultapp_.model.singledigit.SignelDigitResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoublePannaActivity extends BaseActivity implements View.OnClickListener, CallBackListener {

    ArrayList<Integer> digitlist = new ArrayList<>();
    /**
     * Valid pannas as returned by the server; it stays empty until the list request succeeds, so
     * until then validtion rejects every entry.
     */
    ArrayList<String> digitliststr = new ArrayList<>();
    EditText etpoints, etdata;
    Button btn_add;
    ProgressDialog progress;
    AddPointsAdapter adapter;
    /**
     * The pending bids, shared by reference with both adapters, so every add, remove or clear must
     * be followed by a notify call on the adapter in use.
     */
    ArrayList<AddPointModel> list = new ArrayList<>();
    AppCompatButton btn_procedd;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    String session, gameidsd, gamesession, digits;
    String userid;
    /**
     * Balance before the queued bids, read from preferences at start and later from the server;
     * the dialog shows it as the amount before bidding, while tvrs holds the running balance after
     * queued bids.
     */
    int intrs;
    TextView tvrs, tvTitle;
    String[] Arrproname;
    Spinner spiner1;
    ConstraintLayout cons1;
    AppCompatAutoCompleteTextView et_searc;
    RadioButton b1, b2;
    String str_search;
    boolean isChecked = true;
    String gamename;
    ImageView imgback;
    /**
     * Bid limits parsed once in onCreate; checklogin stores new limits in preferences but does not
     * reload these fields.
     */
    int minbid, maxbid;
    AddPointsAdapter2 adapter2;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_panna);
        spiner1 = findViewById(R.id.spiner1);
        cons1 = findViewById(R.id.cons1);
        btn_procedd = findViewById(R.id.btn_procedd);
        etpoints = findViewById(R.id.etpoints);
        et_searc = findViewById(R.id.et_searc);

        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);


        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this::onClick);
        tvrs = findViewById(R.id.tvrs);
        btn_procedd.setOnClickListener(this::onClick);


        etdata = findViewById(R.id.etdata);
        imgback = findViewById(R.id.backimg);
        imgback.setOnClickListener(v -> onBackPressed());

        preferences = getSharedPreferences("myprefs", MODE_PRIVATE);

        // Requires both limit keys to hold whole-number strings; Integer.parseInt throws
        // NumberFormatException on the empty default.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));

        Intent intent = getIntent();
        gameidsd = intent.getStringExtra("gameid");
        gamesession = intent.getStringExtra("gamesession");
        gamename = intent.getStringExtra("gamename");

        userid = preferences.getString("User_ID", "");

        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);

        // Same stored value as tvrs, kept as an int for the confirmation dialog's before amount.
        intrs = Integer.parseInt(preferences.getString("BalanceAvailable", ""));


        // Only shows today's date in the current locale; the value is not sent with the bids.
        String date = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        etdata.setText(date);

        // Started before the views below are set up; its callback runs later on the main thread
        // and only touches et_searc.
        singupapis();


        // Outside the open session b1 is disabled and b2 is checked, so validtion records every
        // bid as Close with the panna in close_panna.
        if (gamesession.equalsIgnoreCase("open")) {

            b1.setEnabled(true);
        } else {
            b1.setEnabled(false);
            b2.setChecked(true);
        }


        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddPointsAdapter(list, this);
        recyclerView.setAdapter(adapter);

        setPointValidation();
    }

    /**
     * Limits how many characters can be typed in the points field to the length of the stored
     * maximum bid string.
     */
    private void setPointValidation() {

        String max_bid = preferences.getString("maxBidAmount", "");
        // With maxBidAmount "10000" the filter allows 5 characters, so values up to 99999 can be
        // typed; validtion then rejects anything above maxbid.
        etpoints.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});
    }

    /**
     * Checks run in a fixed order, each failure showing its own top-anchored Snackbar: panna in
     * the server list, points not empty, points within the running balance, at most maxbid, at
     * least minbid. Only when all pass is a bid queued and its points subtracted from tvrs.
     */
    public void validtion() {
        // An exact string match against the server list, so a partial entry such as "12" fails
        // unless "12" itself is listed.
        boolean ans = digitliststr.contains(et_searc.getText().toString());
        String balance_check = tvrs.getText().toString();
        // Uses the running balance in tvrs, not intrs: with 500 available and a queued 200 bid,
        // tvrs shows 300 and a new 400 bid gets the recharge message.
        int new_intrs =  Integer.parseInt(balance_check);
        if (ans) {

            if (!TextUtils.isEmpty(etpoints.getText().toString())) {
                int intpoints = Integer.parseInt(etpoints.getText().toString());
                if (intpoints <= new_intrs) {

                    if (maxbid >= intpoints) {
                        if (minbid <= intpoints) {

                            String panna = et_searc.getText().toString();
                            String points = etpoints.getText().toString();


                            if (TextUtils.isEmpty(panna)) {
                                Toast.makeText(this, "please Add panna", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(points)) {
                                Toast.makeText(this, "please Add points", Toast.LENGTH_SHORT).show();
                            } else {


                                AddPointModel addPointModel = new AddPointModel();
                                // b1 decides both the session label and which panna field is
                                // filled; the other field is sent as an empty string.
                                addPointModel.setSession(b1.isChecked() ? "Open" : "Close");
                                addPointModel.setOpen_panna(b1.isChecked() ? panna : "");
                                addPointModel.setClose_panna(b1.isChecked() ? "" : panna);
                                addPointModel.setPoint(points);
                                list.add(addPointModel);

                                String balance = tvrs.getText().toString();
                                int new_balance = Integer.parseInt(balance) - Integer.parseInt(points);

                                // Only the display changes here; stored preferences and intrs keep
                                // the balance from before the queued bids.
                                tvrs.setText("" + new_balance);


                                adapter.notifyDataSetChanged();

                                // Clearing both inputs means the next add needs a fresh panna and
                                // amount.
                                etpoints.setText("");
                                et_searc.setText("");
                                AlertUtils.hiekeyboard(this, btn_add);
                                // The proceed button is shown once the queue has at least one bid
                                // and hidden again by onItemClick or addBid when it is emptied.
                                btn_procedd.setVisibility(View.VISIBLE);
                            }


                        } else {


                            Snackbar snack = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_LONG);

                            View view = snack.getView();

                            // The cast assumes the Snackbar view sits in a FrameLayout-parented
                            // layout; the same positioning block is repeated for every message
                            // below.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                            params.gravity = Gravity.TOP;

                            params.topMargin = 30;

                            view.setLayoutParams(params);

                            snack.show();

                        }
                    } else {

                        Snackbar snack = Snackbar.make(cons1, "Maximum Value will be" + maxbid, Snackbar.LENGTH_LONG);

                        View view = snack.getView();

                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                        params.gravity = Gravity.TOP;

                        params.topMargin = 30;

                        view.setLayoutParams(params);

                        snack.show();

                    }
                } else {
                    Snackbar snack = Snackbar.make(cons1, "Please Recharge Your Wallet", Snackbar.LENGTH_LONG);

                    View view = snack.getView();

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                    params.gravity = Gravity.TOP;

                    params.topMargin = 30;

                    view.setLayoutParams(params);

                    snack.show();
                }
            } else {

                Snackbar snack = Snackbar.make(cons1, "Please Enter points", Snackbar.LENGTH_LONG);

                View view = snack.getView();

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                params.gravity = Gravity.TOP;

                params.topMargin = 30;

                view.setLayoutParams(params);


                snack.show();
            }
        } else {


            Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Digit", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
        }
    }

    /**
     * Fetches the double panna list and, on a successful status, makes it the validation list and
     * the autocomplete source for et_searc.
     */
    public void singupapis() {
        digitliststr.clear();
        // This local empty string is sent as the request argument and shadows the digits field.
        String digits = "";


        Call<PananResponse> call;

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        call = apiInterface.doublePannaList(digits);

        call.enqueue(new Callback<PananResponse>() {
            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {

                if (response.body() != null && response.body().isStatus()) {


                    // Replaces the cleared list with the response's list object instead of filling
                    // it.
                    digitliststr = response.body().getDigitList();

                    Arrproname = new String[digitliststr.size()];
                    for (int i = 0; i < digitliststr.size(); i++) {
                        Arrproname[i] = String.valueOf(digitliststr.get(i));
                    }
                    ArrayAdapter<String> adapter;
                    adapter = new ArrayAdapter<String>(DoublePannaActivity.this, R.layout.row_autotext, Arrproname);
                    // A threshold of 1 shows suggestions after the first character typed.
                    et_searc.setThreshold(1);
                    et_searc.setAdapter(adapter);

                    // The search key handling is installed only after a successful list load.
                    searchbar();
                } else {
                    // Both failure paths leave digitliststr empty, so validtion rejects every
                    // panna until the activity is recreated.
                    Toast.makeText(DoublePannaActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(DoublePannaActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Sets the keyboard to numeric with a search action; pressing search closes the suggestions
     * and stores the text in str_search, which nothing else here reads.
     */
    public void searchbar() {
        et_searc.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_searc.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        et_searc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_searc.dismissDropDown();
                    str_search = v.getText().toString();
                }

                // Returning true consumes every editor action, including ones other than search.
                return true;

            }
        });
    }

    /**
     * Routes both buttons registered in onCreate by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                validtion();
                break;
            case R.id.btn_procedd:
                dialogConfirmBid();
                break;
        }

    }

    /**
     * Sends the whole queue in one request with userId and gameId, and keeps a progress dialog up
     * until the reply, the failure callback or an exception closes it.
     */
    private void addBid() {
        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectData = new JSONObject();
            ArrayList<String> new_list = new ArrayList<>();
            // One JSONObject is reused for all bids, but toString is taken inside the loop, so
            // each string holds that bid's own values.
            for(AddPointModel data : list){
                jsonObjectData.put("session", data.getSession());
                jsonObjectData.put("point", data.getPoint());
                jsonObjectData.put("open_panna", data.getOpen_panna());
                jsonObjectData.put("close_panna", data.getClose_panna());
                new_list.add(jsonObjectData.toString());
            }
            jsonObject.put("data", new_list);
            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);

            APIInterface apiService =
                    APIClient.getClient().create(APIInterface.class);
            Call<SignelDigitResponse> call = apiService.doublePannaBid_v2(jsonObject);

            call.enqueue(new Callback<SignelDigitResponse>() {
                @Override
                public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {

                    progress.dismiss();
                    // A null body, as for an error status, leaves the queue and the reduced
                    // display balance unchanged so the user can try again.
                    if (response.body() != null) {
                        Toast.makeText(DoublePannaActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        etpoints.setText("");
                        et_searc.setText("");

                        // Any reply with a body clears the queue; the locally reduced balance is
                        // then replaced by the server's value in checklogin.
                        list.clear();
                        adapter.notifyDataSetChanged();

                        btn_procedd.setVisibility(View.GONE);

                        checklogin();
                    }

                }

                @Override
                public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                        // Network failure also keeps the queue intact; no message is shown.
                        progress.dismiss();
                }
            });

            // Logged right after enqueueing, before any reply arrives.
            Log.d("TAG", "updateInOutStatus: ");
        } catch (Exception e) {
            progress.dismiss();
            e.printStackTrace();
        }
    }

    @Override

    public void checklogin() {

        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        userid = sharedPreferences.getString("User_ID", "");

        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // A null body leaves preferences, intrs and the displayed balance as they were.
                if (response.body() == null) {
                    return;
                }

                if (response.body().isStatus()) {
                    editor.putString("maxWithdrawal", String.valueOf(response.body().getMaxWithdrawal()));
                    editor.putString("minWithdrawal", String.valueOf(response.body().getMinWithdrawal()));
                    editor.putString("bettingStatus", response.body().getBettingStatus());
                    editor.putString("BalanceAvailable", String.valueOf(response.body().getBalanceAvailable()));
                    editor.putString("maxBidAmount", response.body().getMaxBidAmount());
                    editor.putString("MinBidAmount", response.body().getMinBidAmount());
                    editor.putString("maxDeposite", response.body().getMaxDeposite());
                    editor.putString("minDeposite", response.body().getMinDeposite());
                    editor.putString("maxTransfer", response.body().getMaxTransfer());
                    editor.putString("transferStatus", response.body().getTransferStatus());
                    editor.putString("withdrawCloseTime", response.body().getWithdrawCloseTime());
                    editor.putString("withdrawOpenTime", response.body().getWithdrawOpenTime());

                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());

                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());

                    // finish is called here, yet the code below still runs, so the preferences are
                    // saved and the balance updated in this case too.
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {

                        Intent i = new Intent(DoublePannaActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();
                    }
                    editor.apply();

                    // After a submission intrs and tvrs both take the server balance, so the
                    // before and after amounts match until new bids are queued.
                    intrs = response.body().getBalanceAvailable();


                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));


                } else {

                    Intent i = new Intent(DoublePannaActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Callback from AddPointsAdapter when a queued row is chosen: refunds that bid's points to the
     * displayed balance and removes it by position.
     */
    @Override
    public void onItemClick(AddPointModel model, int position) {


        String balance = tvrs.getText().toString();
        // Example: display 300 and a removed bid of 200 gives 500.
        int new_balance = Integer.parseInt(balance) + Integer.parseInt(model.getPoint());

        tvrs.setText("" + new_balance);

        // position must be the row's current index in list, since the adapter shares this list.
        list.remove(position);


        adapter.notifyDataSetChanged();

        if (list.size() == 0) {

            btn_procedd.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a summary dialog over the current queue; nothing is sent unless confirm is pressed,
     * and cancel only closes the dialog.
     */
    public void dialogConfirmBid() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dailog_confirm_bid, null);
        alert.setView(mView);

        TextView tvGameName,tvTotalBidCount,tvTotalBidAmount,tvBeforeAmount,tvAfterAmount;
        RecyclerView rvDialog;
        Button btnCancel,btnConfirm;

        tvGameName = mView.findViewById(R.id.tvGameName);
        tvTotalBidCount = mView.findViewById(R.id.tvTotalBidCount);
        tvTotalBidAmount = mView.findViewById(R.id.tvTotalBidAmount);
        tvBeforeAmount = mView.findViewById(R.id.tvBeforeAmount);
        tvAfterAmount = mView.findViewById(R.id.tvAfterAmount);
        btnCancel = mView.findViewById(R.id.btnCancel);
        btnConfirm = mView.findViewById(R.id.btnConfirm);
        rvDialog = mView.findViewById(R.id.rvList);
        rvDialog.setLayoutManager(new LinearLayoutManager(this));
        // The dialog's adapter shows the same list object as the main screen.
        adapter2 = new AddPointsAdapter2(list, this);
        rvDialog.setAdapter(adapter2);

        // Sums the queued points: bids of 100 and 250 give 350, and with intrs at 1000 the dialog
        // shows 1000 before and 650 after.
        int total_bid_amount = 0;
        for(AddPointModel addPointModel: list){
            total_bid_amount += Integer.parseInt(addPointModel.getPoint());
        }

        final AlertDialog dialog = alert.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        tvGameName.setText(gamename);
        tvTotalBidCount.setText(""+list.size());
        tvTotalBidAmount.setText(""+total_bid_amount);
        tvBeforeAmount.setText(""+intrs);
        // The after amount is copied from tvrs rather than computed from intrs minus the total, so
        // it reflects the running balance kept by validtion and onItemClick.
        tvAfterAmount.setText(tvrs.getText().toString());

        btnConfirm.setOnClickListener(v -> {
            // The dialog is closed before addBid so its progress dialog is the only one on screen.
            dialog.dismiss();
            addBid();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }


}
