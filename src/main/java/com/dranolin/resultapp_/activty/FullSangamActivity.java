/*
 * Lets the user build a list of full sangam bids, each an open panna, a close panna and a point
 * amount, and then submit them together. onCreate reads the bid limits and balance from the
 * "myprefs" preferences and starts panaapis, whose server list both feeds the autocomplete fields
 * and decides which pannas validtion accepts. validtion appends each accepted bid to the shared
 * list and subtracts its points from the balance shown in tvrs, and onItemClick gives them back.
 * Proceed opens dialogConfirmBid, whose confirm button calls addBid to post the whole list; a
 * reply with a body clears the list and calls checklogin, which reloads balance and limits from
 * the server.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.dranolin.resultapp_.adapter.AddPointsFullSangamAdapter;
import com.dranolin.resultapp_.adapter.AddPointsFullSangamAdapter2;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.interfaces.FullCallBackListener;
import com.dranolin.resultapp_.model.AddPointFullSangamModel;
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

public class FullSangamActivity extends BaseActivity implements View.OnClickListener, FullCallBackListener {

    ImageView backimg;
    String[] panaarr;
    Spinner spiner1;
    ProgressDialog progress;
    Button btn_add;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    EditText etpoints, etdata;
    AppCompatAutoCompleteTextView etopenpanna;
    AppCompatAutoCompleteTextView etclosepanna;
    TextView tvrs;
    AppCompatButton btn_procedd;
    ConstraintLayout cons1;
    String userid, gameidsd, gamesession, gamename, digits, session;
    RadioButton b1, b2;

    /**
     * intrs is the balance as last read from preferences or the server, never reduced by pending
     * bids, so dialogConfirmBid can show it as the before amount while tvrs carries the running
     * after amount. minbid and maxbid bound each single bid.
     */
    int intrs, minbid, maxbid;
    ArrayList<Integer> digitlist = new ArrayList<>();
    ArrayList<String> digitliststr = new ArrayList<>();
    /**
     * Valid pannas, replaced wholesale by panaapis; until that reply arrives the list is empty and
     * every panna fails the validity check in validtion.
     */
    ArrayList<String> Panalist = new ArrayList<>();
    /**
     * Pending bids not yet sent. The main list adapter and the confirm dialog adapter both render
     * this same list, so each change must be followed by notifyDataSetChanged.
     */
    ArrayList<AddPointFullSangamModel> list = new ArrayList<>();

    AddPointsFullSangamAdapter adapter;

    AddPointsFullSangamAdapter2 adapter2;
    boolean isChecked = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_sangam);
        backimg = findViewById(R.id.backimg);
        etopenpanna = findViewById(R.id.etopenpanna);
        spiner1 = findViewById(R.id.spiner1);
        tvrs = findViewById(R.id.tvrs);
        cons1 = findViewById(R.id.cons1);
        etclosepanna = findViewById(R.id.etclosepanna);
        btn_procedd = findViewById(R.id.btn_procedd);
        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this::onClick);
        etpoints = findViewById(R.id.etpoints);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        backimg.setOnClickListener(this::onClick);
        b2.setOnClickListener(this::onClick);
        b1.setOnClickListener(this::onClick);
        btn_procedd.setOnClickListener(this::onClick);
        etdata = findViewById(R.id.etdata);
        preferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        // The limits and balance must already be stored as numeric strings, since Integer.parseInt
        // is applied to the stored text with no fallback.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));

        gameidsd = getIntent().getStringExtra("gameid");
        gamesession = getIntent().getStringExtra("gamesession");
        gamename = getIntent().getStringExtra("gamename");
        userid = preferences.getString("User_ID", "");
        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);
        intrs = Integer.parseInt(preferences.getString("BalanceAvailable", ""));
        String date = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        etdata.setText(date);


        // Starts the asynchronous panna fetch; the rest of onCreate runs before its reply arrives.
        panaapis();


        // The session comes from the launching intent. For any value other than "open" (case
        // ignored), close is preselected and the open button is disabled; validtion makes the same
        // test and rejects every bid in that case.
        if (gamesession.equalsIgnoreCase("open")) {
            b1.setChecked(true);
            b2.setChecked(false);
        } else {
            b1.setChecked(false);
            b2.setChecked(true);
            b1.setEnabled(false);
            b1.setTextColor(getResources().getColor(R.color.gray));
        }
        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddPointsFullSangamAdapter(list, this);
        recyclerView.setAdapter(adapter);


        // Must run after preferences is assigned, because it reads the max bid text from it.
        setPointValidation();

    }

    /**
     * Caps the points field at as many characters as the max bid text has. For example, "10000"
     * allows 5 characters, so up to 99999 can be typed; the real range is enforced in validtion.
     */
    private void setPointValidation() {
        String max_bid = preferences.getString("maxBidAmount", "");
        etpoints.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});
    }

    /**
     * Checks run in a fixed order: open panna, close panna, then points. Each one stops at the
     * first failure with a snackbar pinned near the top of cons1. Only in an open session are the
     * points then compared with the displayed balance, then the maximum, then the minimum.
     * Example: tvrs shows 500, min 10, max 1000; adding 100 leaves 400 shown, so a following 450
     * is refused with the recharge message even though the stored balance is still 500.
     */
    public void validtion() {
        String poinys = etpoints.getText().toString();
        String closepanna = etclosepanna.getText().toString();
        String openpanna = etopenpanna.getText().toString();
        if (openpanna.isEmpty()) {

            Snackbar snack = Snackbar.make(cons1, "Please Open Panna", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        // Membership is exact string matching against the server list, so text that only prefixes
        // a panna is refused.
        if (!Panalist.contains(openpanna)) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Open Panna", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        if (closepanna.isEmpty()) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Close Panna", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        if (!Panalist.contains(closepanna)) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Close Panna", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        if (poinys.isEmpty()) {

            Snackbar snack = Snackbar.make(cons1, "Please Enter Points", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
            return;
        }
        // The session test uses gamesession from the intent, not the radio buttons, so toggling b1
        // and b2 cannot enable bidding.
        if (gamesession.equalsIgnoreCase("open")) {
            int intpoints = Integer.parseInt(etpoints.getText().toString());
            String balance_check = tvrs.getText().toString();
            // The balance read here is the on-screen figure, already reduced by every pending bid
            // in list.
            int new_intrs = Integer.parseInt(balance_check);

            if (intpoints <= new_intrs) {
                if (maxbid >= intpoints) {
                    if (minbid <= intpoints) {

                        AddPointFullSangamModel addPointModel = new AddPointFullSangamModel();
                        addPointModel.setOpen_panna(openpanna);
                        addPointModel.setClose_panna(closepanna);
                        addPointModel.setPoint(poinys);
                        list.add(addPointModel);

                        String balance = tvrs.getText().toString();
                        // Deducts from the displayed balance only; nothing reaches the server
                        // until addBid, and onItemClick adds the points back if the row is
                        // removed.
                        int new_balance = Integer.parseInt(balance) - Integer.parseInt(poinys);
                        tvrs.setText("" + new_balance);

                        adapter.notifyDataSetChanged();
                        etpoints.setText("");
                        etclosepanna.setText("");
                        etopenpanna.setText("");
                        AlertUtils.hiekeyboard(this, btn_add);
                        // Proceed becomes visible as soon as the list holds one entry; onItemClick
                        // and addBid hide it again when the list empties.
                        btn_procedd.setVisibility(View.VISIBLE);
                    } else {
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
            Snackbar snack = Snackbar.make(cons1, "Open Market is Closed", Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
        }
    }


    /**
     * Loads the panna list from the server and wires it into both autocomplete fields. On a false
     * status, a missing body or a network failure, only a toast is shown and Panalist stays empty.
     */
    public void panaapis() {

        Panalist.clear();
        Call<PananResponse> call = APIClient.getClient().create(APIInterface.class).pannaslistapi("");
        call.enqueue(new Callback<PananResponse>() {

            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {

                // A response without a parsed body (an HTTP error) counts as a false status.
                if (response.body() != null && response.body().isStatus()) {

                    // The field is pointed at the server's list, so the earlier clear only matters
                    // while the request is in flight.
                    Panalist = response.body().getDigitList();
                    // ArrayAdapter needs an array of strings, so each entry is copied into panaarr
                    // with String.valueOf.
                    panaarr = new String[Panalist.size()];

                    for (int i = 0; i < Panalist.size(); i++) {


                        panaarr[i] = String.valueOf(Panalist.get(i));


                    }

                    ArrayAdapter<String> pannaAdapter = new ArrayAdapter<String>
                            (FullSangamActivity.this, R.layout.row_autotext, panaarr);

                    // A threshold of 1 shows suggestions from the first typed character; both
                    // fields share one adapter over the same array.
                    etclosepanna.setThreshold(1);
                    etopenpanna.setThreshold(1);


                    //Set adapter to AutoCompleteTextView
                    etclosepanna.setAdapter(pannaAdapter);
                    etopenpanna.setAdapter(pannaAdapter);

                } else {
                    Toast.makeText(FullSangamActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }

            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(FullSangamActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                return;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b1:
                b1.setChecked(true);
                b2.setChecked(false);
                break;
            case R.id.b2:
                b2.setChecked(true);
                b1.setChecked(false);
                break;
            case R.id.backimg:
                onBackPressed();
                break;

            case R.id.btn_add:
                validtion();
                break;

            case R.id.btn_procedd:
                dialogConfirmBid();
                break;

        }
    }

    /**
     * Sends all pending bids in one request through fullSangamBid_v2. The body holds "data" as an
     * array whose entries are JSON strings rather than nested objects, plus userId and gameId. The
     * progress dialog is dismissed on a reply, on a network failure, and when building the JSON
     * throws.
     */
    private void addBid() {
        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject jsonObject1 = new JSONObject();
            ArrayList<String> new_list = new ArrayList<>();

            // One JSONObject is reused. put overwrites the same three keys on each pass, and
            // toString takes a snapshot before the next pass, so each string reflects its own bid.
            // For example, bids of 100 and 50 yield two strings with point "100" and "50".
            for (AddPointFullSangamModel data : list) {
                jsonObject1.put("point", data.getPoint());
                jsonObject1.put("open_panna", data.getOpen_panna());
                jsonObject1.put("close_panna", data.getClose_panna());

                new_list.add(jsonObject1.toString());
            }

            jsonObject.put("data", new_list);
            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);
            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<SignelDigitResponse> call = apiService.fullSangamBid_v2(jsonObject);
            call.enqueue(new Callback<SignelDigitResponse>() {
                @Override
                public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                    // Any response with a body, whatever its status, clears the pending list, hides
                    // proceed and refreshes the balance from the server.
                    progress.dismiss();
                    if (response.body() != null) {
                        Toast.makeText(FullSangamActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        etpoints.setText("");
                        etclosepanna.setText("");
                        etopenpanna.setText("");
                        list.clear();
                        adapter.notifyDataSetChanged();
                        btn_procedd.setVisibility(View.GONE);
                        // checklogin replaces the shown balance with the server's, which now
                        // matches because the pending list has just been emptied.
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
     * Posts a single bid as multipart form fields through fullSangamBid; the digit argument is
     * sent as open_panna. It dismisses the progress field, which only addBid creates, so that
     * dialog must already exist when this is called.
     */
    public void savedigitapi(String points, String digit, String closepanna) {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        // session takes the label of whichever session button is checked.
        if (b1.isChecked()) {
            session = b1.getText().toString();
        } else {
            session = b2.getText().toString();
        }

        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("gameId", RequestBody.create(MediaType.parse("multipart/form-data"), gameidsd));
        partMap.put("point", RequestBody.create(MediaType.parse("multipart/form-data"), points));
        partMap.put("open_panna", RequestBody.create(MediaType.parse("multipart/form-data"), digit));
        partMap.put("close_panna", RequestBody.create(MediaType.parse("multipart/form-data"), closepanna));

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<SignelDigitResponse> call = apiService.fullSangamBid(partMap);
        call.enqueue(new Callback<SignelDigitResponse>() {
            @Override
            public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                // On success only the input fields are cleared and the account is refreshed; list
                // and the displayed deductions are not touched here.
                if (response.body() != null && response.body().isStatus()) {

                    Toast.makeText(FullSangamActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    etpoints.setText("");
                    etclosepanna.setText("");
                    etopenpanna.setText("");
                    checklogin();
                } else {
                    Toast.makeText(FullSangamActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong. Please Try Again"), Toast.LENGTH_SHORT).show();

                }
                progress.dismiss();
            }


            @Override
            public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                Toast.makeText(FullSangamActivity.this, "Something Went Wrong. Please Try Again", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }

    @Override
    public void checklogin() {
        SharedPreferences pref = getSharedPreferences("myprefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        userid = pref.getString("User_ID", "");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // A reply without a body changes nothing and navigates nowhere; onFailure below
                // likewise ignores network errors.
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


                    // Maintenance status "1" opens MainTaincwActivity with the message and
                    // finishes this screen, but the edits below are still applied.
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(FullSangamActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();


                    }
                    editor.apply();
                    // Both intrs and tvrs take the server balance, which drops any deduction shown
                    // for bids still pending in list.
                    intrs = response.body().getBalanceAvailable();
                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));
                } else {

                    // A false status sends the user to the login screen and closes this one.
                    Intent i = new Intent(FullSangamActivity.this, LoginActivity.class);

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

    @Override
    public void onItemClick(AddPointFullSangamModel item, int pos) {
        String balance = tvrs.getText().toString();
        int new_balance = Integer.parseInt(balance) + Integer.parseInt(item.getPoint());
        tvrs.setText("" + new_balance);

        list.remove(pos);
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            btn_procedd.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a summary of the pending bids before sending. The before amount is intrs and the after
     * amount is the current tvrs text. Example: intrs 500 with bids of 100 and 50 shows count 2,
     * total 150 and after 350. Only confirm calls addBid; cancel leaves the list as it is.
     */
    public void dialogConfirmBid() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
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
        rvDialog.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter2 is built over the same list each time the dialog opens.
        adapter2 = new AddPointsFullSangamAdapter2(list, this);
        rvDialog.setAdapter(adapter2);

        int total_bid_amount = 0;
        for (AddPointFullSangamModel addPointModel : list) {
            // Each point string must parse as an integer, which validtion already ensured when
            // adding it.
            total_bid_amount += Integer.parseInt(addPointModel.getPoint());
        }

        AlertDialog dialog = alert.create();
        // The window feature and background are set before dialog.show(), because a window feature
        // has to be requested before the dialog's content is created.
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

        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();

    }
}
