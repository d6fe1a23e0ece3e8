/*
 * Takes a deposit amount and pays it over UPI, then records the deposit with the server. On
 * create, the deposit limits and balance are read from the "myprefs" preferences, and the UPI list
 * request fills upi_id with the payee id. The preset buttons only fill the amount field; the
 * proceed button runs validate(), which checks the limits and then calls startUpiPayment(). That
 * method builds an IndiUpi request with a time-based order id and registers this activity as its
 * status listener. On success, adFundWallet() sends the order id, amount and transaction id to the
 * server, and on a positive reply it adds the amount to the stored balance and closes the screen
 * after an alert.
 */
package com.dranolin.resultapp_.activty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.gpfreetech.IndiUpi.IndiUpi;
import com.gpfreetech.IndiUpi.entity.TransactionResponse;
import com.gpfreetech.IndiUpi.listener.PaymentStatusListener;
import com.gpfreetech.IndiUpi.ui.adapter.AppsAdapter;
import com.dranolin.resultapp_.AlertUtils;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.adapter.RecyclerViewClickListener;
import com.dranolin.resultapp_.adapter.UpiListAdpter;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.AddfindResponse;
import com.dranolin.resultapp_.model.upilist.Response;
import com.dranolin.resultapp_.model.upilist.UpiListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

public class AddFundsActivity extends BaseActivity implements View.OnClickListener, RecyclerViewClickListener, PaymentStatusListener {
    RecyclerView recpis;
    ProgressDialog progress;
    UpiListAdpter upiListAdpter;

    ConstraintLayout cons1;
    EditText etdata;
    ImageView img_gst, backimg;
    RadioGroup radioAppChoice;
    /**
     * whats holds the contact number read from preferences; it is shown on screen and used to
     * build the chat link.
     */
    String stating = "false", whats;

    Button btn100, btn200, btn500, btn1000, btn2000, btn5000, btn10000;
    ArrayList<UpiListItem> upiList = new ArrayList<>();
    AppCompatButton btn_procedd;
    /**
     * The deposit limits and the balance are parsed from preferences in onCreate, and validate()
     * compares the entered amount against mindepo and maxdepo.
     */
    int maxdepo, mindepo, balanace;
    SharedPreferences sharedPreferences;
    private Integer ActivityRequestCode = 1;
    ArrayList<String> upipacker = new ArrayList<>();
    String packagess;
    String upiid;
    TextView whtsapp;
    /**
     * Each payment sets these fields. For an entry of "500", amount1 holds "500" for the balance
     * sum and amount holds "500.00" for the UPI and server calls. orderId is the generated
     * transaction id, and upi_id is the payee id from the UPI list reply.
     */
    String amount1 = "", orderId = "", upi_id = "", amount;
    LinearLayout imgsort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_funds);

        recpis = findViewById(R.id.recpis);
        cons1 = findViewById(R.id.cons1);
        etdata = findViewById(R.id.etdata);

        img_gst = findViewById(R.id.imgattch);
        btn_procedd = findViewById(R.id.btn_procedd);
        radioAppChoice = findViewById(R.id.radioAppChoice);


        btn100 = findViewById(R.id.btn100);
        btn200 = findViewById(R.id.btn200);
        btn500 = findViewById(R.id.btn500);
        btn1000 = findViewById(R.id.btn1000);
        btn2000 = findViewById(R.id.btn2000);
        btn5000 = findViewById(R.id.btn5000);
        btn10000 = findViewById(R.id.btn10000);
        backimg = findViewById(R.id.backimg);
        imgsort = findViewById(R.id.imgsort);
        whtsapp = findViewById(R.id.whtsapp);


        // Each of these method references sends the click to the single onClick switch, which
        // tells the buttons apart by view id.
        img_gst.setOnClickListener(this::onClick);
        btn100.setOnClickListener(this::onClick);
        btn200.setOnClickListener(this::onClick);
        btn500.setOnClickListener(this::onClick);
        btn1000.setOnClickListener(this::onClick);
        btn2000.setOnClickListener(this::onClick);
        btn5000.setOnClickListener(this::onClick);
        btn10000.setOnClickListener(this::onClick);
        btn_procedd.setOnClickListener(this::onClick);
        backimg.setOnClickListener(v -> onBackPressed());


        sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // These keys must already hold integer strings when the screen opens, because
        // Integer.parseInt throws on the empty default. They are written by
        // BaseActivity.checklogin().
        mindepo = Integer.parseInt(sharedPreferences.getString("minDeposite", ""));
        balanace = Integer.parseInt(sharedPreferences.getString("BalanceAvailable", ""));
        maxdepo = Integer.parseInt(sharedPreferences.getString("maxDeposite", ""));
        // The request is asynchronous, so upi_id stays empty until its reply arrives, and
        // validate() refuses to start a payment while it is empty.
        singupapis();
        setPointValidation();

        sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        whats = sharedPreferences.getString("WHATS_APP_NUMBER", "");
        whtsapp.setText(whats);

        imgsort.setOnClickListener(v -> {
            // Builds a chat link from the stored number, with a text parameter of blank spaces,
            // and opens it with an ACTION_VIEW intent.
            String url = "https://wa.me/" + whats + "/?text=" + "  ";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });
    }

    /**
     * Caps how many characters the amount field accepts at the length of the stored maxBidAmount
     * string. A stored value of "10000" allows five digits, so 99999 is the largest value that can
     * be typed. An empty stored value gives a limit of zero characters.
     */
    private void setPointValidation() {
        String max_bid = sharedPreferences.getString("maxBidAmount", "");
        etdata.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(max_bid.trim().length())
        });

    }

    /**
     * The checks run in a fixed order: a blank field, then the maximum, then the minimum, then the
     * presence of a payee UPI id. Only an amount that passes all of them starts the payment.
     */
    public void validate() {
        String ppoins = etdata.getText().toString();
        if (TextUtils.isEmpty(ppoins)) {
            Toast.makeText(this, "Amount can't be blank", Toast.LENGTH_SHORT).show();
            return;
        }

        // The field is known to be non-empty at this point, and the length filter limits how many
        // digits it can hold.
        int intppoins = Integer.parseInt(etdata.getText().toString());
        if (ppoins.isEmpty()) {
            Snackbar snack = Snackbar.make(cons1, "Please Enter Points", Snackbar.LENGTH_SHORT);
            View view = snack.getView();
            // The cast expects the snackbar view to carry FrameLayout layout params. Gravity TOP
            // with a top margin of 30 pixels moves the message from the bottom of the screen to
            // the top.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
        } else if (intppoins > maxdepo) {
            Snackbar snack = Snackbar.make(cons1, "Maximum Deposit Amount is" + maxdepo, Snackbar.LENGTH_SHORT);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
        } else if (intppoins < mindepo) {
            Snackbar snack = Snackbar.make(cons1, "Minimum Deposit Amount is" + mindepo, Snackbar.LENGTH_SHORT);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.topMargin = 30;
            view.setLayoutParams(params);
            snack.show();
        } else {
            Log.e("TAG", "validate: " + upi_id);
            if (!TextUtils.isEmpty(upi_id)) {
                // A fresh dialog is made for each payment attempt; the transaction callbacks
                // dismiss it whatever the outcome.
                progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                progress.setTitle("Loading");
                progress.setMessage("Wait while loading...");
                progress.show();
                startUpiPayment();
            } else {
                Toast.makeText(this, "Something went wrong in upi", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The preset buttons only overwrite the amount text, and the user must still press
        // proceed, which is the only case that runs validation.
        switch (v.getId()) {
            case R.id.btn100:
                etdata.setText("100");
                break;

            case R.id.btn200:
                etdata.setText("200");
                break;

            case R.id.btn500:
                etdata.setText("500");
                break;

            case R.id.btn1000:
                etdata.setText("1000");
                break;

            case R.id.btn2000:
                etdata.setText("2000");
                break;

            case R.id.btn5000:
                etdata.setText("5000");
                break;

            case R.id.btn10000:
                etdata.setText("10000");
                break;

            case R.id.btn_procedd:
                validate();
                break;
        }
    }

    public void singupapis() {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);

        Call<Response> call = apiService.upilist("userid");
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // An empty list is treated like a failed reply. Otherwise the first entry's UPI id
                // becomes the payee for every payment made from this screen.
                if (response.body() != null && response.body().isStatus() && !response.body().getUpiList().isEmpty()) {
                    upiList = response.body().getUpiList();
                    upi_id = response.body().getUpiList().get(0).getUpiId();
                } else {
                    Toast.makeText(AddFundsActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                Toast.makeText(AddFundsActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void vdclick() {
        upiListAdpter.setClickListener(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the selected value and looks up the package of the entry at that position in upiList,
     * so position must be a valid index into the list returned by the server.
     */
    @Override
    public void itemclick(String type, int position, int child_position) {
        upiid = type;
        packagess = upiList.get(position).getPackages();
    }

    @Override
    public void itemlikeclick(String type, int position, int child_position) {

    }

    /**
     * Reads the package name that IndiUpi's AppsAdapter keeps in its static payment_type field.
     * The two known package names map to their own labels, and every other value falls back to the
     * last label.
     */
    public void adFundWallet(String t_id) {
        String type;
        if (AppsAdapter.payment_type.trim().equalsIgnoreCase("com.phonepe.app")){
            type = "PHONEPE";
        }else if (AppsAdapter.payment_type.trim().equalsIgnoreCase("net.one97.paytm")){
            type = "PAYTM";
        }else {
            type = "GOOGLEPAY";
        }

        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String userid = sharedPreferences.getString("User_ID", "");

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // Sends the same order id and the same decimal amount, such as "500.00", that were placed
        // in the UPI request, together with the transaction id taken from the payment result.
        Call<AddfindResponse> call = apiService.addFundApi(userid, amount, orderId, type, t_id);
        call.enqueue(new Callback<AddfindResponse>() {
            @Override
            public void onResponse(Call<AddfindResponse> call, retrofit2.Response<AddfindResponse> response) {
                // The dialog is dismissed before the branch, so neither the success path nor the
                // error path leaves it on screen.
                progress.dismiss();
                if (response.body() != null && response.body().isStatus()) {
                    // The editor comes from the preferences object fetched in the enclosing
                    // method, which is the same "myprefs" file that is re-read on the next line.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                    String anvaialbeblance = sharedPreferences.getString("BalanceAvailable", "");
                    int avail_int = 0, amount_new_int = 0;
                    if (!TextUtils.isEmpty(anvaialbeblance)) {
                        avail_int = Integer.parseInt(anvaialbeblance);
                    }
                    if (!TextUtils.isEmpty(amount1)) {
                        amount_new_int = Integer.parseInt(amount1);
                    }
                    // An empty value counts as zero. A stored balance of "250" plus an amount1 of
                    // "500" gives a total of 750, which is saved back as the string "750".
                    int total = amount_new_int + avail_int;

                    editor.putString("BalanceAvailable", "" + total);
                    editor.apply();

                    // Pressing OK on the alert both dismisses it and closes the screen.
                    AlertUtils.showAlert(AddFundsActivity.this,
                            R.string.info, response.body().getMsg(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            });
                } else {
                    // Shows the server's message when a body exists, and the generic text when it
                    // does not.
                    Toast.makeText(AddFundsActivity.this, response.body() != null ? response.body().getMsg() : "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddfindResponse> call, Throwable t) {
                Toast.makeText(AddFundsActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }

    private void startUpiPayment() {

        /**
         * Create instance of AppCompatActivity in IndiUpi Builder
         * like (AppCompatActivity.this), (MainActivity.this)
         *
         * add upi ID
         * add payee name
         * add transaction ref id or order id
         * add transaction id or order id
         * add description about the transaction
         * add amount
         */

        Date c = Calendar.getInstance().getTime();
        // Produces the order id as "TNX" followed by fourteen digits in day, month, year, hour,
        // minute and second order. Because the resolution is one second, two payments started in
        // the same second get the same id.
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
        String formattedDate = df.format(c);
        orderId = "TNX" + formattedDate;
        amount1 = etdata.getText().toString();
        amount = etdata.getText().toString() + ".00";
        String payeeVpa = upi_id;
        upiid = upi_id;
        String payeeName = "Kalyan Online Matka Results App";
        String transactionId = orderId;
        String transactionRefId = orderId;
        String description = "Payment Upi";


        // The same order id serves as both the transaction id and the reference id. The status
        // listener is set before pay() so that the outcome callbacks reach this activity.
        IndiUpi indiUpi = new IndiUpi.Builder().with(this)
                .setPayeeVpa(payeeVpa)
                .setAmount(amount)
                .setPayeeName(payeeName)
                .setDescription(description)
                .setTransactionId(transactionId)
                .setTransactionRefId(transactionRefId)
                .build();

        /**
         * set Callback listener for all transaction status realeted to this
         * transaction.
         */
        indiUpi.setPaymentStatusListener(this);

        /**
         * pay() method to start payment from here
         */
        indiUpi.pay();
    }

    /**
     * Left empty; this class acts only through the success, submitted, failed and cancelled
     * callbacks.
     */
    @Override
    public void onTransactionCompleted(TransactionResponse transactionDetails) {


    }

    /**
     * The payment dialog is dismissed first, because adFundWallet() opens its own dialog for the
     * server call.
     */
    @Override
    public void onTransactionSuccess(TransactionResponse transactionDetails) {
        // Transaction Successful
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
        toast("Transaction Successful");
        adFundWallet(transactionDetails.getTransactionId());

    }

    /**
     * A pending result only closes the dialog and shows a message. No server call is made, so the
     * stored balance is not changed.
     */
    @Override
    public void onTransactionSubmitted() {
        // Transaction Pending
        toast("Transaction Pending or not Submitted yet");
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }

    }

    /**
     * A failure only closes the dialog and shows a message; the wallet is not updated.
     */
    @Override
    public void onTransactionFailed() {
        // Transaction Failed
        toast("Transaction Failed");
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }

    }

    /**
     * A cancel is handled the same way as a failure: the dialog closes and no server call is made.
     */
    @Override
    public void onTransactionCancelled() {
        toast("Transaction Cancelled");
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }

    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
