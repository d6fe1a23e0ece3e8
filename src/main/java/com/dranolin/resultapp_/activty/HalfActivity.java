/*
 * Lets a user stage half sangam bids for one game, then submit them together. At creation it reads
 * the balance and bid limits from the shared preferences, and it fetches the valid digit and panna
 * lists from the server to drive the autocomplete fields. Each add runs a chain of checks and
 * appends a bid to an in-memory list, lowering the displayed balance. Removing a row from that
 * list refunds the points. Proceed opens a confirmation dialog, which posts the whole list in one
 * request; after a reply, the balance and limits are refreshed from the server.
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
import android.widget.RadioGroup;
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
import com.dranolin.resultapp_.adapter.AddPointsHalfAdapter;
import com.dranolin.resultapp_.adapter.AddPointsHalfAdapter2;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.interfaces.HalfCallBackListener;
import com.dranolin.resultapp_.model.AddPointHalfSangamModel;
import com.dranolin.resultapp_.model.checklog.CheclolgResponse;
import com.dranolin.resultapp_.model.panas.PananResponse;
import com.dranolin.resultapp_.model.singledigit.SignelDigitResponse;
import com.dranolin.resultapp_.model.singledigit.SinglelistResponse;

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
 * Acts as click listener for its own views, and as the row callback for the staged-bid adapter,
 * which reports removals through onItemClick.
 */
public class HalfActivity extends BaseActivity implements View.OnClickListener, HalfCallBackListener {

    AppCompatButton btn_procedd;
    RadioGroup rgSession;
    RadioButton b1, b2;
    ImageView backimg;
    TextView tvdigits, tvpanna;
    Spinner spiner1;
    String[] Arrproname;
    String str_search, digits;
    AppCompatAutoCompleteTextView et_searc, etclosepanna;
    SharedPreferences preferences;
    /**
     * Raw digits from the server. They are converted into digitliststr, because validation
     * compares them with the typed text as strings.
     */
    ArrayList<Integer> digitlist = new ArrayList<>();
    ArrayList<String> digitliststr = new ArrayList<>();
    /**
     * Panna strings from the server, replaced wholesale when the list arrives. Until then it is
     * empty, so every panna entry fails the validity check.
     */
    ArrayList<String> Panalist = new ArrayList<>();
    RecyclerView recyclerView;
    AddPointsHalfAdapter adapter;
    AddPointsHalfAdapter2 adapter2;
    boolean isChecked = true;
    Button btn_add;
    EditText etpoints, etdata;
    String userid;
    /**
     * Bids staged but not yet sent. The main list, the confirmation dialog and the submit request
     * all read this same list.
     */
    ArrayList<AddPointHalfSangamModel> list=new ArrayList<>();
    ProgressDialog progress;
    String session, gameidsd, gamesession,gamename;
    String[] panaarr;
    /**
     * intrs is the balance before staging, shown as the "before" amount in the dialog. minbid and
     * maxbid bound each single bid, inclusive.
     */
    int intrs,minbid,maxbid;

    /**
     * Holds the running balance as text. Staging a bid subtracts from it, and removing a row adds
     * back to it, so it always reflects the amount left after the staged bids.
     */
    TextView tvrs;
    ConstraintLayout cons1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_half);
        backimg = findViewById(R.id.backimg);
        spiner1 = findViewById(R.id.spiner1);
        cons1 = findViewById(R.id.cons1);
        etclosepanna = findViewById(R.id.etclosepanna);
        btn_procedd = findViewById(R.id.btn_procedd);
        tvrs = findViewById(R.id.tvrs);

        et_searc = findViewById(R.id.et_searc);
        tvdigits = findViewById(R.id.tvdigits);
        tvpanna = findViewById(R.id.tvpanna);
        etpoints = findViewById(R.id.etpoints);

        rgSession = findViewById(R.id.rgSession);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this::onClick);
        preferences = getSharedPreferences("myprefs", MODE_PRIVATE);

        // Integer.parseInt throws on an empty or non-numeric string, so these three preferences
        // must already hold whole numbers before this screen opens.
        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);
        intrs= Integer.parseInt(preferences.getString("BalanceAvailable", ""));
        minbid= Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid= Integer.parseInt(preferences.getString("maxBidAmount", ""));

        backimg.setOnClickListener(this::onClick);

        b2.setOnClickListener(this::onClick);
        b1.setOnClickListener(this::onClick);
        btn_procedd.setOnClickListener(this::onClick);
        etdata = findViewById(R.id.etdata);


        // The game id and session come from the launching intent. gamesession must be non-null,
        // because it is compared with equalsIgnoreCase below.
        gameidsd = getIntent().getStringExtra("gameid");
        gamesession = getIntent().getStringExtra("gamesession");
        gamename = getIntent().getStringExtra("gamename");

        userid = preferences.getString("User_ID", "");

        // Today's date is shown for display only; it is not sent with the bids.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat currentDate = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault());
        Date todayDate = new Date();
        String thisDate = currentDate.format(todayDate);
        etdata.setText(thisDate);

        // Both lists load asynchronously. Until their callbacks run, digit and panna validation
        // rejects every entry.
        singupapis();
        pannaapi();
        // An "open" session enables both radio buttons and starts on Open. Any other value selects
        // Close and disables the Open button.
        if (gamesession.equalsIgnoreCase("open")) {
            b1.setChecked(true);
            tvpanna.setText("Close Panna");
            tvdigits.setText("Open Digit");
            et_searc.setHint("Enter Open Digit");
            etclosepanna.setHint("Enter Close Panna");

        } else {
            b2.setChecked(true);
            b1.setEnabled(false);
            tvpanna.setText("Open Panna");
            tvdigits.setText("Close Digit");
            et_searc.setHint("Enter Close Digit");
            etclosepanna.setHint("Enter Open Panna");

        }

        // Selecting Open relabels the fields only when the session is "open". Selecting Close
        // always switches them to close digit and open panna.
        rgSession.setOnCheckedChangeListener((group, checkedId) -> {
            if (rgSession.getCheckedRadioButtonId() == R.id.b1) {

                if (gamesession.equalsIgnoreCase("open")) {
                    tvpanna.setText("Close Panna");
                    tvdigits.setText("Open Digit");
                    et_searc.setHint("Enter Open Digit");
                    etclosepanna.setHint("Enter Close Panna");

                }
            } else {

                tvpanna.setText("Open Panna");
                tvdigits.setText("Close Digit");
                et_searc.setHint("Enter Close Digit");
                etclosepanna.setHint("Enter Open Panna");

            }

        });

        recyclerView=findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AddPointsHalfAdapter(list,this);
        recyclerView.setAdapter(adapter);

        // limit point input length to the digit count of the max bid
        setPointValidation();
    }

    // point validation
    private void setPointValidation() {
        // The length filter caps the typed points at the number of characters in maxBidAmount. For
        // "10000", that is 5 characters, so at most 99999 can be typed, and the range check in
        // validtion still applies.
        String max_bid = preferences.getString("maxBidAmount", "");
        etpoints.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_bid.trim().length())});

    }

    /**
     * The checks run in a fixed order, and the first failure shows its message and stops: digit
     * empty, panna empty, panna not in the list, points empty. Then come session is open, digit in
     * the list, points within the balance, points at most maxbid, and points at least minbid. For
     * example, with a balance of 500, a max of 1000 and 600 points, the balance check fails first
     * and asks for a recharge.
     */
    public void validtion(){
        String poinys = etpoints.getText().toString();
        String closepanna = etclosepanna.getText().toString();
        digits = et_searc.getText().toString();
        if (digits.isEmpty()) {
            // Each message is shown as a Snackbar moved to the top with a 30 px margin. The cast
            // assumes cons1 places the Snackbar in FrameLayout-type layout params.
            Snackbar snack = Snackbar.make(cons1, "Please Select Any Digits", Snackbar.LENGTH_LONG);
            View view1 = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view1.setLayoutParams(params);
            snack.show();
        }else if(closepanna.isEmpty()){
            Snackbar snack = Snackbar.make(cons1, "Please Enter Close Panna", Snackbar.LENGTH_LONG);
            View view1 = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view1.setLayoutParams(params);
            snack.show();
        }else if(!Panalist.contains(closepanna)){
            Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Close Panna", Snackbar.LENGTH_LONG);
            View view1 = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view1.setLayoutParams(params);
            snack.show();
        } else if (poinys.isEmpty()) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Points", Snackbar.LENGTH_LONG);
            View view1 = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view1.setLayoutParams(params);
            snack.show();


        }
        else{
            // Bids are staged only when the game session is "open". Otherwise the "Open Market is
            // Closed" message is shown, whichever radio button is checked.
            if (gamesession.equalsIgnoreCase("open")){
                boolean ans = digitliststr.contains(et_searc.getText().toString());
                if (ans) {

                    String balance_check = tvrs.getText().toString();
                    // The balance check uses the displayed running balance, not intrs, so bids
                    // already staged reduce what remains available.
                    int new_intrs = Integer.parseInt(balance_check);
                    int intpoints = Integer.parseInt(etpoints.getText().toString());
                    if (intpoints <= new_intrs) {
                        if (maxbid >= intpoints) {
                            if (minbid<= intpoints) {
                                AddPointHalfSangamModel addPointModel=new AddPointHalfSangamModel();
                                // The radio choice decides the pairing: Open stores the digit as
                                // open digit with a close panna, and Close stores the digit as
                                // close digit with an open panna. The unused pair is left as empty
                                // strings.
                                addPointModel.setSession(b1.isChecked()?"Open":"Close");
                                addPointModel.setOpen_digit(b1.isChecked()?digits:"");
                                addPointModel.setClose_panna(b1.isChecked()?closepanna:"");
                                addPointModel.setClose_digit(b1.isChecked()?"":digits);
                                addPointModel.setOpen_panna(b1.isChecked()?"":closepanna);
                                addPointModel.setPoint(poinys);
                                list.add(addPointModel);

                                String balance = tvrs.getText().toString();
                                // For example, a displayed balance of 500 and 100 points leaves
                                // 400 shown. The server balance is unchanged until submission.
                                int new_balance = Integer.parseInt(balance) - Integer.parseInt(poinys);
                                tvrs.setText(new_balance + "");

                                adapter.notifyDataSetChanged();

                                etpoints.setText("");
                                et_searc.setText("");
                                etclosepanna.setText("");

                                // hide keyboard after add bid
                                AlertUtils.hiekeyboard(this, btn_add);

                                // Proceed becomes visible once at least one bid is staged.
                                // onItemClick hides it again when the list empties.
                                btn_procedd.setVisibility(View.VISIBLE);
                            } else {
                                Snackbar snack = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_LONG);
                                View view1 = snack.getView();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                                params.gravity = Gravity.TOP;
                                params.topMargin = 30;
                                view1.setLayoutParams(params);
                                snack.show();
                            }
                        } else {
                            Snackbar snack = Snackbar.make(cons1, "Maximum Value will be" + maxbid, Snackbar.LENGTH_LONG);
                            View view1 = snack.getView();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                            params.gravity = Gravity.TOP;
                            params.topMargin = 30;
                            view1.setLayoutParams(params);
                            snack.show();
                        }

                    } else {
                        Snackbar snack = Snackbar.make(cons1, "Please Recharge Your Wallet", Snackbar.LENGTH_LONG);
                        View view1 = snack.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.topMargin = 30;
                        view1.setLayoutParams(params);
                        snack.show();
                    }

                } else {
                    Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Digit", Snackbar.LENGTH_LONG);
                    View view1 = snack.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    view1.setLayoutParams(params);
                    snack.show();
                }
            }else{
                Snackbar snack = Snackbar.make(cons1, "Open Market is Closed", Snackbar.LENGTH_LONG);
                View view1 = snack.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.topMargin = 30;
                view1.setLayoutParams(params);
                snack.show();
            }

        }

    }
    /**
     * Loads the valid single digits, fills the string list used for validation, and attaches them
     * as autocomplete suggestions that appear after one typed character.
     */
    public void singupapis() {
        digitliststr.clear();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<SinglelistResponse> call = apiInterface.singlelistapi("");

        call.enqueue(new Callback<SinglelistResponse>() {

            @Override
            public void onResponse(Call<SinglelistResponse> call, Response<SinglelistResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // A null body or a false status shows a generic toast and leaves the digit
                    // list empty, so no digit can pass validation.
                    digitlist.addAll(response.body().getDigitList());
                    Arrproname = new String[digitlist.size()];
                    for (int j = 0; j < digitlist.size(); j++) {

                        digitliststr.add(String.valueOf(digitlist.get(j)));
                        Arrproname[j] = String.valueOf(digitlist.get(j));

                    }
                    ArrayAdapter<String> adapterx = new ArrayAdapter<>(HalfActivity.this,
                            R.layout.row_autotext, Arrproname);

                    et_searc.setThreshold(1);
                    et_searc.setAdapter(adapterx);


                    // Search-key handling is set up only after the suggestions exist.
                    searchbar();

                } else {

                    Toast.makeText(HalfActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<SinglelistResponse> call, Throwable t) {
                Toast.makeText(HalfActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }


        });

    }
    /**
     * Loads the valid panna list in the same way as singupapis, and feeds the panna field's
     * autocomplete.
     */
    public void pannaapi() {
        Panalist.clear();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<PananResponse> call = apiInterface.pannaslistapi("");

        call.enqueue(new Callback<PananResponse>() {

            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // The list from the response replaces the field, so the clear above only
                    // matters when the request fails.
                    Panalist = response.body().getDigitList();
                    panaarr = new String[Panalist.size()];
                    for (int j = 0; j < Panalist.size(); j++) {
                        panaarr[j] = String.valueOf(Panalist.get(j));
                    }
                    ArrayAdapter<String> adapterx = new ArrayAdapter<>(HalfActivity.this,
                            R.layout.row_autotext, panaarr);
                    etclosepanna.setThreshold(1);
                    etclosepanna.setAdapter(adapterx);

                } else {

                    Toast.makeText(HalfActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(HalfActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }


        });

    }

    /**
     * Makes the digit field numeric, with a search action key. The listener returns true for every
     * editor action, so none of them reaches the default handling.
     */
    public void searchbar() {
        et_searc.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_searc.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        et_searc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_searc.dismissDropDown();
                    // The dismissed dropdown and the stored text apply only to the search action.
                    str_search = v.getText().toString();
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // b1 and b2 also route here, but they have no case, so their clicks do nothing. The radio
        // group listener handles their label changes.
        switch (v.getId()) {

            case R.id.backimg:
                onBackPressed();
                break;
            case R.id.btn_add:
                {

                    validtion();
                    break;
                }

            case R.id.btn_procedd: {

                dialogConfirmBid();

                break;
            }
        }
    }

    /**
     * Sends all staged bids in one JSON request, with a progress dialog shown until the callback
     * runs or building the request fails.
     */
    private void addBid() {

        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        try {
            JSONObject param = new JSONObject();
            JSONObject obj = new JSONObject();

            ArrayList<String> new_list = new ArrayList<>();

            // One JSONObject is reused for every bid. Each toString call captures its fields
            // before the next iteration overwrites them, so every entry in new_list is a separate
            // serialized bid.
            for (AddPointHalfSangamModel data : list){
                obj.put("point", data.getPoint());
                obj.put("open_digit", data.getOpen_digit());
                obj.put("close_panna", data.getClose_panna());
                obj.put("close_digit", data.getClose_digit());
                obj.put("open_panna", data.getOpen_panna());
                obj.put("session", data.getSession());
                new_list.add(obj.toString());
            }

            // The data field holds the string form of each bid, next to the user and game ids.
            param.put("data", new_list);
            param.put("userId", userid);
            param.put("gameId", gameidsd);

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);

            Call<SignelDigitResponse> call = apiService.halfSangamBid_v2(param);
            call.enqueue(new Callback<SignelDigitResponse>() {
                @Override
                public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                    progress.dismiss();
                    // Any response with a body, whatever its status, shows the server message and
                    // clears the staged list. An error without a body, like onFailure, leaves the
                    // list in place so the bids can be sent again.
                    if (response.body() != null) {

                        Toast.makeText(HalfActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        etpoints.setText("");
                        et_searc.setText("");
                        etclosepanna.setText("");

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
            // If building the JSON fails, the dialog is dismissed and nothing is sent, so the
            // staged list stays.
            progress.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Builds a summary dialog over the staged list: bid count, total points, the balance before
     * staging and the displayed balance after staging. Only Confirm calls addBid.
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
        // A second adapter shares the same list object, so it shows exactly the bids about to be
        // sent.
        adapter2 = new AddPointsHalfAdapter2(list, this);
        rvDialog.setAdapter(adapter2);

        // The total is the sum of the staged points. For example, bids of 100 and 50 give 150.
        int total_bid_amount = 0;
        for (AddPointHalfSangamModel addPointModel : list){
            total_bid_amount += Integer.parseInt(addPointModel.getPoint());
        }

        AlertDialog dialog = alert.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvGameName.setText(gamename);
        tvTotalBidCount.setText("" + list.size());
        tvTotalBidAmount.setText("" + total_bid_amount);
        // The before value is intrs and the after value is the displayed balance. With intrs at
        // 500 and 150 staged, the dialog shows 500 and 350.
        tvBeforeAmount.setText("" + intrs);
        tvAfterAmount.setText(tvrs.getText().toString());

        btnConfirm.setOnClickListener(view -> {
                dialog.dismiss();
                addBid();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    public void savedigitapi(String points, String digit, String closepanna) {
        HashMap<String, RequestBody> partMap = new HashMap<>();

        if (isChecked) {

            session = b1.getText().toString();
            partMap.put("open_digit", RequestBody.create(MediaType.parse("multipart/form-data"), digit));
            partMap.put("close_panna", RequestBody.create(MediaType.parse("multipart/form-data"), closepanna));

        } else {
            partMap.put("close_digit", RequestBody.create(MediaType.parse("multipart/form-data"), digit));
            partMap.put("open_panna", RequestBody.create(MediaType.parse("multipart/form-data"), closepanna));
            session = b2.getText().toString();
        }
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("gameId", RequestBody.create(MediaType.parse("multipart/form-data"), gameidsd));
        partMap.put("session", RequestBody.create(MediaType.parse("multipart/form-data"), session));
        partMap.put("point", RequestBody.create(MediaType.parse("multipart/form-data"), points));

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<SignelDigitResponse> call = apiService.halfSangamBid(partMap);

        call.enqueue(new Callback<SignelDigitResponse>() {
            @Override
            public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    Toast.makeText(HalfActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    etpoints.setText("");
                    et_searc.setText("");
                    etclosepanna.setText("");
                    checklogin();
                } else {
                    Toast.makeText(HalfActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong. Please Try Again"), Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                Toast.makeText(HalfActivity.this, "Something Went Wrong. Please Try Again", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }

        });

    }

    @Override
    public void checklogin() {
        SharedPreferences sp = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Reads the user id again from preferences, overwriting the field before the status
        // request.
        userid = sp.getString("User_ID", "");

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checklohins(userid);

        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // A reply without a body is ignored, leaving the preferences and display as they
                // are.
                if (response.body() == null) {
                    return;
                }

                // A true status stores the limits, balance and app text in the shared preferences,
                // which onCreate reads the next time the screen opens.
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
                     // Both intrs and the displayed balance are reset to the server value, so the
                     // next dialog's "before" amount matches the server.
                     intrs = response.body().getBalanceAvailable();


                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));

                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());
                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    editor.apply();

                    // A maintenance status of "1" opens the maintenance screen with the server
                    // message and closes this one.
                    if(response.body().getMaintainence_status().equalsIgnoreCase("1")){
                        Intent i=new Intent(HalfActivity.this,MainTaincwActivity.class);
                        i.putExtra("mains",response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();
                    }

                } else {
                    // A false status sends the user to login and finishes this screen.
                    Intent i = new Intent(HalfActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();


                }

            }

            // A network failure is ignored, so the displayed balance keeps its locally computed
            // value.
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
     * Called by the adapter when a staged row is removed. It refunds that row's points to the
     * displayed balance before deleting the row.
     */
    @Override
    public void onItemClick(AddPointHalfSangamModel model, int position) {
        String balance = tvrs.getText().toString();
        // For example, a balance of 350 plus a removed bid of 100 shows 450.
        int new_balance = Integer.parseInt(balance) + Integer.parseInt(model.getPoint());
        tvrs.setText(new_balance + "");


        list.remove(position);
        adapter.notifyDataSetChanged();
        // With no bids left, Proceed is hidden, so an empty list cannot be confirmed.
        if(list.size()==0)
        btn_procedd.setVisibility(View.GONE);
    }
}
