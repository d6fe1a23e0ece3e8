/*
 * Screen for queuing and placing single-digit bids on one game. It reads bid limits, balance and
 * user id from the "myprefs" preferences, fetches the allowed digits from the server and checks
 * each entry against that list and the limits before queuing it. Each queued bid is subtracted
 * from the balance shown in tvrs at once, and removing a row adds it back. Proceed opens a
 * confirmation dialog, and confirming sends the whole queue in one request. checklogin then
 * reloads the server balance into both the display and the preferences.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class DigitActivity extends BaseActivity implements View.OnClickListener, CallBackListener {
    Spinner spiner1;
    TextView tv1,tvTitle;
    EditText etdata ,etpoints;
    RadioButton b1,b2;
    ConstraintLayout cons1;
    ImageView backimg;
    String[] Arrproname;
    AddPointsAdapter adapter;
    AddPointsAdapter2 adapter2;
    AppCompatAutoCompleteTextView et_searc;
    String str_search,gameidsd,userid,session,gamesession,gamename;
    AppCompatButton btn_procedd;
    /**
     * Raw digits from the server response; their string forms are copied into digitliststr, which
     * is the list validtion checks entries against.
     */
    ArrayList<Integer> digitlist=new ArrayList<>();
    /**
     * Stays empty until singupapis gets a successful reply, so until then validtion rejects every
     * entry as an invalid digit.
     */
    ArrayList<String> digitliststr=new ArrayList<>();
    /**
     * Running balance after the queued bids have been deducted; validtion, onItemClick and the
     * confirm dialog all read and parse its text as an int.
     */
    TextView tvrs;
    ProgressDialog progress;
    /**
     * intrs is the balance before any queued bids, taken from preferences in onCreate and later
     * from checklogin; minbid and maxbid are the inclusive per-bid limits.
     */
    int intrs,minbid,maxbid;
    Button btn_add;
    boolean isChecked=true;
    String digits;
    SharedPreferences preferences;
    RecyclerView recyclerView;
    /**
     * Bids queued on this screen; the same list backs the main RecyclerView adapter and the
     * confirm dialog's adapter2.
     */
    ArrayList<AddPointModel> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digit);
        tvrs=findViewById(R.id.tvrs);
        spiner1=findViewById(R.id.spiner1);
        cons1=findViewById(R.id.cons1);
        btn_procedd=findViewById(R.id.btn_procedd);
        etpoints=findViewById(R.id.etpoints);
        tv1=findViewById(R.id.tv1);
        b1=findViewById(R.id.b1);
        b2=findViewById(R.id.b2);
        btn_procedd.setOnClickListener(this::onClick);
        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this::onClick);
        etdata =findViewById(R.id.etdata);
        et_searc =findViewById(R.id.et_searc);
        backimg =findViewById(R.id.backimg);
        backimg.setOnClickListener(v -> onBackPressed());
        preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        // Both limits come from preference strings that checklogin writes, so they are only as
        // current as the last successful check.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));
        gameidsd=getIntent().getStringExtra("gameid");
        gamesession=getIntent().getStringExtra("gamesession");
        gamename=getIntent().getStringExtra("gamename");
        userid=preferences.getString("User_ID","");
        String rspoints=preferences.getString("BalanceAvailable", "");
        // Parsed separately from rspoints so intrs keeps the starting balance while tvrs text is
        // later changed as bids are queued and removed.
        intrs = Integer.parseInt((preferences.getString("BalanceAvailable", "")));
        tvrs.setText(rspoints);

        String date = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        etdata.setText(date);

        // Starts the asynchronous digit-list fetch; the autocomplete adapter and search handling
        // are only attached when it succeeds.
        singupapis();

        // In an open session both radio buttons are usable; otherwise the Open option is disabled
        // and Close is checked, so every bid queued by validtion records the Close session.
        if(gamesession.equalsIgnoreCase("open")){
            b1.setEnabled(true);
        }else {
            b1.setEnabled(false);
            b2.setChecked(true);
        }
        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AddPointsAdapter(list,this);
        recyclerView.setAdapter(adapter);


        setPointValidation();
    }
    /**
     * Caps how many characters the points field accepts at the digit count of the max bid text,
     * e.g. "10000" allows five digits, so up to 99999 can be typed and validtion still rejects
     * anything above maxbid.
     */
    private void setPointValidation() {
        String max_bid = preferences.getString("maxBidAmount", "");
        etpoints.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(max_bid.trim().length())
        });
    }
    /**
     * Checks one entry and queues it as a bid. The checks run in order: the digit must be in the
     * server list, points must be present, then no more than the displayed balance, no more than
     * maxbid and at least minbid. The first check that fails shows its own message in a top-placed
     * Snackbar. For example, with a balance of 500, limits of 10 and 1000 and 100 points, the bid
     * is added and the display drops to 400.
     */
    public void validtion(){
        boolean ans= digitliststr.contains(et_searc.getText().toString());
        String balance_check=tvrs.getText().toString();
        // Compares against the already reduced display balance rather than intrs, so the total of
        // all queued bids cannot exceed the balance.
        int new_intrs = Integer.parseInt(balance_check);
        if(ans==true){
            if(!TextUtils.isEmpty(etpoints.getText().toString())){
                int intpoints = Integer.parseInt(etpoints.getText().toString());
                if (intpoints<=new_intrs){
                    if (maxbid>=intpoints){
                        if (minbid<=intpoints){
                            String panna = et_searc.getText().toString();
                            String points = etpoints.getText().toString();
                            if (TextUtils.isEmpty(panna)) {
                                Toast.makeText(this, "please Add panna", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(points)) {
                                Toast.makeText(this, "please Add points", Toast.LENGTH_SHORT).show();
                            } else {
                                AddPointModel addPointModel = new AddPointModel();
                                // The checked radio button decides where the digit goes: Open puts
                                // it in open_panna, Close puts it in close_panna, and the other
                                // field is left empty.
                                addPointModel.setSession(b1.isChecked()?"Open":"Close");
                                addPointModel.setOpen_panna(b1.isChecked()? panna : "");
                                addPointModel.setClose_panna(b1.isChecked()? "" :panna);
                                addPointModel.setPoint(points);
                                list.add(addPointModel);

                                String balance = tvrs.getText().toString();
                                // Deducted locally only; nothing reaches the server until the
                                // queue is confirmed in addBid.
                                int new_balance = Integer.parseInt(balance) - Integer.parseInt(points);
                                tvrs.setText(""+new_balance);

                                adapter.notifyDataSetChanged();
                                etpoints.setText("");
                                et_searc.setText("");
                                AlertUtils.hiekeyboard(this,btn_add);
                                // Proceed becomes visible once at least one bid is queued;
                                // onItemClick hides it again when the queue becomes empty.
                                btn_procedd.setVisibility(View.VISIBLE);

                            }
                        }else {
                            Snackbar snack = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_LONG);
                            View view = snack.getView();
                            // The Snackbar view's layout params are cast to FrameLayout params so
                            // that gravity and top margin can move it to the top of the screen;
                            // every branch below repeats this.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                            params.gravity = Gravity.TOP;
                            params.topMargin = 30;
                            view.setLayoutParams(params);
                            snack.show();
                        }
                    }else {
                        Snackbar snack = Snackbar.make(cons1,"Maximum Value will be"+maxbid,Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.topMargin =30;
                        view.setLayoutParams(params);
                        snack.show();
                    }
                }else {
                    Snackbar snack = Snackbar.make(cons1,"Please Recharge Your Wallet",Snackbar.LENGTH_LONG);
                    View view = snack.getView();
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin =30;
                    view.setLayoutParams(params);
                    snack.show();
                }
            }else {
                Snackbar snack = Snackbar.make(cons1,"Please Enter points",Snackbar.LENGTH_LONG);
                View view = snack.getView();
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.topMargin =30;
                view.setLayoutParams(params);
                snack.show();
            }
        }else {
            Snackbar snack = Snackbar.make(cons1,"Please Enter Valid Digit",Snackbar.LENGTH_LONG);
            View view = snack.getView();
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin =30;
            view.setLayoutParams(params);
            snack.show();
        }
    }

    /**
     * Loads the allowed digits from the server and fills both digitliststr, for validation, and
     * Arrproname, for the autocomplete dropdown. A threshold of 1 shows suggestions after a single
     * typed character. searchbar is called only after a successful reply.
     */
    public void singupapis(){
        digitliststr.clear();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<SinglelistResponse> call =apiInterface.singlelistapi("");
        call.enqueue(new Callback<SinglelistResponse>() {
            @Override
            public void onResponse(Call<SinglelistResponse> call, Response<SinglelistResponse> response) {
                if(response.body() != null && response.body().isStatus()){
                    digitlist.addAll(response.body().getDigitList());
                    Arrproname = new String[digitlist.size()];
                    for (int i=0; i<digitlist.size(); i++){
                        digitliststr.add(String.valueOf(digitlist.get(i)));
                        Arrproname[i] = String.valueOf(digitlist.get(i));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(DigitActivity.this, R.layout.row_autotext, Arrproname);
                    et_searc.setThreshold(1);
                    et_searc.setAdapter(adapter);
                    searchbar();
                }else {
                    Toast.makeText(DigitActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<SinglelistResponse> call, Throwable t) {
                Toast.makeText(DigitActivity.this,"Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Makes the search field numeric with a search action key. Pressing search closes the
     * suggestion dropdown and stores the text in str_search. Every editor action returns true, so
     * each one is consumed.
     */
    public void searchbar(){
        et_searc.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_searc.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        et_searc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    et_searc.dismissDropDown();
                    str_search=v.getText().toString();
                }
                return true;
            }
        });
    }

    /**
     * Both buttons were registered in onCreate with this method: add runs validation and queuing,
     * and proceed opens the confirmation dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add:
               validtion();
                break;
            case R.id.btn_procedd:
                dialogConfirmBid();
                break;
        }
    }

    /**
     * Sends every queued bid in one request while a progress dialog is shown. The dialog is
     * dismissed on reply, on failure and on a JSON exception. On failure the queue and the locally
     * reduced balance stay as they were.
     */
    private void addBid() {
        progress=new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // One object is reused for all bids, but toString is called on each pass, so every
            // list entry keeps the text of its own bid.
            JSONObject jsonObject1 = new JSONObject();
            ArrayList<String> new_list = new ArrayList<>();
            for (AddPointModel data : list){

                jsonObject1.put("point",data.getPoint());
                jsonObject1.put("open_digit",data.getOpen_panna());
                jsonObject1.put("close_digit",data.getClose_panna());
                jsonObject1.put("session",data.getSession());

                new_list.add(jsonObject1.toString());
            }
            // The payload holds the bid strings under "data" together with the user and game ids.
            jsonObject.put("data", new_list);
            jsonObject.put("userId", userid);
            jsonObject.put("gameId", gameidsd);


            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<SignelDigitResponse> call = bidCall(apiService, jsonObject);
            call.enqueue(new Callback<SignelDigitResponse>() {
                @Override
                public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                    // The queue is cleared whenever the reply has a body, whatever its status.
                    progress.dismiss();
                    if (response.body() != null) {
                        Toast.makeText(DigitActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        etpoints.setText("");
                        et_searc.setText("");
                        // The queue is cleared and proceed hidden once any reply with a body
                        // arrives; checklogin then replaces the local balance with the server's.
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


    /** The request that carries the queued bids: single digits here, jodis in JodiDigitActivity. */
    Call<SignelDigitResponse> bidCall(APIInterface apiService, JSONObject jsonObject) {
        return apiService.singleDigitBid_v2(jsonObject);
    }

    /**
     * Places one bid right away as a multipart form instead of going through the queue. The
     * checked radio button decides whether the digit is sent as open_digit or close_digit, and its
     * label is sent as the session. A successful reply shows an alert, and closing it clears the
     * inputs and refreshes the balance through checklogin. Any other reply or a failure shows a
     * toast.
     */
    public void savedigitapi(String points,String digit){
        HashMap<String, RequestBody> partMap = new HashMap<>();
        if(b1.isChecked()){
            session=b1.getText().toString();
            partMap.put("open_digit", RequestBody.create(MediaType.parse("multipart/form-data"), digit));

        }else {
            session=b2.getText().toString();
            partMap.put("close_digit", RequestBody.create(MediaType.parse("multipart/form-data"), digit));
        }
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("gameId", RequestBody.create(MediaType.parse("multipart/form-data"), gameidsd));
        partMap.put("point", RequestBody.create(MediaType.parse("multipart/form-data"), points));
        partMap.put("session", RequestBody.create(MediaType.parse("multipart/form-data"), session));

        APIInterface apiService= APIClient.getClient().create(APIInterface.class);
        Call<SignelDigitResponse> call = apiService.singledigitgame(partMap);
        call.enqueue(new Callback<SignelDigitResponse>() {
            @Override
            public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                if (response.body() != null && response.body().isStatus()){
                    AlertUtils.showAlert(DigitActivity.this,R.string.info, response.body().getMsg(),getString(R.string.ok),new  DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            etpoints.setText("");
                            et_searc.setText("");
                            checklogin();
                        }

                    });
                }else {
                    Toast.makeText(DigitActivity.this,""+ (response.body() != null ? response.body().getMsg() : "Something Went Wrong. Please Try Again"), Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
            }
            @Override
            public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                Toast.makeText(DigitActivity.this,"Something Went Wrong. Please Try Again", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }
    @Override
    public void checklogin() {
        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        userid = sharedPreferences.getString("User_ID", "");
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
                    editor.putString("maxBidAmount",response.body().getMaxBidAmount());
                    editor.putString("MinBidAmount",response.body().getMinBidAmount());
                    editor.putString("maxDeposite",response.body().getMaxDeposite());
                    editor.putString("minDeposite",response.body().getMinDeposite());
                    editor.putString("maxTransfer",response.body().getMaxTransfer());
                    editor.putString("transferStatus",response.body().getTransferStatus());
                    editor.putString("withdrawCloseTime",response.body().getWithdrawCloseTime());
                    editor.putString("withdrawOpenTime",response.body().getWithdrawOpenTime());
                    editor.putString("app_share_content",response.body().getApp_share_content());
                    editor.putString("app_link",response.body().getApp_link());
                    editor.putString("App_maintainence_msg",response.body().getApp_maintainence_msg());
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(DigitActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();
                    }
                    // Applied after the maintenance check, so the new values are saved even when
                    // that branch has already started another screen.
                    editor.apply();
                    // Replaces both the starting balance and the display with the server value,
                    // dropping any local deductions. addBid clears the queue before calling this,
                    // so the two stay in step.
                    intrs=response.body().getBalanceAvailable();
                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));
                } else {
                    Intent i = new Intent(DigitActivity.this, LoginActivity.class);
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
    public void onItemClick(AddPointModel model, int position) {
        String balance = tvrs.getText().toString();
        int new_balance = Integer.parseInt(balance) + Integer.parseInt(model.getPoint());
        tvrs.setText("" + new_balance);
        list.remove(position);
        adapter.notifyDataSetChanged();
        if (list.size() == 0){
            btn_procedd.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a summary of the queue before it is sent. The list reuses the queue through a second
     * adapter and the total sums every bid's points, e.g. bids of 100 and 50 give 150. The before
     * amount is intrs and the after amount is the reduced display text. Confirm closes the dialog
     * and calls addBid, while cancel only closes it and keeps the queue.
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
        adapter2=new AddPointsAdapter2(list,this);
        rvDialog.setAdapter(adapter2);

        int total_bid_amount = 0;
        for (AddPointModel addPointModel : list){
            total_bid_amount = total_bid_amount + Integer.parseInt(addPointModel.getPoint());
        }

        AlertDialog dialog = alert.create();
        // No title bar and a transparent background, so the inflated layout draws its own frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvGameName.setText(gamename);
        tvTotalBidCount.setText(""+list.size());
        tvTotalBidAmount.setText(""+total_bid_amount);
        tvBeforeAmount.setText(""+intrs);
        tvAfterAmount.setText(tvrs.getText().toString());

        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            addBid();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

}
