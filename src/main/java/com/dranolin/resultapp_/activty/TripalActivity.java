/*
 * Builds and submits a list of triple-panna bids for one game. On creation it reads the bid limits
 * and balance from the "myprefs" shared preferences and fetches the allowed panna values from the
 * server into the autocomplete field. It also sets the session radio buttons from the
 * "gamesession" extra. Each press of add checks the entry and appends an AddPointModel to list,
 * lowering the balance shown in tvrs, and onItemClick puts a removed row's points back. Proceed
 * opens a confirmation dialog whose confirm calls addBid, and a submit that returns a body
 * triggers checklogin, which reloads balance and limits from the server.
 */
package com.dranolin.resultapp_.activty;

import android.annotation.SuppressLint;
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
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the back, add and proceed clicks itself; onItemClick and checklogin are overrides
 * through which the adapters and the submit callbacks report back to this screen.
 */
public class TripalActivity extends BaseActivity implements View.OnClickListener, CallBackListener {

    EditText etdata, etpoints;
    Button btn_add;
    SharedPreferences preferences;
    ImageView backimg;
    Spinner spiner1;
    ArrayList<Integer> digitlist = new ArrayList<>();
    /**
     * Allowed panna values, replaced by the server list in singupapis; it stays empty until that
     * response arrives, so validtion rejects every entry before then.
     */
    ArrayList<String> digitliststr = new ArrayList<>();
    TextView tvrs;
    AppCompatAutoCompleteTextView et_searc;
    String str_search, userid, gameidsd;
    /**
     * Array copy of digitliststr, built only to feed the autocomplete adapter.
     */
    String[] Arrproname;
    ConstraintLayout cons1;
    AppCompatButton btn_procedd;
    /**
     * intrs is the balance as last read from preferences or the server, without pending bids taken
     * off; minbid and maxbid are inclusive point limits read once in onCreate.
     */
    int intrs, minbid, maxbid;
    RadioButton b1, b2;
    ProgressDialog progress;
    AddPointsAdapter adapter;
    AddPointsAdapter2 adapter2;
    RecyclerView recyclerView;
    /**
     * Pending bids, shared by the main list adapter, the dialog adapter, the dialog totals and
     * both submit methods.
     */
    ArrayList<AddPointModel> list = new ArrayList<>();
    /**
     * gamesession decides whether the Open session may be chosen; gamename is only shown in the
     * confirmation dialog.
     */
    String gamesession, session, gamename;
    String digits;
    boolean isChecked = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tripal);
        backimg = findViewById(R.id.backimg);
        spiner1 = findViewById(R.id.spiner1);
        et_searc = findViewById(R.id.et_searc);
        tvrs = findViewById(R.id.tvrs);
        cons1 = findViewById(R.id.cons1);
        btn_procedd = findViewById(R.id.btn_procedd);
        etpoints = findViewById(R.id.etpoints);
        btn_add = findViewById(R.id.btn_add);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        backimg.setOnClickListener(this);
        btn_procedd.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        etdata = findViewById(R.id.etdata);

        preferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The "" default cannot be parsed and parseInt would throw, so both limit keys must
        // already hold integer text before this screen opens.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));
        gameidsd = getIntent().getStringExtra("gameid");
        gamesession = getIntent().getStringExtra("gamesession");
        gamename = getIntent().getStringExtra("gamename");

        userid = preferences.getString("User_ID", "");

        // Shows the weekday, day, abbreviated month and year in the default locale; the date is
        // only displayed and never sent.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault());
        Date date = new Date();
        String date1 = formatter.format(date);
        etdata.setText(date1);

        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);

        // Same precondition as the limits: "BalanceAvailable" must hold integer text, since
        // validtion and dialogConfirmBid do arithmetic on it and on tvrs.
        intrs = Integer.parseInt(preferences.getString("BalanceAvailable", ""));
        // The fetch is asynchronous, so until it returns successfully every add attempt fails the
        // panna check.
        singupapis();
        // The "gamesession" extra must be present; any value other than "open" (in any case)
        // disables the Open choice and checks Close, so every bid is then recorded as Close.
        if (gamesession.equalsIgnoreCase("open")) {
            b1.setEnabled(true);
        } else {
            b1.setEnabled(false);
            b2.setChecked(true);
        }
        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as listener, so row removals in this list come back through
        // onItemClick.
        recyclerView.setAdapter(adapter = new AddPointsAdapter(list, this));

        setPointValidation();
    }

    // limit the points input to as many characters as the max bid amount has
    private void setPointValidation() {
        String max_bid = preferences.getString("maxBidAmount", "");
        // The cap is the character count of the maximum, e.g. "1000" allows four characters, so
        // 9999 can still be typed and is then caught by the maximum check in validtion.
        etpoints.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});
    }

    /**
     * Checks in this order: the panna is in the server list, points are not empty, points do not
     * exceed the displayed balance, points are at most maxbid, and points are at least minbid. The
     * first failing check shows its own top snackbar. Example with balance 500, min 10 and max
     * 1000: entering 600 fails the balance check and shows the recharge message.
     */
    public void validtion() {

        boolean ans = digitliststr.contains(et_searc.getText().toString());
        String balance_check = tvrs.getText().toString();
        // The balance compared is tvrs, which already has pending bids taken off, so the pending
        // total can never go past the balance.
        int new_intrs = Integer.parseInt(balance_check);


        if (ans) {
            if (!TextUtils.isEmpty(etpoints.getText().toString())) {
                // parseInt throws on text that is not an integer; only the length is limited by
                // setPointValidation.
                int intpoints = Integer.parseInt(etpoints.getText().toString());
                if (intpoints <= new_intrs) {
                    if (maxbid >= intpoints) {
                        if (minbid <= intpoints) {

                            String panna = et_searc.getText().toString();
                            String points = etpoints.getText().toString();

                            if (TextUtils.isEmpty(panna)) {
                                Toast.makeText(TripalActivity.this, "please Add panna", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(points)) {
                                Toast.makeText(TripalActivity.this, "please Add points", Toast.LENGTH_SHORT).show();
                            } else {


                                AddPointModel addPointModel = new AddPointModel();

                                // b1 checked means Open: the panna goes into open_panna with
                                // close_panna empty, and otherwise the reverse.
                                addPointModel.setSession(b1.isChecked() ? "Open" : "Close");
                                addPointModel.setOpen_panna(b1.isChecked() ? panna : "");
                                addPointModel.setClose_panna(b1.isChecked() ? "" : panna);
                                addPointModel.setPoint(points);
                                list.add(addPointModel);

                                String balance = tvrs.getText().toString();
                                // Example: tvrs shows 500 and points is 100, so 400 is shown;
                                // onItemClick adds the 100 back if the row is removed.
                                int new_balance = Integer.parseInt(balance) - Integer.parseInt(points);

                                tvrs.setText("" + new_balance);
                                adapter.notifyDataSetChanged();

                                etpoints.setText("");
                                et_searc.setText("");
                                AlertUtils.hiekeyboard(TripalActivity.this, btn_add);
                                // Proceed appears once a bid is pending; it is hidden when
                                // onItemClick empties the list and after a submit that returns a
                                // body.
                                btn_procedd.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Moves the snackbar to the top with a 30 px margin; the cast relies
                            // on the snackbar's parent laying it out with FrameLayout params, and
                            // the same pattern repeats for every failed check.
                            Snackbar snack = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_SHORT);
                            View view = snack.getView();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                            params.gravity = Gravity.TOP;

                            params.topMargin = 30;
                            view.setLayoutParams(params);
                            snack.show();

                        }
                    } else {

                        // Reached when points exceed maxbid.
                        Snackbar snack = Snackbar.make(cons1, "Maximum Value will be" + maxbid, Snackbar.LENGTH_SHORT);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                        params.gravity = Gravity.TOP;
                        params.topMargin = 30;
                        view.setLayoutParams(params);
                        snack.show();

                    }
                } else {

                    // Reached when points exceed the displayed balance after pending bids.
                    Snackbar snack = Snackbar.make(cons1, "Please Recharge Your Wallet", Snackbar.LENGTH_SHORT);
                    View view = snack.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    view.setLayoutParams(params);
                    snack.show();


                }
            } else {
                // Reached when the points field is empty.
                Snackbar snack = Snackbar.make(cons1, "Please Enter points", Snackbar.LENGTH_SHORT);
                View view = snack.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                params.gravity = Gravity.TOP;
                params.topMargin = 30;
                view.setLayoutParams(params);
                snack.show();

            }
        } else {

            // Reached when the panna is not in the server list, including every time before that
            // list has loaded.
            Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Digit", Snackbar.LENGTH_SHORT);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
        }


    }

    /**
     * Fetches the triple-panna list with an empty argument. On a body with true status, it fills
     * the autocomplete with a threshold of 1, so suggestions start after one character, and then
     * sets up the search action. Any other outcome only shows a toast, leaving the list empty and
     * every entry invalid.
     */
    public void singupapis() {

        // Clears the current list at once; on success the field is pointed at the response's list
        // instead.
        digitliststr.clear();
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<PananResponse> call = apiService.triplePannaList("");
        call.enqueue(new Callback<PananResponse>() {
            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {
                if (response.body() != null && response.body().isStatus()) {

                    digitliststr = response.body().getDigitList();
                    Arrproname = new String[digitliststr.size()];
                    for (int i = 0; i < digitliststr.size(); i++) {
                        Arrproname[i] = String.valueOf(digitliststr.get(i));
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TripalActivity.this, R.layout.row_autotext, Arrproname);
                    et_searc.setThreshold(1);
                    et_searc.setAdapter(arrayAdapter);
                    searchbar();

                } else {
                    Toast.makeText(TripalActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(TripalActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Gives the field a search action and a numeric keyboard through the raw input type. On search
     * it closes the dropdown and keeps the text in str_search. It returns true for every action,
     * so the field never handles the action itself.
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
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to one of the three handlers set in onCreate; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.backimg:
                onBackPressed();
                break;
            case R.id.btn_procedd:
                dialogConfirmBid();
                break;
            case R.id.btn_add:
                validtion();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog and sends every pending bid in one JSON request holding "data",
     * "userId" and "gameId" through the JSON form of triplePannaBid_v2. The dialog is closed on
     * every path: response, failure or exception.
     */
    private void addBid() {
        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        try {

            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject = new JSONObject();

            ArrayList<String> new_list = new ArrayList<>();

            // jsonObject1 is reused for each bid. Its toString() is taken inside the loop, so each entry
            // captures that bid's values. Each bid goes into "data" as a JSON string, not as a
            // nested object.
            for (AddPointModel data : list) {
                jsonObject1.put("session", data.getSession());
                jsonObject1.put("point", data.getPoint());
                jsonObject1.put("open_panna", data.getOpen_panna());
                jsonObject1.put("close_panna", data.getClose_panna());

                new_list.add(jsonObject1.toString());
            }

            // userid comes from preferences and gameidsd from the "gameid" extra.
            jsonObject.put("data", new_list);
            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<SignelDigitResponse> call = apiService.triplePannaBid_v2(jsonObject);
            call.enqueue(new Callback<SignelDigitResponse>() {
                @Override
                public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                    // When a response with a body arrives, the pending list is cleared and proceed
                    // is hidden. On failure or an error without a body only the dialog closes, so
                    // the list stays and can be submitted again.
                    progress.dismiss();
                    if (response.body() != null) {

                        Toast.makeText(TripalActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        etpoints.setText("");
                        et_searc.setText("");
                        list.clear();
                        adapter.notifyDataSetChanged();
                        btn_procedd.setVisibility(View.GONE);
                        checklogin();
                    }
                }

                @Override
                public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                    progress.dismiss();
                }
            });

            Log.d("TAG", "updateInOutStatus: ");

        } catch (Exception e) {
            progress.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Sends at most the first two pending bids as nested objects "bid1" and "bid2" inside a "list"
     * part, next to plain "userId" and "gameId" parts, through the multipart form of
     * triplePannaBid_v2. Bids after the second are not included. The points and digit arguments
     * are not read.
     */
    public void savedigitapi(String points, String digit) {
        HashMap<String, RequestBody> partMap = new HashMap<>();


        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        try {

            JSONObject jsonObject = new JSONObject();
            JSONObject bid1 = new JSONObject();
            JSONObject bid2 = new JSONObject();

            // With an empty list, bid1 stays an empty object and bid2 is left out.
            if (list != null && list.size() > 0) {
                bid1.put("point", list.get(0).getPoint());
                bid1.put("open_panna", list.get(0).getOpen_panna());
                bid1.put("close_panna", list.get(0).getClose_panna());
                bid1.put("session", list.get(0).getSession());

                if (list.size() > 1) {
                    bid2.put("point", list.get(1).getPoint());
                    bid2.put("open_panna", list.get(1).getOpen_panna());
                    bid2.put("close_panna", list.get(1).getClose_panna());
                    bid2.put("session", list.get(1).getSession());
                }
            }


            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);
            jsonObject.put("bid1", bid1);
            // bid2 is only added when a second bid exists, so one pending bid gives a "list" part
            // holding bid1 alone.
            if (list.size() > 1) {
                jsonObject.put("bid2", bid2);
            }

            Log.d("TAG", "updateInOutStatus: " + jsonObject.toString());

            // Each part is sent as a text body under the given name, with the
            // "multipart/form-data" media type.
            partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
            partMap.put("gameId", RequestBody.create(MediaType.parse("multipart/form-data"), gameidsd));
            partMap.put("list", RequestBody.create(MediaType.parse("multipart/form-data"), jsonObject.toString()));


            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<SignelDigitResponse> call = apiService.triplePannaBid_v2(partMap);
            call.enqueue(new Callback<SignelDigitResponse>() {
                @Override
                public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {

                    // On success the inputs are cleared and balance refreshed, but list and the
                    // proceed button are left as they are; on a false status the server message is
                    // shown, or a fallback text when there is no body.
                    if (response.body() != null && response.body().isStatus()) {
                        Toast.makeText(TripalActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        etpoints.setText("");
                        et_searc.setText("");
                        checklogin();


                    } else {
                        Toast.makeText(TripalActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                    }
                    // Closed after either branch, so the dialog ends whatever the status.
                    progress.dismiss();

                }

                @Override
                public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                    progress.dismiss();
                }
            });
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

        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The editor is taken before the call and used inside the callback, where apply writes all
        // keys together.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        userid = sharedPreferences.getString("User_ID", "");

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        final Call<CheclolgResponse> call = apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(final Call<CheclolgResponse> call, final Response<CheclolgResponse> response) {
                if (response.body() == null) {
                    return;
                }

                if (response.body().isStatus()) {
                    editor.putString("maxWithdrawal", String.valueOf(response.body().getMaxWithdrawal()));
                    editor.putString("minWithdrawal", String.valueOf(response.body().getMinWithdrawal()));
                    editor.putString("bettingStatus", response.body().getBettingStatus());
                    editor.putString("BalanceAvailable", String.valueOf(response.body().getBalanceAvailable()));
                    // The stored limits are not copied into minbid and maxbid, so new limits only
                    // take effect the next time onCreate runs.
                    editor.putString("maxBidAmount", response.body().getMaxBidAmount());
                    editor.putString("MinBidAmount", response.body().getMinBidAmount());
                    editor.putString("maxDeposite", response.body().getMaxDeposite());
                    editor.putString("minDeposite", response.body().getMinDeposite());
                    editor.putString("maxTransfer", response.body().getMaxTransfer());
                    editor.putString("transferStatus", response.body().getTransferStatus());
                    editor.putString("withdrawCloseTime", response.body().getWithdrawCloseTime());
                    editor.putString("withdrawOpenTime", response.body().getWithdrawOpenTime());

                    // Both the before-bid balance and the displayed one are set to the server
                    // value, replacing the locally lowered figure.
                    intrs = response.body().getBalanceAvailable();
                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));

                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());
                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    editor.apply();

                    // Checked only after the preferences are saved, so the maintenance screen sees
                    // the fresh values.
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(TripalActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();
                    }
                } else {
                    Intent i = new Intent(TripalActivity.this, LoginActivity.class);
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
    public void onItemClick(AddPointModel addPointModel, int position) {
        String balance = tvrs.getText().toString();
        int new_balance = Integer.parseInt(balance) + Integer.parseInt(addPointModel.getPoint());

        tvrs.setText("" + new_balance);
        list.remove(position);
        adapter.notifyDataSetChanged();

        // With no bids left, proceed is hidden, so an empty list cannot reach the dialog through
        // this path.
        if (list.size() == 0) {
            btn_procedd.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a summary before submitting. Before is intrs and after is the current tvrs text.
     * Example: intrs 500 with bids of 100 and 50 gives a count of 2, a total of 150, before 500
     * and after 350. Confirm closes the dialog and calls addBid; cancel only closes it and keeps
     * the list.
     */
    public void dialogConfirmBid() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final View customLayout = getLayoutInflater().inflate(R.layout.dailog_confirm_bid, null);
        alert.setView(customLayout);

        final TextView tvGameName = customLayout.findViewById(R.id.tvGameName);
        final TextView tvTotalBidCount = customLayout.findViewById(R.id.tvTotalBidCount);
        final TextView tvTotalBidAmount = customLayout.findViewById(R.id.tvTotalBidAmount);
        final TextView tvBeforeAmount = customLayout.findViewById(R.id.tvBeforeAmount);
        final TextView tvAfterAmount = customLayout.findViewById(R.id.tvAfterAmount);
        final Button btnCancel = customLayout.findViewById(R.id.btnCancel);
        final Button btnConfirm = customLayout.findViewById(R.id.btnConfirm);

        RecyclerView rvDialog = customLayout.findViewById(R.id.rvList);
        rvDialog.setLayoutManager(new LinearLayoutManager(this));
        // The dialog list uses the same list object and this activity as listener.
        rvDialog.setAdapter(adapter2 = new AddPointsAdapter2(list, this));

        // The total is summed once when the dialog is built; each point must be integer text.
        int total_bid_amount = 0;
        for (AddPointModel addPointModel : list) {
            total_bid_amount = total_bid_amount + Integer.parseInt(addPointModel.getPoint());
        }

        final AlertDialog dialog = alert.create();

        // Requested before show, where a window feature still takes effect; the transparent
        // background lets the custom layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvGameName.setText(gamename);
        tvTotalBidCount.setText("" + list.size());
        tvTotalBidAmount.setText("" + total_bid_amount);
        tvBeforeAmount.setText("" + intrs);
        tvAfterAmount.setText(tvrs.getText().toString());

        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            addBid();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
