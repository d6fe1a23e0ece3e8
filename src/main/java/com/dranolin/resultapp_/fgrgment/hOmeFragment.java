/*
 * Builds the home screen: a banner slider, a list of games, call and WhatsApp shortcuts, and the
 * add-fund and withdraw buttons. When the view is created it starts asynchronous Retrofit calls
 * for contacts, banners, the game list and a login check. Their callbacks update views directly
 * and write values into the "myprefs" SharedPreferences. Later handlers read those values back:
 * the withdraw button uses the stored open and close times, and the call and WhatsApp buttons use
 * the numbers kept in fields. Game row clicks come back through RecyclerViewClickListener with a
 * position into gameList, while resume and pull-to-refresh run the login check again.
 */
package com.dranolin.resultapp_.fgrgment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dranolin.resultapp_.AlertUtils;
import com.dranolin.resultapp_.MainActivity;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.SummaryActivity;
import com.dranolin.resultapp_.activty.AddFundsActivity;
import com.dranolin.resultapp_.activty.LoginActivity;
import com.dranolin.resultapp_.adapter.AdapterSlidingImage;
import com.dranolin.resultapp_.adapter.HomeAdpter;
import com.dranolin.resultapp_.adapter.RecyclerViewClickListener;
import com.dranolin.resultapp_.adapter.SliderAdapterExample;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.checklog.CheclolgResponse;
import com.dranolin.resultapp_.model.constact.ContacatResponse;
import com.dranolin.resultapp_.model.game.GameListItem;
import com.dranolin.resultapp_.model.game.GameResponse;
import com.dranolin.resultapp_.model.slide.SlideResponse;
import com.dranolin.resultapp_.model.slide.SliderlistItem;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener of each new HomeAdpter and as the refresh listener of its
 * SwipeRefreshLayout.
 */
public class hOmeFragment extends BaseFragment implements RecyclerViewClickListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recycler,rowitem;
    SliderView imageSlider;
    SliderAdapterExample adapter;
   private ArrayList<SliderlistItem> sliderlist=new ArrayList<>();
   AdapterSlidingImage adapterSlidingImage;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    HomeAdpter homeAdpter;
    ViewPager mpager;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar progress;
    TextView tvempty,tvrs;
    LinearLayout llAddFund,llWithdraw;
    TextView tvCallNumber,tvWhatsNumber;
    ImageView llCall;
    /**
     * Both stay null until the contacts response arrives, and string concatenation then puts the
     * text null into the built URI.
     */
    String whats,callNumber;
    LinearLayoutCompat imgsort;
    LinearLayout lincall,linwhats;
    SharedPreferences preferences;
    /**
     * Replaced as a whole by each successful game-list response, and row clicks index into it by
     * position.
     */
    ArrayList<GameListItem> gameList=new ArrayList<>();
    ArrayList<String> arrayList = new ArrayList<>();
    private int currentPage = 0;
    ConstraintLayout consa;
    private Handler handler;
    private int delay = 5000;
    /**
     * Holds the latest non-empty banner list; an empty response leaves the previous contents in
     * place.
     */
    ArrayList<SliderlistItem> banner_list = new ArrayList<>();

    public hOmeFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both values into the arguments bundle, which the framework keeps when it re-creates the
     * fragment, and onCreate reads them back.
     */
    public static hOmeFragment newInstance(String param1, String param2) {
        hOmeFragment fragment = new hOmeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_h_ome, container, false);
        rowitem = view.findViewById(R.id.rowitem);
        progress = view.findViewById(R.id.progress);
        tvempty = view.findViewById(R.id.tvempty);
        llAddFund = view.findViewById(R.id.llAddFund);
        tvCallNumber = view.findViewById(R.id.tvCallNumber);
        tvWhatsNumber = view.findViewById(R.id.tvWhatsNumber);
        llCall = view.findViewById(R.id.llCall);
        llWithdraw=view.findViewById(R.id.llWithdraw);

        imgsort=(LinearLayoutCompat) view. findViewById(R.id.imgsort );
        consa = (ConstraintLayout) view. findViewById(R.id.consa);

        // The balance label is part of the hosting activity's layout, not this fragment's, so it
        // is looked up through getActivity().
        tvrs = getActivity().findViewById(R.id.tvrs);

        // Runs only after tvCallNumber and tvWhatsNumber are bound, because the response callback
        // writes into them.
        contacts();

        recycler = view.findViewById(R.id.recycler);
        imageSlider=view.findViewById(R.id.imageSlider);
        mpager = view.findViewById(R.id.mpager);

        // Shows a bar from the activity layout while this screen is displayed.
        LinearLayout rl2 = getActivity().findViewById(R.id.rel2);
        rl2.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);

        recycler = view.findViewById(R.id.recycler);

        // Starts empty, and renewItems fills it once the banner response arrives.
        adapter = new SliderAdapterExample(getContext());

        SliderView sliderView = view.findViewById(R.id.imageSlider);

        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // With back-and-forth cycling, the slider moves every 3 seconds to the last banner and
        // then back toward the first.
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        rowitem.hasFixedSize();

        // The slider adapter must already exist here, because the banner callback passes its items
        // to it through renewItems.
        bannerapi() ;

        imgsort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a wa.me chat link from the WhatsApp number that contacts() stored.
                String url = "https://wa.me/"+whats+"/?text=";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in, but the user still has
                // to place the call.
                Intent intentDial=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callNumber));
                startActivity(intentDial);
            }
        });

        llWithdraw.setOnClickListener(v -> {
            // Uses the form that reads the window times from SharedPreferences, not the
            // two-argument overload.
            checkWithdrawalTime();
        });

        llAddFund.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddFundsActivity.class);
            startActivity(intent);
        });

        singupapis();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.yello, R.color.btncolor,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // Posting waits until the layout has been attached, so setRefreshing(true) shows the
        // spinner, and the first load runs the same calls as a pull-to-refresh.
        mSwipeRefreshLayout.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         mSwipeRefreshLayout.setRefreshing(true);
                                         checklogin();
                                         singupapis();
                                     }
                                 }
        );
        return view;
    }

    @Override
    public void onRefresh() {
        // Only the login state and the game list reload on refresh; banners and contacts keep what
        // was fetched when the view was created.
        checklogin();
        singupapis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the session and balance again each time the fragment comes back to the
        // foreground.
        checklogin();
    }

    private void addFundSpannableString() {
        String avail = "Withdrawals are available now ";
        String now = "Withdraw Now";
        SpannableString spText = new SpannableString(avail + now);
        spText.setSpan(new StyleSpan(Typeface.BOLD),0, avail.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spText.setSpan(new RelativeSizeSpan(1.2f), avail.length(), spText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spText.setSpan(new RelativeSizeSpan(0.9f), 0, avail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void init(ArrayList<SliderlistItem> resdata) {
        Log.d("1111", "initR: "+resdata);
        adapterSlidingImage = new AdapterSlidingImage(getActivity(), resdata);
        mpager.setAdapter(adapterSlidingImage);

    }

    /**
     * Opens GamesFragment for the tapped game and passes type through as the game session.
     * position must index the gameList the current adapter was built from.
     */
    @Override
    public void itemclick(String type, int position, int child_position) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        GamesFragment someFragment = new GamesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid",  gameList.get(position).getGameId());
        bundle.putString("gamesession", type);
        bundle.putString("gamename",  gameList.get(position).getName());
        bundle.putString("From", "searchflag");
        someFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_container, someFragment,"GamesFragment");
        // The back-stack entry lets Back return to this screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void itemlikeclick(String type, int position, int child_position) {
        // Opens the summary screen for the tapped game, passing its id under the extra "ids".
        Intent i = new Intent(getActivity(), SummaryActivity.class);
        i.putExtra("ids",  gameList.get(position).getGameId());
        startActivity(i);

    }

    /**
     * Fetches the game list and rebuilds the adapter on each successful response. gameList is
     * replaced as a whole, so the positions passed to the click handlers index the list last
     * shown. The refresh spinner is stopped on every outcome.
     */
    public void singupapis(){
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<GameResponse> call = apiService.getgameist("");
        call.enqueue(new Callback<GameResponse>() {
            @Override
            public void onResponse(@NotNull Call<GameResponse> call, @NotNull Response<GameResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    tvempty.setVisibility(View.GONE);
                    gameList = response.body().getGameList();
                    // Each success builds a new adapter and layout manager, so the click listener
                    // must be attached again afterward.
                    homeAdpter=new HomeAdpter(getActivity(),gameList,consa);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    rowitem.setLayoutManager(layoutManager);
                    rowitem.setAdapter(homeAdpter);
                    // Has to follow the adapter assignment above, since clicks() registers on
                    // whatever homeAdpter holds.
                    clicks();
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.GONE);
                    tvempty.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onFailure(@NotNull Call<GameResponse> call, @NotNull Throwable t) {
                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                mSwipeRefreshLayout.setRefreshing(false);
                progress.setVisibility(View.GONE);
                tvempty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requires homeAdpter to be set; singupapis calls it right after building each adapter.
     */
    public void clicks(){
        homeAdpter.setClickListener( this);
    }

    public void bannerapi(){
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<SlideResponse> call = apiService.gtbanner("");
        call.enqueue(new Callback<SlideResponse>() {
            @Override
            public void onResponse(@NotNull Call<SlideResponse> call, @NotNull Response<SlideResponse> response) {

                if (response!=null) {
                    if (response.body() != null && response.body().isStatus()) {
                        ArrayList<SliderlistItem> list =  response.body().getSliderlist();

                        // An empty list keeps the current banners, and the progress bar is hidden
                        // either way.
                        if (list.size() > 0) {
                            banner_list.clear();
                            banner_list.addAll(list);
                            renewItems();
                        }
                        progress.setVisibility(View.GONE);
                    } else {
                        progress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<SlideResponse> call, @NotNull Throwable t) {
                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies only the image of each banner into a new SliderlistItem, so the slider gets no other
     * fields from the server items. For three banners, the adapter receives three items that each
     * hold only an image.
     */
    public void renewItems(){
        List<SliderlistItem> sliderItemList = new ArrayList<>();
        for (int i = 0;i<banner_list.size();i++){
            SliderlistItem sliderItem =new SliderlistItem();
            sliderItem.setImage((banner_list.get(i).getImage()));
            sliderItemList.add(sliderItem);
        }
        adapter.renewItems(sliderItemList);
    }

    @Override
    public void checklogin(){

        // Reads the saved user id, using an empty string if none is stored, and puts it in the
        // userid field before the request is sent.
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("myprefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        userid =sharedPreferences.getString("User_ID","");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call=apiService.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(@NotNull Call<CheclolgResponse> call, @NotNull Response<CheclolgResponse> response) {
                // Returns before anything reads the body, so a response without a body changes
                // nothing.
                if (response.body() == null) {
                    return;
                }

                if (response!=null) {
                    if (response.body().isStatus()) {
                        // A betting status of "0", compared without regard to case, hides the
                        // add-fund button, and any other value shows it.
                        if (response.body().getBettingStatus().equalsIgnoreCase("0")) {
                           llAddFund.setVisibility(View.GONE);
                        } else {
                            llAddFund.setVisibility(View.VISIBLE);
                        }
                        // Numeric fields are stored as strings through String.valueOf, and the
                        // rest are stored as returned. checkWithdrawalTime reads withdrawOpenTime
                        // and withdrawCloseTime from here, so the withdraw button follows the
                        // latest successful check.
                        editor.putString("maxWithdrawal",String.valueOf(response. body().getMaxWithdrawal()));
                        editor.putString("minWithdrawal",String.valueOf( response.body().getMinWithdrawal()));
                        editor.putString("bettingStatus",response.body().getBettingStatus());
                        editor.putString("BalanceAvailable",String.valueOf(response.body().getBalanceAvailable()));
                        editor.putString("maxBidAmount",response.body().getMaxBidAmount());
                        editor.putString("MinBidAmount",response.body().getMinBidAmount());
                        editor.putString("maxDeposite",response.body().getMaxDeposite());
                        editor.putString("minDeposite",response.body().getMinDeposite());
                        editor.putString("maxTransfer",response.body().getMaxTransfer());
                        editor.putString("transferStatus",response.body().getTransferStatus());
                        editor.putString("withdrawCloseTime",response.body().getWithdrawCloseTime());
                        editor.putString("withdrawOpenTime", response.body().getWithdrawOpenTime());
                        // Shows the balance in the activity-level label found in onCreateView.
                        tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));
                        // Casts the host to MainActivity so the activity runs its own check as
                        // well.
                        if (getActivity()!=null){
                            ((MainActivity)getActivity()).checklogin();
                        }

                // Saves all the values above together with apply, which writes to disk in the
                // background. This happens only when the status is true.
                editor.apply();


                    } else {

                        // A false status opens the login screen and finishes the hosting activity,
                        // so Back cannot return here.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    }
                }

            }

            // A failed request is ignored, and the stored values and visible balance from the
            // previous check stay as they were.
            @Override
            public void onFailure(@NotNull Call<CheclolgResponse> call, @NotNull Throwable t) {
            }
        });

    }

    private void checkWithdrawalTime(String withdrawOpenTime, String withdrawCloseTime) {
        try {
            String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String OpenTime = currentDate + " " + withdrawOpenTime;
            String CloseTime = currentDate + " " + withdrawCloseTime;

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date date_open = sdf.parse(OpenTime);
            Date date_close = sdf.parse(CloseTime);
            Calendar cal_current = Calendar.getInstance();
            if (date_open.getTime() < cal_current.getTimeInMillis()
                    && date_close.getTime() > cal_current.getTimeInMillis()) {
                llWithdraw.setVisibility(View.VISIBLE);
            }else{
                llWithdraw.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds today's date to the stored times and parses them as dd/MM/yyyy HH:mm:ss. Both bounds
     * are strict, and the window must open and close on the same day. For example, with open
     * 10:00:00 and close 18:00:00, a tap at 12:30 opens the withdrawal screen, while a tap at
     * 18:00:00 or at 9:00 shows the hours alert.
     */
    private void checkWithdrawalTime() {
        try {

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            String withdrawOpenTime = sharedPreferences.getString("withdrawOpenTime", "");
            String withdrawCloseTime = sharedPreferences.getString("withdrawCloseTime", "");


            String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String OpenTime = currentDate + " " + withdrawOpenTime;
            String CloseTime = currentDate + " " + withdrawCloseTime;

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date date_open = sdf.parse(OpenTime);
            Date date_close = sdf.parse(CloseTime);
            Calendar cal_current = Calendar.getInstance();
            if (date_open.getTime() < cal_current.getTimeInMillis()
                    && date_close.getTime() > cal_current.getTimeInMillis()) {
                // Replaces the home screen with the withdrawal screen and adds a back-stack entry
                // so Back returns here.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                WithdrwalPointFragment someFragment = new WithdrwalPointFragment();
                transaction.replace(R.id.fragment_container, someFragment,"WithdrwalPointFragment");
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                // Outside the withdrawal window: show the allowed hours instead
                try {
                    String wopentime = sharedPreferences.getString("withdrawOpenTime","");
                    String wclisetime = sharedPreferences.getString("withdrawCloseTime","");
                    // parse(String) reads from the start of the text and ignores what follows, so
                    // "18:00:00" parses as 18:00 with this pattern.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("H:mm");
                    Date dateObj = sdf1.parse(wopentime);
                    Date dateOb2=sdf1.parse(wclisetime);
                    System.out.println(dateObj);
                    System.out.println(new SimpleDateFormat("K:mm").format(dateObj));
                    // The K:mm a pattern gives hours 0 to 11 with an AM/PM marker, so 18:00 shows
                    // as 6:00 PM and 9:30 as 9:30 AM.
                    String msg="Withdraw open time is "+new SimpleDateFormat("K:mm a").format(dateObj)+"\n"+"Withdraw close time is "+new SimpleDateFormat("K:mm a").format(dateOb2);
                    // The alert's OK button only dismisses it, and the user stays on the home
                    // screen.
                    AlertUtils.showAlert(getActivity(), R.string.info, msg,getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the support numbers, shows them, and keeps them in fields for the call and WhatsApp
     * handlers. It also saves them under WHATS_APP_NUMBER and MOBILE_NUMBER.
     */
    public void contacts(){
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("myprefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        Call<ContacatResponse> call=APIClient.getClient().create(APIInterface.class).contacapia("");
        call.enqueue(new Callback<ContacatResponse>() {
            @Override
            public void onResponse(@NotNull Call<ContacatResponse> call, @NotNull Response<ContacatResponse> response) {
                // A null body or false status leaves the fields, labels and saved values
                // unchanged.
                if (response.body() != null && response.body().isStatus()) {
                    callNumber=response.body().getMobile1();
                    whats=response.body().getWhatsappMobile();
                    tvCallNumber.setText(callNumber);
                    tvWhatsNumber.setText(whats);


                        // Concatenating with an empty string always stores a String, so a null
                        // number is saved as the text null.
                        editor.putString("WHATS_APP_NUMBER", "" +whats);
                        editor.putString("MOBILE_NUMBER", "" + response.body().getMobile1());
                        editor.apply();

                }
            }

            // A failed request is ignored, so the number fields keep whatever they held before.
            @Override
            public void onFailure(@NotNull Call<ContacatResponse> call, @NotNull Throwable t) {
            }
        });

    }


}
