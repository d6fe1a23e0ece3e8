/*
 * Lets a user bid points on one double-panna number in a star-line game. The screen loads the
 * accepted numbers from the server into an auto-complete field, checks the entered number and
 * points, posts the bid, then refreshes the wallet. onCreate reads cached limits and balance from
 * the "myprefs" preferences and starts the list request; the proceed button runs validtion, which
 * on success calls savedigitapi. checklogin runs from onResume and after each accepted bid: it
 * re-reads the account from the server, rewrites those preferences, updates the balance shown and
 * checked against, and can send the user to the login or maintenance screen.
 */
package com.dranolin.resultapp_.starline;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.BaseActivity;
import com.dranolin.resultapp_.activty.LoginActivity;
import com.dranolin.resultapp_.activty.MainTaincwActivity;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarDoubleActivity extends BaseActivity implements View.OnClickListener {
    ImageView backimg;
    Spinner spiner1;
    ConstraintLayout cons1;
    SharedPreferences preferences;
    /**
     * gamesession comes from the launching intent and decides which session button starts checked;
     * digits holds the number text taken at the last validation.
     */
    String gamesession, session, gameidsd, userid, str_search, digits;
    AppCompatButton btn_procedd;
    EditText etpoints;
    /**
     * digitliststr is the server's list of accepted numbers and is the only list validtion checks
     * against; digitlist is not read here.
     */
    ArrayList<Integer> digitlist = new ArrayList<>();
    ArrayList<String> digitliststr = new ArrayList<>();
    /**
     * Created in validtion and dismissed either there on a rejected check or in the savedigitapi
     * callbacks, so savedigitapi must only run after validtion has shown it.
     */
    ProgressDialog progress;
    RadioButton b1, b2;
    AppCompatAutoCompleteTextView et_searc;
    /**
     * intrs is the wallet balance that points are checked against; minbid and maxbid are the
     * inclusive per-bid limits.
     */
    int intrs, minbid, maxbid;
    EditText etdata;
    TextView tvrs;
    /**
     * Array copy of digitliststr, built because the auto-complete adapter is given an array.
     */
    String[] digitArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_double);
        backimg = findViewById(R.id.backimg);
        spiner1 = findViewById(R.id.spiner1);
        cons1 = findViewById(R.id.cons1);
        btn_procedd = findViewById(R.id.btn_procedd);
        etpoints = findViewById(R.id.etpoints);
        et_searc = findViewById(R.id.et_searc);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);


        tvrs = findViewById(R.id.tvrs);
        backimg.setOnClickListener(this);
        b2.setOnClickListener(this);
        b1.setOnClickListener(this);
        btn_procedd.setOnClickListener(this);
        etdata = findViewById(R.id.etdata);

        preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        // The stored limit values must be integer text, as written by checklogin, because
        // Integer.parseInt accepts nothing else; these fields are read only here, so limits
        // refreshed later take effect the next time the screen is created.
        minbid = Integer.parseInt(preferences.getString("MinBidAmount", ""));
        maxbid = Integer.parseInt(preferences.getString("maxBidAmount", ""));

        gameidsd = getIntent().getStringExtra("gameid");
        gamesession = getIntent().getStringExtra("gamesession");

        userid = preferences.getString("User_ID", "");
        String rspoints = preferences.getString("BalanceAvailable", "");
        tvrs.setText(rspoints);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd-MMM-yyyy", Locale.getDefault());
        Date c = new Date();
        String date = format.format(c);
        etdata.setText(date);


        // Starting balance for the checks; checklogin replaces it once its response arrives.
        intrs = Integer.parseInt(preferences.getString("BalanceAvailable", ""));
        // Asynchronous; until its response arrives the accepted list is empty, so any number
        // entered first is rejected as invalid.
        singupapis();

        // An "open" session (any letter case) selects b1; any other value selects b2 and disables
        // and greys b1, leaving only the close option usable.
        if(gamesession.equalsIgnoreCase("open"))
        {
            b1.setChecked(true);
            b2.setChecked(false);
        }
        else {
            b1.setChecked(false);
            b2.setChecked(true);

            b1.setEnabled(false);
            b1.setTextColor(getResources().getColor(R.color.gray));

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: points present, number present,
     * number in the accepted list, points within balance, not above maxbid, not below minbid. Only
     * when all pass is the bid sent.
     */
    public void validtion() {
        String poinys = etpoints.getText().toString();
        digits = et_searc.getText().toString();
        boolean ans = false;

        if (poinys.isEmpty()) {
            Snackbar snackbar = Snackbar.make(cons1, "Please Enter Points", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            sbView.setLayoutParams(params);
            snackbar.show();
        } else if (digits.isEmpty()) {
            Snackbar snackbar = Snackbar.make(cons1, "Please Select Any Digits", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            sbView.setLayoutParams(params);
            snackbar.show();
        } else {
            // Shown before the checks; every rejection branch below dismisses it, while the
            // success path leaves it open until the bid request finishes.
            progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.show(); // Display Progress Dialog
            // Exact string match, so the text must equal an entry from the server list character
            // for character.
            ans = digitliststr.contains(et_searc.getText().toString());
            if (ans == true) {
                int intpoints = Integer.parseInt(etpoints.getText().toString());
                // Example with balance 500, maxbid 1000, minbid 10: points 5 passes the balance
                // and maximum checks but fails the minimum, giving "Minimum Value will be10";
                // points 600 fails the balance check first and asks for a recharge.
                if (intpoints <= intrs) {
                    if (maxbid >= intpoints) {
                        if (minbid <= intpoints) {
                            savedigitapi(poinys, digits);
                        } else {
                            Snackbar snackbar = Snackbar.make(cons1, "Minimum Value will be" + minbid, Snackbar.LENGTH_LONG);
                            View sbView = snackbar.getView();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                            params.gravity = Gravity.TOP;
                            params.topMargin = 30;
                            sbView.setLayoutParams(params);
                            snackbar.show();
                            progress.dismiss();
                        }

                    } else {
                        Snackbar snackbar = Snackbar.make(cons1, "Maximum Value will be" + maxbid, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.topMargin = 30;
                        sbView.setLayoutParams(params);
                        snackbar.show();
                        progress.dismiss();
                    }

                } else {
                    Snackbar snackbar = Snackbar.make(cons1, "Please Recharge Your Wallet", Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.topMargin = 30;
                    sbView.setLayoutParams(params);
                    snackbar.show();
                    progress.dismiss();
                }
            } else {
                Snackbar snackbar = Snackbar.make(cons1, "Please Enter Valid Digit", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.topMargin = 30;
                sbView.setLayoutParams(params);
                snackbar.show();
                Toast.makeText(this, "Please Enter Valid Digit", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        }
    }

    public void singupapis() {
        // Empties the accepted list at once so no earlier entries stay valid while the request is
        // in flight.
        digitliststr.clear();


        Call<PananResponse> call = APIClient.getClient().create(APIInterface.class)
                .doublePannaList("");
        call.enqueue(new Callback<PananResponse>() {
            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // Replaces the list with the server's own list rather than filling the cleared
                    // one.
                    digitliststr = response.body().getDigitList();
                    digitArray = new String[digitliststr.size()];
                    for (int i = 0; i < digitliststr.size(); i++) {
                        digitArray[i] = String.valueOf(digitliststr.get(i));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(StarDoubleActivity.this,
                            R.layout.row_autotext, digitArray);
                    et_searc.setThreshold(1);//will start working from first character
                    et_searc.setAdapter(adapter);
                    // The field's keyboard behaviour is set up only once a good list has arrived;
                    // after an error or failure it keeps its layout defaults.
                    searchbar();
                } else {
                    Toast.makeText(StarDoubleActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(StarDoubleActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void searchbar() {
        // Shows a search action key and a numeric keypad while leaving the field's input type
        // otherwise as set in the layout.
        et_searc.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_searc.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        et_searc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Identifier of the action. This will be either the identifier you supplied,
                // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Closes the suggestion list on the search key and keeps the typed text in
                    // str_search; validtion reads the field directly, not this copy.
                    et_searc.dismissDropDown();
                    str_search = v.getText().toString();

                }
                // Return true if you have consumed the action, else false.
                return true;
            }
        });


    }

    @Override
    public void onClick(View v) {
        // b1 and b2 are kept mutually exclusive by hand, so a click on either one checks it and
        // unchecks the other.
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

                // Same result as the system back key.
                onBackPressed();
                break;
            case R.id.btn_procedd:
                validtion();
                break;
        }
    }

    public void savedigitapi(final String points, String digit) {
        // Sends the bid as multipart text parts: the number as open_panna, the user id, the game
        // id from the intent and the points.
        HashMap<String, RequestBody> partMap = new HashMap<>();
        partMap.put("open_panna", RequestBody.create(MediaType.parse("multipart/form-data"), digit));
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("gameId", RequestBody.create(MediaType.parse("multipart/form-data"), gameidsd));
        partMap.put("point", RequestBody.create(MediaType.parse("multipart/form-data"), points));

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // Uses the same client factory as the list and account calls.
        Call<SignelDigitResponse> call = apiService.doublePannaBid(partMap);
        call.enqueue(new Callback<SignelDigitResponse>() {
            @Override
            public void onResponse(Call<SignelDigitResponse> call, Response<SignelDigitResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    Toast.makeText(StarDoubleActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    et_searc.setText("");
                    etpoints.setText("");
                    // After an accepted bid the inputs are cleared and the account is reloaded so
                    // the shown balance and intrs reflect the deduction.
                    checklogin();

                } else {
                    // A rejected bid shows the server's message when there is a body, otherwise a
                    // generic one; the inputs stay filled so the user can correct them.
                    Toast.makeText(StarDoubleActivity.this, "" + (response.body() != null ? response.body().getMsg() : "Something Went Wrong"), Toast.LENGTH_SHORT).show();
                }
                // Closes the dialog from validtion whether or not the server accepted the bid.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<SignelDigitResponse> call, Throwable t) {
                Toast.makeText(StarDoubleActivity.this, "Something Went Wrong. Please Try Again", Toast.LENGTH_SHORT).show();
                progress.dismiss();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate on first start, so the account is refreshed each time the
        // screen comes to the front.
        checklogin();
    }

    @Override
    public void checklogin() {
        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Re-reads the user id so the check uses whatever is stored now.
        userid = sharedPreferences.getString("User_ID", "");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // An empty body leaves the screen and stored values as they were.
                if (response.body() == null) {
                    return;
                }
                if (response.body().isStatus()) {
                    // Stores the server's limits and balance as strings under the same keys
                    // onCreate parses, so a later onCreate uses these values.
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
                    editor.apply();
                    // Updates the balance used by validtion, so a bid after a recharge or
                    // deduction is checked against the fresh figure.
                    intrs = response.body().getBalanceAvailable();

                    tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));
                    editor.putString("app_share_content", response.body().getApp_share_content());
                    editor.putString("app_link", response.body().getApp_link());
                    editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());
                    // The editor keeps all edits, so this second apply also saves the share text,
                    // link and maintenance message added after the first.
                    editor.apply();
                    // Maintenance status "1" replaces this screen with the maintenance screen,
                    // passing the server's message under "mains".
                    if (response.body().getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(StarDoubleActivity.this, MainTaincwActivity.class);
                        i.putExtra("mains", response.body().getApp_maintainence_msg());
                        startActivity(i);
                        finish();
                    }

                } else {
                    // A false status sends the user to login and closes this screen.
                    Intent i = new Intent(StarDoubleActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }

            }

            // A network failure is ignored, so the cached balance and limits remain in use.
            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
            }
        });

    }
}
