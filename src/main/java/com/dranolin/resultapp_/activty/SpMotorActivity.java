/*
 * Lets the user place a batch of bids on one game. The typed digits are expanded into every 1- to
 * 3-character sequence, and only the sequences found in a valid-panna list fetched from the server
 * are kept. Each kept sequence becomes one bid, all with the same point value, in a pending list
 * shown by a recycler view. Proceed checks the wallet and opens a confirmation dialog, then addBid
 * posts the whole list. On any reply with a body, checklogin reloads balance and limits into
 * shared preferences. The pending list is one ArrayList shared by the activity and both adapters,
 * and the balance is held both in intrs and in the text of tvrs.
 */
package com.dranolin.resultapp_.activty;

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
import com.dranolin.resultapp_.model.singledigit.SinglePanna;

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
 * Implements CallBackListener so that SpMainAdapter, which gets this activity as its listener, can
 * report a tapped row through onItemClick and have that bid removed.
 */
public class SpMotorActivity extends BaseActivity implements View.OnClickListener, CallBackListener {
    ImageView backimg;
    Spinner spiner1;
    TextView tvrs, tvTotalBid, tvTotalPoint;
    EditText etpoints, etdata;
    RadioButton b1, b2;
    AppCompatButton btn_procedd;
    Button btn_add;
    SharedPreferences preferences;
    String userid;
    /**
     * intrs is the wallet balance shown as "before" in the confirmation dialog, while minbid and
     * maxbid are the per-bid point limits; all three are parsed from preference strings.
     */
    int intrs, minbid, maxbid;
    AppCompatAutoCompleteTextView et_searc;
    String gamesession, gamename, gameidsd;
    ConstraintLayout cons1;
    RecyclerView recyclerView;
    LinearLayoutCompat llSubmitBid;
    String str_search;
    ArrayList<Integer> digitlist = new ArrayList<>();
    /**
     * Valid pannas from the server. The list stays empty until the singupapis response arrives,
     * and until then every Add ends in the "Please Enter Valid Digit" message.
     */
    ArrayList<String> digitliststr = new ArrayList<>();
    /**
     * Pending bids; the same instance is handed to SpMainAdapter and to AddPointsAdapter2, so
     * every change to it must be followed by notifyDataSetChanged on the adapter showing it.
     */
    ArrayList<AddPointModel> list = new ArrayList<>();
    RelativeLayout progress_bar;
    ProgressDialog progress;
    String[] Arrproname;
    AddPointsAdapter2 adapter2;
    SpMainAdapter adapter;
    public String combination = "";
    /**
     * combinations is only cleared in validtion, while combinations2 is filled by the background
     * task in getCombinations and returned by reference, so each new call clears the list the
     * previous call returned.
     */
    public HashSet<String> combinations = new LinkedHashSet<String>();
    public ArrayList<String> combinations2 = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp);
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
        // These preferences must hold integer strings; if a key is missing, the empty default
        // makes Integer.parseInt throw and onCreate fails.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));
        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);
        gameidsd = getIntent().getStringExtra("gameid");
        gamesession = getIntent().getStringExtra("gamesession");
        gamename = getIntent().getStringExtra("gamename");
        userid = preferences.getString("User_ID", "");
        // The balance is parsed into intrs here, and the same preference string is shown in tvrs
        // above; validtion and the Proceed check read the label, while the dialog reads intrs.
        intrs = Integer.parseInt(preferences.getString("BalanceAvailable", ""));
        // The pattern gives the weekday abbreviation, day, month abbreviation and four-digit year
        // in the device locale, and this is only displayed in etdata.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        etdata.setText(currentDate);
        // The fetch is asynchronous, so the rest of onCreate runs before digitliststr is filled.
        singupapis();
        // The intent must carry a non-null gamesession extra; for anything other than "open", in
        // any case, the open option is disabled and the close option is pre-selected, so new bids
        // are recorded as Close.
        if (gamesession.equalsIgnoreCase("open")) {
            b1.setEnabled(true);
        } else {
            b1.setEnabled(false);
            b2.setChecked(true);
        }

        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the activity as its listener, which is how row taps reach
        // onItemClick.
        adapter = new SpMainAdapter(list, this);
        recyclerView.setAdapter(adapter);
        setPointValidation();
    }

    /**
     * Limits how many characters etpoints accepts to the length of the max bid string. For
     * example, a maxBidAmount of "10000" allows five digits, so 99999 can still be typed and the
     * numeric range check in validtion is still needed.
     */
    private void setPointValidation() {
        String max_bid = preferences.getString("maxBidAmount", "");
        etpoints.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});
    }

    /**
     * Turns the search text into bids. It expands the text into sequences, keeps those in the
     * server list, then checks in turn that points were entered, do not exceed the balance, do not
     * exceed maxbid and are at least minbid. The first failing check shows its own top-positioned
     * Snackbar.
     */
    public void validtion() {
        combinations.clear();
        progress_bar.setVisibility(View.VISIBLE);
        // This call blocks until the background expansion finishes, so com1 is complete when
        // filtering starts; the 1000 argument is passed as n.
        ArrayList<String> com1 = getCombinations(et_searc.getText().toString(), 1000);

        ArrayList<String> new_list = new ArrayList<>();
        // Filtering walks the server list in server order, so bids appear in that order and each
        // valid panna at most once, even though com1 holds duplicates.
        for (int j = 0; j < digitliststr.size(); j++) {
            if (com1.contains(digitliststr.get(j))) {
                new_list.add(digitliststr.get(j));
            }

        }

        String balance_check = tvrs.getText().toString();
        // The balance comes from the tvrs text, which checklogin rewrites after a bid, so the
        // label has to stay a plain integer string.
        int new_intrs = Integer.parseInt(balance_check);
        if (new_list.size() > 0) {
            if (!TextUtils.isEmpty(etpoints.getText().toString())) {
                int intpoints = Integer.parseInt(etpoints.getText().toString());
                // Only the single-bid point value is compared with the balance here; the total
                // over all matched pannas is checked when Proceed is pressed.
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
                                // Any pending bids are discarded first, so each Add replaces the
                                // list instead of appending to it.
                                list.clear();
                                adapter.notifyDataSetChanged();
                                tvTotalPoint.setText("");
                                tvTotalBid.setText("");
                                llSubmitBid.setVisibility(View.GONE);
                                for (int k = 0; k < new_list.size(); k++) {
                                    AddPointModel addPointModel = new AddPointModel();
                                    // The radio state decides both the session label and which
                                    // panna field holds the digits; the other field is set to an
                                    // empty string.
                                    addPointModel.setSession(b1.isChecked() ? "Open" : "Close");
                                    addPointModel.setOpen_panna(b1.isChecked() ? new_list.get(k) : "");
                                    addPointModel.setClose_panna(b1.isChecked() ? "" : new_list.get(k));
                                    addPointModel.setPoint(points);
                                    list.add(addPointModel);
                                }
                                adapter.notifyDataSetChanged();
                                etpoints.setText("");
                                et_searc.setText("");
                                AlertUtils.hiekeyboard(SpMotorActivity.this, btn_add);
                                llSubmitBid.setVisibility(View.VISIBLE);
                                // Worked total: with 20 matched pannas at 10 points each, this
                                // shows "Total Bid 20" and "Total Point 200".
                                int point = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    point += Integer.parseInt(list.get(i).getPoint());
                                }
                                tvTotalBid.setText("Total Bid\n" + list.size());
                                tvTotalPoint.setText("Total Point\n" + point);
                            }
                        } else {
                            // Each Snackbar in this class is moved to the top of the screen with a
                            // 30-pixel margin by casting its view's layout params to
                            // FrameLayout.LayoutParams, and the same block is repeated for every
                            // message.
                            Snackbar snack = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_LONG);
                            View view = snack.getView();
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
     * Asks the server for the valid panna list and replaces digitliststr with it on a successful
     * status. On a missing body, a false status or a network failure, it only shows a toast and
     * the list stays empty.
     */
    public void singupapis() {
        digitliststr.clear();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<PananResponse> call = apiInterface.singlePannaList("");
        call.enqueue(new Callback<PananResponse>() {
            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // The field is reassigned rather than filled, so it ends up as the list object
                    // from the response.
                    digitliststr = response.body().getDigitList();
                } else {
                    Toast.makeText(SpMotorActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(SpMotorActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the search field to a numeric keyboard with a search action key, and on that key closes
     * the dropdown and stores the text in str_search.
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
                // Returning true for every action ID consumes all editor actions on this field,
                // not only search.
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
                // Surrounding spaces are trimmed, so the length check counts only the typed
                // characters; at least four are required before validtion runs.
                String text = et_searc.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    if (text.length() >= 4) {
                        validtion();
                    } else {
                        Snackbar snack = Snackbar.make(cons1, "Enter Motor should be at least 4 digit.", Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.topMargin = 30;
                        view.setLayoutParams(params);
                        snack.show();
                    }
                } else {
                    Snackbar snack = Snackbar.make(cons1, "Please enter motor", Snackbar.LENGTH_LONG);
                    View view = snack.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    view.setLayoutParams(params);
                    snack.show();
                }
                break;
            case R.id.btn_procedd:
                // The total is recomputed from the pending list because items may have been
                // removed through onItemClick since the last Add.
                int point = 0;
                for (int i = 0; i < list.size(); i++) {
                    point += Integer.parseInt(list.get(i).getPoint());
                }

                String balance = tvrs.getText().toString();
                int new_balance = Integer.parseInt(balance) - point;
                // The balance must stay strictly positive after the bids. For example, a balance
                // of 100 with bids totalling 100 leaves 0 and shows the recharge message instead
                // of the dialog.
                if (new_balance > 0) {
                    dialogConfirmBid();
                } else {
                    Snackbar snack = Snackbar.make(cons1, "Please Recharge Your Wallet", Snackbar.LENGTH_LONG);
                    View view = snack.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    view.setLayoutParams(params);
                    snack.show();
                }
                break;
        }
    }

    /**
     * Sends all pending bids in one request with userId and gameId, behind a modal progress dialog
     * that every path below dismisses.
     */
    private void addBid() {
        progress = new ProgressDialog(SpMotorActivity.this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            ArrayList<String> new_list = new ArrayList<>();
            // One JSONObject is reused for every bid; this works because its text is captured with
            // toString on each pass, and put overwrites the same four keys each time.
            for (AddPointModel data : list) {
                jsonObject1.put("session", data.getSession());
                jsonObject1.put("point", data.getPoint());
                jsonObject1.put("open_panna", data.getOpen_panna());
                jsonObject1.put("close_panna", data.getClose_panna());
                new_list.add(jsonObject1.toString());
            }
            // The "data" value is a list of strings, each the serialized text of one bid.
            jsonObject.put("data", new_list);
            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<SinglePanna> call = apiService.singlePannaBid_v2(jsonObject);
            call.enqueue(new Callback<SinglePanna>() {
                @Override
                public void onResponse(Call<SinglePanna> call, Response<SinglePanna> response) {
                    // On any response with a body the bid list is cleared and checklogin reloads
                    // the balance and limits from the server.
                    progress.dismiss();
                    if (response.body() != null) {
                        Toast.makeText(SpMotorActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        etpoints.setText("");
                        et_searc.setText("");
                        list.clear();
                        adapter.notifyDataSetChanged();
                        llSubmitBid.setVisibility(View.GONE);
                        checklogin();
                    }

                }

                @Override
                public void onFailure(Call<SinglePanna> call, Throwable t) {
                    // On failure only the dialog closes and the pending list is kept, so the user
                    // can press Proceed again.
                    progress.dismiss();
                }

            });
            // This log runs right after the request is queued, not after the server answers.
            Log.d("TAG", "updateInOutStatus: ");
        } catch (Exception e) {
            // JSONObject.put declares JSONException, and this catch also covers anything thrown
            // while building the request.
            progress.dismiss();
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void checklogin() {
        SharedPreferences prf = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        userid = prf.getString("User_ID", "");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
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
                    // The balance is refreshed in both intrs and tvrs, but minbid and maxbid keep
                    // their onCreate values; the new limits in preferences take effect only when
                    // the activity is next created.
                    intrs = response.body().getBalanceAvailable();
                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));
                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());
                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    editor.apply();
                    // The maintenance check runs only after the editor has been applied, so the
                    // new values are already saved when this screen is replaced by the maintenance
                    // one.
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(SpMotorActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();
                    }
                } else {
                    // A false status sends the user to the login screen and closes this activity.
                    Intent i = new Intent(SpMotorActivity.this, LoginActivity.class);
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
        list.remove(position);
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            llSubmitBid.setVisibility(View.GONE);
        }
        int point = 0;
        for (int i = 0; i < list.size(); i++) {
            point += Integer.parseInt(list.get(i).getPoint());
        }
        tvTotalBid.setText("Total Bid\n" + list.size());
        tvTotalPoint.setText("Total Point\n" + point);
    }


    /**
     * Builds a summary dialog from the current pending list and balance, and placing the bids
     * happens only through its confirm button.
     */
    public void dialogConfirmBid() {
        AlertDialog.Builder alert = new AlertDialog.Builder(SpMotorActivity.this);
        View customLayout = getLayoutInflater().inflate(R.layout.dailog_confirm_bid, null);
        alert.setView(customLayout);
        TextView tvGameName = customLayout.findViewById(R.id.tvGameName);
        TextView tvTotalBidCount = customLayout.findViewById(R.id.tvTotalBidCount);
        TextView tvTotalBidAmount = customLayout.findViewById(R.id.tvTotalBidAmount);
        TextView tvBeforeAmount = customLayout.findViewById(R.id.tvBeforeAmount);
        TextView tvAfterAmount = customLayout.findViewById(R.id.tvAfterAmount);
        Button btnCancel = customLayout.findViewById(R.id.btnCancel);
        Button btnConfirm = customLayout.findViewById(R.id.btnConfirm);
        RecyclerView rvDialog = customLayout.findViewById(R.id.rvList);

        rvDialog.setLayoutManager(new LinearLayoutManager(SpMotorActivity.this));
        // The dialog's adapter wraps the same pending list, so it shows exactly the bids that
        // addBid will send.
        adapter2 = new AddPointsAdapter2(list, SpMotorActivity.this);
        rvDialog.setAdapter(adapter2);

        int total_bid_amount = 0;
        for (AddPointModel addPointModel : list) {
            total_bid_amount += Integer.parseInt(addPointModel.getPoint());
        }

        final AlertDialog dialog = alert.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvGameName.setText(gamename);
        tvTotalBidCount.setText(list.size() + "");
        tvTotalBidAmount.setText(total_bid_amount + "");
        tvBeforeAmount.setText(intrs + "");
        // The "after" figure is intrs minus the bid total. For example, a balance of 500 with bids
        // of 200 shows 500 before and 300 after.
        tvAfterAmount.setText((intrs - total_bid_amount) + "");


        // The dialog is dismissed before addBid so the progress dialog that addBid opens is shown
        // on its own.
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            addBid();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Expands s into every ordered 1-, 2- and 3-character sequence of its characters, with
     * repetition, on an AsyncTask, and waits for the result. If waiting is interrupted or the task
     * throws, the returned value is null.
     */
    private ArrayList<String> getCombinations(String s, int n) {
        ArrayList<String> combinations = null;
        try {
            AsyncTask<String, Void, ArrayList<String>> combinationTask = new AsyncTask<String, Void, ArrayList<String>>() {
                @Override
                protected ArrayList<String> doInBackground(String... strings) {

                    try {
                        // combinations2 is a field, so it is emptied first; without this,
                        // sequences from the previous search would remain.
                        combinations2.clear();

                        char[] strArray = s.toCharArray();

                        // For an input of length L this adds L + L² + L³ entries, duplicates
                        // included. For example, "1234" yields 4 + 16 + 64 = 84 strings such as
                        // "1", "12" and "123".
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
                        // If the first two characters are both "0", or the first and third are,
                        // the whole result is cleared after a toast posted to the UI thread, so
                        // validtion ends with "Please Enter Valid Digit".
                        if (strArray.length >= 2) {

                            String index1 = "" + strArray[0];
                            String index2 = "" + strArray[1];
                            if (index1.equals("0") && index2.equals("0")) {
                                runOnUiThread(() -> Toast.makeText(SpMotorActivity.this, "different_digit", Toast.LENGTH_SHORT).show());
                                combinations2.clear();
                            }


                            if (strArray.length >= 3) {

                                String ind1 = "" + strArray[0];
                                String ind3 = "" + strArray[2];
                                if (ind1.equals("0") && ind3.equals("0")) {
                                    runOnUiThread(() -> Toast.makeText(SpMotorActivity.this, "different_digit", Toast.LENGTH_SHORT).show());
                                    combinations2.clear();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return combinations2;
                }

                @Override
                protected void onPostExecute(ArrayList<String> s) {
                    // This runs on the main thread after the blocked caller has returned, which is
                    // when the progress bar visible during validtion is finally hidden.
                    progress_bar.setVisibility(View.GONE);
                    super.onPostExecute(s);
                }
            };

            // execute().get() blocks the calling thread, here the UI thread from the Add click,
            // until doInBackground returns.
            combinations = combinationTask.execute().get();

        } catch (ExecutionException e) {
            e.printStackTrace();
            progress_bar.setVisibility(View.GONE);
        } catch (InterruptedException e) {
            e.printStackTrace();
            progress_bar.setVisibility(View.GONE);
        }
        return combinations;
    }
    /**
     * Checks whether a non-negative integer repeats any decimal digit by keeping a bit mask with
     * bit d set for each digit d seen. For example, 121 gives masks 2, then 4, then 2 again, which
     * is already set, so it returns false; for 0 the digit count is 0 and it returns true.
     */
    public static boolean hasDistinctDigits(int number) {
        // Bit mask of the digits seen so far
        int numMask = 0;
        // The digit count is ceil(log10(number + 1)); for 100 this is ceil(2.004…) = 3, and for 99
        // it is ceil(2) = 2.
        int numDigits = (int) Math.ceil(Math.log10(number + 1));

        for (int digitIdx = 0; digitIdx < numDigits; digitIdx++) {
            // Bit for the current digit
            int digitMask = (int) Math.pow(2, (int) (number / Math.pow(10, digitIdx)) % 10);
            Log.e("TAG", "hasDistinctDigits: "+numMask+" "+digitMask );
            if ((numMask & digitMask) > 0) return false;
            // Set the digit as used
            numMask |= digitMask;
        }

        return true;
    }

}
