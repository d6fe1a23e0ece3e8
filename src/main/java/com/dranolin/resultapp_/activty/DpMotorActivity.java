/*
 * Lets the user enter a string of digits and a point amount, expands the digits into every one to
 * three character sequence, and keeps only the server's double panna entries found among them as
 * bid rows. The valid panna list is fetched asynchronously at start-up by singupapis. validtion
 * then builds rows in the shared list, which both the on-screen adapter and the confirm dialog's
 * adapter display. Proceed checks the balance and opens dialogConfirmBid, whose confirm button
 * calls addBid. After a reply with a body, checklogin reloads the wallet and limits into
 * SharedPreferences and the balance label.
 */
package com.dranolin.resultapp_.activty;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.AlertUtils;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.adapter.AddPointsAdapter2;
import com.dranolin.resultapp_.adapter.SpMainAdapter;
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
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click listener for its own buttons and CallBackListener, so SpMainAdapter's row
 * taps come back to onItemClick for removal.
 */
public class DpMotorActivity extends BaseActivity implements View.OnClickListener, CallBackListener {
    ConstraintLayout cons1;
    ImageView backimg;
    Spinner spiner1;
    RecyclerView recyclerView;
    SpMainAdapter adapter;
    /**
     * Bid limits parsed once in onCreate from the "MinBidAmount" and "maxBidAmount" preferences;
     * checklogin updates only the stored strings, not these fields.
     */
    int maxbid, minbid;
    Button btn_add;
    RelativeLayout progress_bar;

    TextView tvrs;
    TextView tvTotalBid, tvTotalPoint;
    AddPointsAdapter2 adapter2;
    LinearLayoutCompat llSubmitBid;
    String str_search;
    String[] Arrproname;
    EditText etpoints;
    EditText etdata;
    AppCompatButton btn_procedd;
    AppCompatAutoCompleteTextView et_searc;
    String gameidsd, userid;
    String gamesession, gamename;
    ProgressDialog progress;
    SharedPreferences preferences;
    ArrayList<Integer> digitlist = new ArrayList<>();
    /**
     * Valid double panna strings from the server; empty until the doublePannaList call succeeds,
     * so every Add fails the digit check before then.
     */
    ArrayList<String> digitliststr = new ArrayList<>();
    /**
     * Pending bid rows, shared by SpMainAdapter, AddPointsAdapter2 and addBid; each successful Add
     * replaces the whole list rather than appending.
     */
    ArrayList<AddPointModel> list = new ArrayList<>();
    public String combination = "";
    public HashSet<String> combinations = new LinkedHashSet<String>();
    /**
     * Filled by the background task in getCombinations and returned as the same reference, so each
     * new call clears the list that the previous result pointed to.
     */
    public ArrayList<String> combinations2 = new ArrayList<>();
    RadioButton b1, b2;
    /**
     * Balance used by the confirm dialog for its before and after figures; set from preferences in
     * onCreate and refreshed by checklogin, while the proceed check reads tvrs text instead.
     */
    int intrs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_motor);

        backimg = findViewById(R.id.backimg);
        spiner1 = findViewById(R.id.spiner1);
        tvTotalPoint = findViewById(R.id.tvTotalPoint);
        progress_bar = findViewById(R.id.progress);
        tvTotalBid = findViewById(R.id.tvTotalBid);
        llSubmitBid = findViewById(R.id.llSubmitBid);
        cons1 = findViewById(R.id.cons1);
        et_searc = findViewById(R.id.et_searc);
        btn_procedd = findViewById(R.id.btn_procedd);
        etpoints = findViewById(R.id.etpoints);
        tvrs = findViewById(R.id.tvrs);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);


        backimg.setOnClickListener(this::onClick);
        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this::onClick);
        btn_procedd.setOnClickListener(this::onClick);
        etdata = findViewById(R.id.etdata);
        preferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        // Both limits and the balance below must be stored as integer strings; Integer.parseInt
        // throws NumberFormatException on the empty default, so this screen depends on a prior
        // checklogin having saved them.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));

        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);

        gameidsd = getIntent().getStringExtra("gameid");
        gamesession = getIntent().getStringExtra("gamesession");
        gamename = getIntent().getStringExtra("gamename");
        userid = preferences.getString("User_ID", "");
        intrs = Integer.parseInt(preferences.getString("BalanceAvailable", ""));

        // Today's date is only displayed, for example "Mon, 05-Feb-2024" in an English locale; it
        // is not sent with the bid.
        String date = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        etdata.setText(date);
        // Started before the list and adapter exist; the response arrives later on the main thread
        // and only replaces digitliststr.
        singupapis();
        // The "gamesession" extra must be present or this call throws; any value other than "open"
        // disables the open option and preselects close, so rows are built as Close bids.
        if (gamesession.equalsIgnoreCase("open")) {
            b1.setEnabled(true);
        } else {
            b1.setEnabled(false);
            b2.setChecked(true);
        }

        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpMainAdapter(list, this);
        recyclerView.setAdapter(adapter);

        // Runs after preferences are loaded, since the filter length comes from the stored maximum
        // bid string.
        setPointValidation();

    }

    private void setPointValidation() {
        String max_bid = preferences.getString("maxBidAmount", "");
        // Limits typing to as many characters as the maximum has: a max of "10000" gives 5
        // characters, so 99999 can still be typed and the real upper check happens in validtion.
        etpoints.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});
    }

    public void validtion() {
        combinations.clear();
        // Made visible here and hidden by onPostExecute of the combination task, or by the catch
        // blocks in getCombinations if the task fails.
        progress_bar.setVisibility(View.VISIBLE);
        // Blocks until the background expansion finishes; for input "1234" it yields 4 + 16 + 64 =
        // 84 sequences, repeated characters such as "111" included.
        ArrayList<String> com1 = getCombinations(et_searc.getText().toString(), 1000);

        ArrayList<String> new_list = new ArrayList<>();

        // Iterates the server list rather than the sequences, so rows come out in server order and
        // each panna at most once, even though the sequence list has duplicates.
        for (int j = 0; j < digitliststr.size(); j++) {
            if (com1.contains(digitliststr.get(j))) {
                new_list.add(digitliststr.get(j));
            }
        }


        // The balance checked is the label text, which checklogin keeps in step with the server
        // value.
        String balance_check = tvrs.getText().toString();
        int new_intrs = Integer.parseInt(balance_check);
        if (new_list.size() > 0) {
            if (!TextUtils.isEmpty(etpoints.getText().toString())) {
                int intpoints = Integer.parseInt(etpoints.getText().toString());
                // Points are checked in this order: not above balance, not above maxbid, not below
                // minbid; each failure shows its own top snackbar.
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
                                // The old rows and totals are dropped first, so pressing Add again
                                // replaces the previous selection instead of adding to it.
                                list.clear();
                                adapter.notifyDataSetChanged();
                                tvTotalPoint.setText("");
                                tvTotalBid.setText("");
                                llSubmitBid.setVisibility(View.GONE);

                                for (int k = 0; k < new_list.size(); k++) {
                                    AddPointModel addPointModel = new AddPointModel();
                                    // With open selected the panna goes into open_panna and
                                    // close_panna stays empty, and the reverse for close; every
                                    // row carries the same points string.
                                    addPointModel.setSession(b1.isChecked() ? "Open" : "Close");
                                    addPointModel.setOpen_panna(b1.isChecked() ? new_list.get(k) : "");
                                    addPointModel.setClose_panna(b1.isChecked() ? "" : new_list.get(k));
                                    addPointModel.setPoint(points);
                                    list.add(addPointModel);
                                }

                                adapter.notifyDataSetChanged();

                                // Inputs are emptied and the keyboard hidden only after the rows
                                // are built, because the loop above still uses the captured points
                                // string.
                                etpoints.setText("");
                                et_searc.setText("");
                                AlertUtils.hiekeyboard(this, btn_add);
                                llSubmitBid.setVisibility(View.VISIBLE);
                                // For example, 6 matching pannas at 10 points each give "Total Bid
                                // 6" and "Total Point 60".
                                int sum = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    sum = sum + Integer.parseInt(list.get(i).getPoint());
                                }

                                tvTotalBid.setText("Total Bid\n" + list.size());
                                tvTotalPoint.setText("Total Point\n" + sum);
                            }

                        } else {
                            // Each snackbar here is moved to the top of the screen with a 30 pixel
                            // margin; the cast assumes its view sits in a FrameLayout-based
                            // parent, as the default Snackbar layout does.
                            Snackbar snack2 = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_LONG);
                            View view = snack2.getView();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                            params.gravity = Gravity.TOP;
                            params.topMargin = 30;
                            view.setLayoutParams(params);
                            snack2.show();
                        }

                    } else {
                        Snackbar snack2 = Snackbar.make(cons1, "Maximum Value will be" + maxbid, Snackbar.LENGTH_LONG);
                        View view = snack2.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.topMargin = 30;
                        view.setLayoutParams(params);
                        snack2.show();
                    }

                } else {
                    Snackbar snackbar = Snackbar.make(cons1, "Please Recharge Your Wallet", Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    view.setLayoutParams(params);
                    snackbar.show();
                }

            } else {
                Snackbar snackbar = Snackbar.make(cons1, "Please Enter points", Snackbar.LENGTH_LONG);
                View view = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.topMargin = 30;
                view.setLayoutParams(params);
                snackbar.show();
            }
        } else {
            // Reached when no server panna appears among the sequences, which includes the case
            // where the task cleared its list for leading zeros or the server list has not loaded
            // yet.
            Snackbar snackbar = Snackbar.make(cons1, "Please Enter Valid Digit", Snackbar.LENGTH_LONG);
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snackbar.show();
        }

    }

    public void singupapis() {
        // Cleared before the asynchronous request, so a failed or status-false reply leaves the
        // list empty and every later Add reports an invalid digit.
        digitliststr.clear();

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<PananResponse> call = apiService.doublePannaList("");
        call.enqueue(new Callback<PananResponse>() {
            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // Replaces the list reference with the response's list rather than copying
                    // into the existing one.
                    digitliststr = response.body().getDigitList();

                } else {
                    Toast.makeText(DpMotorActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(DpMotorActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void searchbar() {
        // Shows a search action key with a numeric keypad; the typed value is stored in str_search
        // only when that action is pressed.
        et_searc.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_searc.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        et_searc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_searc.dismissDropDown();
                    str_search = v.getText().toString();
                }
                // Returns true for every action, so the editor consumes all IME actions, not only
                // search.
                return true;
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimg:
                onBackPressed();
                break;
            case R.id.btn_add:
                // Trimmed input needs at least 4 characters before validation runs; shorter or
                // empty input gets its own top snackbar.
                String text = et_searc.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    if (text.length() >= 4) {
                        validtion();
                    } else {
                        Snackbar snack2 = Snackbar.make(cons1, "Enter Motor should be at least 4 digit.", Snackbar.LENGTH_LONG);
                        View view = snack2.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.topMargin = 30;
                        view.setLayoutParams(params);
                        snack2.show();
                    }
                } else {
                    Snackbar snack2 = Snackbar.make(cons1, "Please enter motor", Snackbar.LENGTH_LONG);
                    View view = snack2.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    view.setLayoutParams(params);
                    snack2.show();
                }

                break;
            case R.id.btn_procedd:
                // Sums the points of all pending rows to compare against the balance shown in
                // tvrs.
                int sum = 0;
                for (int i = 0; i < list.size(); i++) {
                    sum = sum + Integer.parseInt(list.get(i).getPoint());
                }
                String balance = tvrs.getText().toString();
                int new_balance = Integer.parseInt(balance) - sum;
                // The balance must stay strictly above zero after the bids: a balance of 500 with
                // two rows of 250 leaves 0 and shows the recharge message instead of the dialog.
                if (new_balance > 0) {
                    dialogConfirmBid();
                } else {
                    Snackbar snackbar = Snackbar.make(cons1, "Please Recharge Your Wallet", Snackbar.LENGTH_LONG);
                    View view1 = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    view1.setLayoutParams(params);
                    snackbar.show();
                }

                break;
        }
    }


    /**
     * Sends all listed rows in one request. On any reply with a body the rows are cleared and
     * checklogin refreshes the balance.
     */
    private void addBid() {
        // The dialog is dismissed in every path: on response, on failure, and in the catch block
        // if building the JSON throws.
        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject jsonObject1 = new JSONObject();
            ArrayList<String> new_list = new ArrayList<>();
            // One JSONObject is reused for every row; its keys are overwritten each pass and
            // toString captures a snapshot, so each list entry holds that row's own values.
            for (AddPointModel data : list) {
                jsonObject1.put("session", data.getSession());
                jsonObject1.put("point", data.getPoint());
                jsonObject1.put("open_panna", data.getOpen_panna());
                jsonObject1.put("close_panna", data.getClose_panna());
                new_list.add(jsonObject1.toString());
            }
            // The request body has three keys: "data" (the row strings), "userId" and "gameId".
            jsonObject.put("data", new_list);
            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<SignelDigitResponse> call = apiService.doublePannaBid_v2(jsonObject);
            call.enqueue(new Callback<SignelDigitResponse>() {
                @Override
                public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                    progress.dismiss();
                    // Any reply with a body counts as handled: its message is shown and the rows
                    // cleared whatever its status, while a missing body leaves the rows in place.
                    if (response.body() != null) {
                        Toast.makeText(DpMotorActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        etpoints.setText("");
                        et_searc.setText("");
                        list.clear();
                        adapter.notifyDataSetChanged();
                        llSubmitBid.setVisibility(View.GONE);
                        // Refreshes the balance and limits from the server after the bids are
                        // placed.
                        checklogin();
                    }
                }

                @Override
                public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                    // On network failure the rows stay listed, so the user can try to submit them
                    // again.
                    progress.dismiss();
                }
            });
            Log.d("TAG", "updateInOutStatus: ");
        } catch (Exception e) {
            progress.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass; the balance is refreshed only after a bid, not on
        // every resume.
        super.onResume();
    }

    @Override
    public void checklogin() {
        // The editor is created here and captured by the callback; its changes are written only in
        // the status-true branch.
        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        userid = sharedPreferences.getString("User_ID", "");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // A reply without a body is ignored silently, as is a transport failure below.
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
                    // Keeps intrs and the label in step, so the next dialog and the proceed check
                    // both see the new balance.
                    intrs = response.body().getBalanceAvailable();
                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));

                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());

                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    // Applied before the maintenance check, so the new values are saved even when
                    // the app switches to the maintenance screen.
                    editor.apply();
                    // A maintenance status of "1" opens MainTaincwActivity with the server message
                    // and closes this screen.
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(DpMotorActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();

                    }

                } else {
                    // A status-false reply sends the user to LoginActivity and finishes this
                    // activity.
                    Intent i = new Intent(DpMotorActivity.this, LoginActivity.class);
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
    public void onItemClick(AddPointModel model, int position) {
        // Called from SpMainAdapter with the row's position; the bid panel hides when the last row
        // is removed, and the totals are recomputed from what is left.
        list.remove(position);
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            llSubmitBid.setVisibility(View.GONE);
        }
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum = sum + Integer.parseInt(list.get(i).getPoint());
        }
        tvTotalBid.setText("Total Bid\n" + list.size());
        tvTotalPoint.setText("Total Point\n" + sum);
    }

    /**
     * Builds a summary from the current rows and intrs; nothing is sent until the confirm button
     * is pressed.
     */
    public void dialogConfirmBid() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View customLayout = getLayoutInflater().inflate(R.layout.dailog_confirm_bid, null);
        alert.setView(customLayout);
        TextView tvGameName = customLayout.findViewById(R.id.tvGameName);
        TextView tvTotalBidCount = customLayout.findViewById(R.id.tvTotalBidCount);
        TextView tvTotalBidAmount = customLayout.findViewById(R.id.tvTotalBidAmount);
        TextView tvBeforeAmount = customLayout.findViewById(R.id.tvBeforeAmount);
        TextView tvAfterAmount = customLayout.findViewById(R.id.tvAfterAmount);
        Button btnCancel = customLayout.findViewById(R.id.btnCancel);
        Button btnConfirm = customLayout.findViewById(R.id.btnConfirm);
        RecyclerView rvDialog = customLayout.findViewById(R.id.rvList);

        rvDialog.setLayoutManager(new LinearLayoutManager(this));
        // A second adapter over the same list, so the dialog shows exactly the rows that addBid
        // will submit.
        adapter2 = new AddPointsAdapter2(list, this);
        rvDialog.setAdapter(adapter2);

        int total_bid_amount = 0;
        for (AddPointModel a : list)
            total_bid_amount = total_bid_amount + Integer.parseInt(a.getPoint());

        AlertDialog dialog = alert.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvGameName.setText(gamename);
        tvTotalBidCount.setText(list.size() + "");
        tvTotalBidAmount.setText(total_bid_amount + "");
        tvBeforeAmount.setText(intrs + "");
        // For example, intrs 1000 and two rows of 50 show 1000 before and 900 after.
        tvAfterAmount.setText((intrs - total_bid_amount) + "");
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            // The dialog closes before the request starts; addBid shows its own progress dialog.
            addBid();
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    // Builds every 1 to 3 character sequence from the entered digits, waiting for the result.
    private ArrayList<String> getCombinations(String s, final int num) {
        try {
            AsyncTask<String, Void, ArrayList<String>> combinationTask = new AsyncTask<String, Void, ArrayList<String>>() {
                @Override
                protected ArrayList<String> doInBackground(String... strings) {
                    try {
                        // Clears the shared result list before refilling it; the task captures s
                        // from the enclosing call and ignores its execute arguments.
                        combinations2.clear();
                        char[] strArray = s.toCharArray();

                        // Nested loops reuse every character at each position: "12" gives "1",
                        // "11", "111", "112", "12", "121", "122", then the same starting with "2",
                        // 14 entries in all.
                        for (int i = 0; i < strArray.length; i++) {
                            String oneDigit = "" + strArray[i];
                            Log.e("Crossing:- ", " " + oneDigit);
                            combinations2.add(oneDigit);
                            for (int j = 0; j < strArray.length; j++) {
                                String twoDigits = "" + strArray[i] + strArray[j];
                                Log.e("Crossing:- ", " " + twoDigits);
                                combinations2.add(twoDigits);
                                for (int k = 0; k < strArray.length; k++) {
                                    String threeDigits = "" + strArray[i] + strArray[j] + strArray[k];
                                    Log.e("Crossing:- ", " " + threeDigits);
                                    combinations2.add(threeDigits);
                                }
                            }
                        }
                        // If the first two characters, or the first and third, are both "0", a
                        // toast is shown from the UI thread and the list is emptied, so validtion
                        // finds no match.
                        if (strArray.length >= 2) {
                            String index1 = "" + strArray[0];
                            String index2 = "" + strArray[1];
                            if (index1.equals("0") && index2.equals("0")) {
                                runOnUiThread(() -> Toast.makeText(DpMotorActivity.this, "different_digit", Toast.LENGTH_SHORT).show());
                                combinations2.clear();
                            }
                            if (strArray.length >= 3) {
                                String ind1 = "" + strArray[0];
                                String ind3 = "" + strArray[2];

                                if (ind1.equals("0") && ind3.equals("0")) {
                                    runOnUiThread(() -> Toast.makeText(DpMotorActivity.this, "different_digit", Toast.LENGTH_SHORT).show());
                                    combinations2.clear();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Exceptions inside the loops are only logged, so whatever was built so far is
                    // still returned.
                    return combinations2;
                }

                @Override
                protected void onPostExecute(ArrayList<String> s) {
                    // Runs on the main thread once the task has finished.
                    progress_bar.setVisibility(View.GONE);
                    super.onPostExecute(s);
                }
            };

            // get() waits on the calling thread, the main thread when called from validtion, until
            // doInBackground returns.
            return combinationTask.execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            progress_bar.setVisibility(View.GONE);
        } catch (InterruptedException e) {
            e.printStackTrace();
            progress_bar.setVisibility(View.GONE);
        }

        // Reached only after an ExecutionException or InterruptedException, with the progress bar
        // already hidden.
        return null;
    }

    // Returns false when any decimal digit appears more than once in the number.
    public static boolean hasDistinctDigits(int number) {
        int numMask = 0;
        // Digit count from log10: 123 gives ceil(log10(124)) = 3, and 0 gives ceil(log10(1)) = 0,
        // so 0 is reported as distinct without any loop pass.
        int numDigits = (int) Math.ceil(Math.log10(number + 1));

        for (int digitIdx = 0; digitIdx < numDigits; digitIdx++) {
            // Each digit is mapped to one bit, 2 to the power of the digit; for 121 the digits
            // from the right, 1, 2 and 1, give masks 2, 4 and 2.
            int digitMask = (int) Math.pow(2, (int) (number / Math.pow(10, digitIdx)) % 10);

            Log.e("TAG", "hasDistinctDigits: " + numMask + " " + digitMask);
            // A bit already set means the digit was seen before; in 121 the third digit's mask 2
            // overlaps, so the result is false.
            if ((numMask & digitMask) > 0) {
                return false;
            }

            numMask |= digitMask;
        }

        return true;
    }

}
