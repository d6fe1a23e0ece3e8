/*
 * Lets a user build a list of single panna bids for one game, check each one against the server's
 * list of valid pannas and against the stored balance and bid limits, then confirm them in a
 * dialog and submit them together. onCreate loads the limits and the balance from the "myprefs"
 * shared preferences and the game details from the launching intent, then asks the server for the
 * valid panna list, which feeds both the autocomplete field and the check in validtion. Each added
 * bid goes into list, shown by AddPointsAdapter, and lowers the balance text in tvrs; removing a
 * bid adds its points back. Submission posts list as JSON, clears it once a response body arrives,
 * and calls checklogin to reload the balance and account settings.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.dranolin.resultapp_.model.singledigit.SinglePanna;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallBackListener so that both adapters, which receive this activity, report row
 * removals to onItemClick.
 */
public class SinglePannaActivity extends BaseActivity implements View.OnClickListener, CallBackListener {
    /**
     * Suggestion array built from digitliststr for the autocomplete adapter; it stays null until
     * the first successful fetch.
     */
    String[] Arrproname;
    ImageView backimg;
    ConstraintLayout cons1;
    EditText etdata, etpoints;
    ArrayList<Integer> digitlist = new ArrayList<>();
    /**
     * Valid pannas as returned by the server. It stays empty until the fetch succeeds, so
     * validtion rejects every entry until then, and after a failed fetch as well.
     */
    ArrayList<String> digitliststr = new ArrayList<>();
    /**
     * Pending bids that have not been sent yet. The same instance is shown by both adapters and
     * read by addBid and dialogConfirmBid, so each change must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<AddPointModel> list = new ArrayList<>();
    RecyclerView recyclerView;
    AddPointsAdapter adapter;
    AddPointsAdapter2 adapter2;
    SharedPreferences preferences;
    Button btn_add;
    RadioButton b1, b2;
    Spinner spiner1;
    ProgressDialog progress;
    String gameidsd, userid, gamename;
    AppCompatButton btn_procedd;
    String gamesession, str_search;
    /**
     * Balance as last loaded from preferences or by checklogin. Unlike tvrs it does not drop as
     * bids are added, so the confirm dialog shows it as the amount before the bids.
     */
    int intrs;
    AppCompatAutoCompleteTextView et_searc;
    /**
     * Shows the running balance: the stored balance minus the points of all pending bids.
     * validtion and onItemClick parse and rewrite its text, so it must always hold plain integer
     * text.
     */
    TextView tvrs;
    /**
     * Bid limits are read once in onCreate; checklogin stores new limits in preferences but does
     * not update these fields.
     */
    int maxbid, minbid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_panna);
        backimg = findViewById(R.id.backimg);

        spiner1 = findViewById(R.id.spiner1);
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
        preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        // The two limit keys and the balance key must hold integer text, because Integer.parseInt
        // throws NumberFormatException on anything else, including the empty default.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));
        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);
        gameidsd = getIntent().getStringExtra("gameid");
        // The "gamesession" extra must be present, since equalsIgnoreCase is called on it below.
        gamesession = getIntent().getStringExtra("gamesession");
        gamename = getIntent().getStringExtra("gamename");
        userid = preferences.getString("User_ID", "");
        intrs = Integer.parseInt(preferences.getString("BalanceAvailable", ""));
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault());
        Date date = new Date();
        String dddata = dateFormat.format(date);
        etdata.setText(dddata);
        // The fetch runs asynchronously and its result arrives after onCreate returns, so until
        // then the autocomplete has no suggestions and validtion has an empty list to check
        // against.
        singupapis();
        // When the session is "open" in any letter case, b1 (the open session) stays selectable;
        // otherwise only the close session can take bids, so b1 is disabled and b2 is pre-checked.
        if (gamesession.equalsIgnoreCase("open")) {
            b1.setEnabled(true);
        } else {
            b1.setEnabled(false);
            b2.setChecked(true);
        }

        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Passing this as the listener routes the adapter's removal clicks to onItemClick.
        adapter = new AddPointsAdapter(list, this);
        recyclerView.setAdapter(adapter);
        setPointValidation();
    }

    /**
     * Caps the number of digits, not the value: the limit is the length of the max bid text. For
     * example, "10000" gives 5 characters, so 99999 can still be typed; validtion then checks the
     * actual range.
     */
    private void setPointValidation() {
        String max_bid = preferences.getString("maxBidAmount", "");
        etpoints.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});
    }

    /**
     * Runs the checks in this order: the entered panna is in the server list, points are not
     * empty, points are at most the running balance, at most maxbid, and at least minbid. The
     * first check that fails shows a Snackbar at the top. Example: with tvrs at 500, minbid 10,
     * maxbid 1000 and 200 points, the bid is added and tvrs becomes 300.
     */
    public void validtion() {
        // This is an exact string match, so the typed text must equal a server entry character for
        // character.
        boolean ans = digitliststr.contains(et_searc.getText().toString());
            String balance_check = tvrs.getText().toString();
            // The check uses the displayed running balance, so points already committed to pending
            // bids count against the wallet.
            int new_intrs = Integer.parseInt(balance_check);
        if (ans == true) {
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
                                    // The session is taken from the radio button at the moment the
                                    // bid is added. With b1 checked it is "Open" and the panna
                                    // goes into open_panna; otherwise it is "Close" and the panna
                                    // goes into close_panna. The other field gets an empty string.
                                    addPointModel.setSession(b1.isChecked() ? "Open" : "Close");
                                    addPointModel.setOpen_panna(b1.isChecked() ? panna : "");
                                    addPointModel.setClose_panna(b1.isChecked() ? "" : panna);
                                    addPointModel.setPoint(points);

                                    list.add(addPointModel);
                                    String balance = tvrs.getText().toString();
                                    // Points are deducted only from the displayed balance; the
                                    // server balance does not change until the bids are submitted.
                                    int new_balance = Integer.parseInt(balance) - Integer.parseInt(points);
                                    tvrs.setText(new_balance + "");
                                    adapter.notifyDataSetChanged();
                                    etpoints.setText("");
                                    et_searc.setText("");
                                    AlertUtils.hiekeyboard(this, btn_add);
                                    // The proceed button is shown once at least one bid is
                                    // pending; onItemClick and addBid hide it again.
                                    btn_procedd.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Snackbar snack = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_LONG);
                                View view = snack.getView();
                                // The Snackbar view's layout params are cast to
                                // FrameLayout.LayoutParams so it can be moved to the top with a 30
                                // pixel margin; the same block repeats for every failed check.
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
     * Requests the valid panna list, passing an empty string argument. On success it replaces
     * digitliststr with the result, builds the suggestion array, attaches it to et_searc and
     * configures the search key. A null body, a false status and a network failure all just show a
     * toast, so the list stays empty.
     */
    public void singupapis() {
        digitliststr.clear();
        Call<PananResponse> call = APIClient.getClient().create(APIInterface.class).singlePannaList("");
        call.enqueue(new Callback<PananResponse>() {
            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    digitliststr = response.body().getDigitList();
                    Arrproname = new String[digitliststr.size()];
                    for (int i = 0; i < digitliststr.size(); i++) {
                        Arrproname[i] = String.valueOf(digitliststr.get(i));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(SinglePannaActivity.this, R.layout.row_autotext, Arrproname);
                    // With a threshold of 1, suggestions appear after the first typed character.
                    et_searc.setThreshold(1);
                    et_searc.setAdapter(adapter);
                    searchbar();
                } else {
                    Toast.makeText(SinglePannaActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(SinglePannaActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the keyboard to numeric with a search action. Pressing search closes the suggestion
     * dropdown and keeps the typed text in str_search. The listener returns true for every action,
     * so none of them falls through to default handling.
     */
    public void searchbar() {

        et_searc.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_searc.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        et_searc.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                et_searc.dismissDropDown();
                str_search = v.getText().toString();
            }
            return true;
        });

    }


    @Override
    public void onClick(View v) {
        // Dispatches clicks for the three views registered in onCreate; any other id is ignored.
        switch (v.getId()) {
            case R.id.backimg:
                onBackPressed();
                break;
            case R.id.btn_add:
                validtion();
                break;

            case R.id.btn_procedd:
                // Submission always goes through the confirm dialog; addBid is called only from
                // its confirm button.
                dialogConfirmBid();
                break;
        }
    }


    /**
     * Shows a progress dialog, then posts all pending bids together with the user and game ids.
     * The dialog is dismissed on a response, on a failure, or if building the request throws.
     */
    private void addBid() {
        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            ArrayList<String> new_list = new ArrayList<>();
            // A single JSONObject is reused for every bid, but its toString is taken on each pass.
            // Because all four keys are overwritten each time, every string in new_list holds only
            // that bid's fields.
            for (AddPointModel data : list) {
                jsonObject1.put("session", data.getSession());
                jsonObject1.put("point", data.getPoint());
                jsonObject1.put("open_panna", data.getOpen_panna());
                jsonObject1.put("close_panna", data.getClose_panna());

                new_list.add(jsonObject1.toString());
            }
            // The payload holds "data", with each bid as a JSON text string, plus "userId" and
            // "gameId".
            jsonObject.put("data", new_list);
            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<SinglePanna> call = apiService.singlePannaBid_v2(jsonObject);
            call.enqueue(new Callback<SinglePanna>() {
                @Override
                public void onResponse(Call<SinglePanna> call, Response<SinglePanna> response) {
                    progress.dismiss();
                    // Any response that has a body, whatever its message, counts as finished: the
                    // message is shown in a toast and the input state is reset.
                    if (response.body() != null) {

                        Toast.makeText(SinglePannaActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        etpoints.setText("");
                        et_searc.setText("");
                        // The local list is cleared only after a response with a body arrives. On
                        // failure or an error without a body it stays, so the bids can be resent.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        btn_procedd.setVisibility(View.GONE);
                        // Reloads the balance from the server, because tvrs was lowered only
                        // locally.
                        checklogin();
                    }
                }

                @Override
                public void onFailure(Call<SinglePanna> call, Throwable t) {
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
        super.onResume();
    }

    @Override
    public void checklogin() {
        SharedPreferences sharedPreferences1 = getSharedPreferences("myprefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        userid = sharedPreferences1.getString("User_ID", "");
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

                    // Replaces both balances and discards the local deductions. When called from
                    // addBid the list is already cleared, so no pending bids remain to be counted.
                    intrs = response.body().getBalanceAvailable();
                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));
                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());
                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    // apply writes asynchronously; the maintenance check below reads the response
                    // directly rather than the preferences.
                    editor.apply();
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(SinglePannaActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        SinglePannaActivity.this.finish();
                    }

                } else {
                    Intent i = new Intent(SinglePannaActivity.this, LoginActivity.class);
                    startActivity(i);
                    SinglePannaActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onItemClick(AddPointModel model, int position) {
        String balance = tvrs.getText().toString();
        int new_balance = Integer.parseInt(balance) + Integer.parseInt(model.getPoint());
        tvrs.setText(new_balance + "");
        list.remove(position);
        adapter.notifyDataSetChanged();
        // Hides the proceed button once no bids are left, so an empty submission cannot be
        // started.
        if (list.size() == 0) {
            btn_procedd.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the summary dialog with the game name, bid count, total points, the balance before
     * (intrs) and the balance after (tvrs). Example: with intrs at 500 and bids of 200 and 100, it
     * shows count 2, total 300, before 500 and after 200.
     */
    public void dialogConfirmBid() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View customLayout = inflater.inflate(R.layout.dailog_confirm_bid, null);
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
        // adapter2 shows the same list instance, not a copy.
        adapter2 = new AddPointsAdapter2(list, this);
        rvDialog.setAdapter(adapter2);

        int total_bid_amount = 0;
        for (AddPointModel addPointModel : list) {
            total_bid_amount += Integer.parseInt(addPointModel.getPoint());
        }

        final AlertDialog dialog = alert.create();
        // requestWindowFeature must come before the dialog is shown, so it sits between create and
        // show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the custom layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        tvGameName.setText(gamename);
        tvTotalBidCount.setText(list.size() + "");
        tvTotalBidAmount.setText(total_bid_amount + "");
        tvBeforeAmount.setText(intrs + "");
        tvAfterAmount.setText(tvrs.getText().toString());

        btnConfirm.setOnClickListener(view -> {
            // The dialog is dismissed first, and then addBid shows its own progress dialog.
            dialog.dismiss();
            addBid();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }


}
