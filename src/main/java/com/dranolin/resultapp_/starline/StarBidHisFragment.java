/*
 * Shows a user's starline bid history for a date range picked on screen. onCreateView binds the
 * views, reads the user id from preferences, sets both date labels to today and loads at once; the
 * submit button loads again. The two date labels are the only store of the chosen range: the
 * pickers write them and singupapis reads their text straight into the multipart request. callApi
 * shows a progress dialog before each request, and both callbacks dismiss it once the reply or
 * failure arrives.
 */
package com.dranolin.resultapp_.starline;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.adapter.HistoryAdpter;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.fgrgment.BaseFragment;
import com.dranolin.resultapp_.model.bidhis.BidHistoryResponse;
import com.dranolin.resultapp_.model.bidhis.BidListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarBidHisFragment extends BaseFragment implements View.OnClickListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Indexed by the picker's zero-based month, so monthOfYear 2 gives "Mar"; these match the
     * English "MMM" names used for today's label, so both ways of filling a label give the same
     * shape.
     */
    public static final String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private String mParam1;
    private String mParam2;
    RecyclerView rowitem;
    /**
     * tvdate holds the from date and tvtodate the to date, as text only; etmpytv is shown when no
     * list can be shown.
     */
    TextView etmpytv, tvdate, tvtodate;
    AppCompatButton btn_submit;
    ConstraintLayout cons1;
    /**
     * Replaced by a new dialog on each callApi, so the callbacks dismiss whichever one was made
     * last.
     */
    ProgressDialog progressDialog;
    DatePickerDialog datepicker;
    ImageView imngback;

    String userid;

    /**
     * Cleared when each request starts and replaced by the reply's list when one arrives with
     * status true.
     */
    ArrayList<BidListItem> arrayList = new ArrayList<>();

    ProgressBar progress;


    public StarBidHisFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StarBidHisFragment.
     */
    public static StarBidHisFragment newInstance(String param1, String param2) {
        StarBidHisFragment fragment = new StarBidHisFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built through the empty constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_star_bid_his, container, false);


        rowitem = view.findViewById(R.id.rechis);
        tvdate = view.findViewById(R.id.tvdate);
        btn_submit = view.findViewById(R.id.btn_submit);
        cons1 = view.findViewById(R.id.cons1);
        imngback = view.findViewById(R.id.imngback);
        tvtodate = view.findViewById(R.id.tvtodate);
        etmpytv = view.findViewById(R.id.etmpytv);
        progress = view.findViewById(R.id.progress);

        // All four listeners route to the one onClick, which tells the views apart by id.
        tvdate.setOnClickListener(this::onClick);
        tvtodate.setOnClickListener(this::onClick);
        btn_submit.setOnClickListener(this::onClick);
        progress.setVisibility(View.GONE);
        imngback.setOnClickListener(this::onClick);
        // With no stored User_ID the id is the empty string, and requests are still sent with it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("User_ID", "");

        rowitem.setHasFixedSize(true);


        // Both labels start at today, so the first load asks for today's bids only. Written as
        // picked dates are, with the English MONTHS.
        String currentDateandTime = new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH).format(new Date());
        tvdate.setText(currentDateandTime);
        tvtodate.setText(currentDateandTime);

        // rel2 is looked up in the host activity's layout, not the fragment's, so this hides part
        // of the activity's screen; that layout must contain rel2 or setVisibility throws on null.
        LinearLayout rel2 = getActivity().findViewById(R.id.rel2);
        rel2.setVisibility(View.GONE);

        // First load, sent with today as both the from and the to date.
        callApi();

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvdate:
                calender();
                break;
            case R.id.imngback:
                // Pops the top entry of the activity's back stack, which returns to the previous
                // screen when this fragment was added with addToBackStack.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack();

                break;

            case R.id.tvtodate:
                calende2();
                break;

            case R.id.btn_submit:
                callApi();
                break;
        }
    }

    /**
     * Shows the dialog before the request is queued, so it covers the whole wait; only the
     * callbacks close it.
     */
    private void callApi() {
        progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Wait while loading...");
        progressDialog.show();

        singupapis();
    }

    @Override
    public void onResume() {
        super.onResume();
        checklogin();
    }

    /**
     * Opens a spinner-style picker preset to today rather than to the label's current date, and
     * writes the choice into tvdate; nothing is loaded until submit is pressed.
     */
    public void calender() {

        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        // date picker dialog
        datepicker = new DatePickerDialog(getActivity(), R.style.MySpinnerDatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Example: dayOfMonth 5 with monthOfYear 2 gives "5-Mar-" followed by the
                        // year, the same shape as "d-MMM-yyyy".
                        String monthname = MONTHS[monthOfYear];
                        tvdate.setText(dayOfMonth + "-" + monthname + "-" + year);
                    }
                }, year, month, day);
        datepicker.getDatePicker().setSpinnersShown(true);
        datepicker.show();
    }

    /**
     * Same as calender, but writes into tvtodate, the end of the range.
     */
    public void calende2() {

        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        // date picker dialog
        datepicker = new DatePickerDialog(getActivity(), R.style.MySpinnerDatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String monthname = MONTHS[monthOfYear];
                        tvtodate.setText(dayOfMonth + "-" + monthname + "-" + year);
                    }
                }, year, month, day);
        datepicker.getDatePicker().setSpinnersShown(true);
        datepicker.show();
    }


    /**
     * Builds the request from the labels' current text, so the server receives dates exactly as
     * shown, such as "5-Mar-" plus the year.
     */
    public void singupapis() {

        String todat = tvtodate.getText().toString();
        String fromdat = tvdate.getText().toString();
        arrayList.clear();
        HashMap<String, RequestBody> partMap = new HashMap<>();
        // Each value goes as its own text part under a multipart/form-data type; userId, from_date
        // and to_date are the part names starLineBidHistory receives.
        partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        partMap.put("from_date", RequestBody.create(MediaType.parse("multipart/form-data"), fromdat));
        partMap.put("to_date", RequestBody.create(MediaType.parse("multipart/form-data"), todat));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<BidHistoryResponse> call = apiService.starLineBidHistory(partMap);
        call.enqueue(new Callback<BidHistoryResponse>() {
            @Override
            public void onResponse(Call<BidHistoryResponse> call, Response<BidHistoryResponse> response) {
                // A reply with status false, or an HTTP error with no body, shows the empty view
                // and a snackbar. In both branches the dialog is dismissed afterwards.
                if (response.body() != null && response.body().isStatus()) {
                    etmpytv.setVisibility(View.GONE);
                    // The field now points at the reply's list, and a new adapter and layout
                    // manager are attached each time instead of updating the old ones.
                    arrayList = response.body().getBidList();
                    HistoryAdpter historyAdpter = new HistoryAdpter(getActivity(), arrayList);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    rowitem.setLayoutManager(linearLayoutManager2);
                    rowitem.setAdapter(historyAdpter);
                    rowitem.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                } else {
                    rowitem.setVisibility(View.GONE);
                    etmpytv.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    // The text is chosen by body presence: a body with status false gives "No Bid
                    // Found", a missing body gives "Something Went Wrong".
                    Snackbar snack = Snackbar.make(cons1, response.body() != null ? "No Bid Found" : "Something Went Wrong", Snackbar.LENGTH_LONG);
                    View view = snack.getView();
                    // Moves the snackbar from its default bottom position to the top, 100 pixels
                    // below the top edge; setMargins takes pixels, not dp.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    params.setMargins(0, 100, 0, 0);
                    view.setLayoutParams(params);
                    snack.show();
                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BidHistoryResponse> call, Throwable t) {
                // Retrofit calls this when no HTTP reply arrives or the reply can't be converted
                // to BidHistoryResponse.
                Snackbar snack = Snackbar.make(cons1, "Something Went Wrong", Snackbar.LENGTH_LONG);
                View view = snack.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.TOP;
                // Only the top margin is set here, 30 pixels, so this snackbar sits higher than
                // the one for an empty result.
                params.topMargin = 30;
                view.setLayoutParams(params);
                snack.show();
                progress.setVisibility(View.GONE);
                etmpytv.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });
    }


}
