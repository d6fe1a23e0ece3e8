/*
 * Shows the wallet screen. Its buttons lead to adding funds, choosing a withdrawal method,
 * transferring points and withdrawing, and its list holds the user's wallet history fetched from
 * the server. onResume reloads settings from the "myprefs" SharedPreferences into fields
 * (withdrawal window, transfer status, user id), writes the window into two labels and then starts
 * the history request, which needs the user id it has just read. Transfer is gated on the stored
 * transfer status. Withdrawal is gated on the current time against the stored window, checked
 * first in checkWithdrawalTime from preferences and then again in checkwithdraw from the fields.
 */
package com.dranolin.resultapp_.fgrgment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.AlertUtils;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.AddFundsActivity;
import com.dranolin.resultapp_.adapter.WalletAdpter;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.wallethis.WalletHistoryResponse;
import com.dranolin.resultapp_.model.wallethis.WalletListItem;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends BaseFragment implements View.OnClickListener {
   private static final String ARG_PARAM1 = "param1";
   private static final String ARG_PARAM2 = "param2";
   LinearLayout llAddFund;
   LinearLayout llTransfer;
   LinearLayout llWithdrawal;
   LinearLayout llMethod;
   RecyclerView recwall;
   TextView t21;
   TextView t22;
   TextView t23;
   ImageView ivBack;
   ProgressBar progress;
   WalletAdpter walletAdpter;
   /**
    * Withdrawal window times as stored in preferences, refreshed on every onResume; checkwithdraw
    * reads these fields rather than the preferences.
    */
   String wopentime;
   String wclisetime;
   String userid;
   String maxwithdrwael;
   String minwithdrwal;
   /**
    * Today's closing and opening instants, written by checkwithdraw each time it parses the window
    * successfully.
    */
   Timestamp closetimestmp;
   Timestamp timestamps;
   /**
    * Transfer status read in onResume; only "1", in any letter case, lets checktrafer open the
    * transfer screen.
    */
   String TransferStas;
   LinearLayoutCompat cons1;
   private String mParam1;
   private String mParam2;

   public WalletFragment() {
   }

   public static WalletFragment newInstance(String param1, String param2) {
      WalletFragment fragment = new WalletFragment();
      Bundle args = new Bundle();
      args.putString(ARG_PARAM1, param1);
      args.putString(ARG_PARAM2, param2);
      fragment.setArguments(args);
      return fragment;
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getArguments() != null) {
         this.mParam1 = this.getArguments().getString(ARG_PARAM1);
         this.mParam2 = this.getArguments().getString(ARG_PARAM2);
      }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_wallet, container, false);
      // Hides the hosting activity's rel2 view while this screen is built.
      this.getActivity().findViewById(R.id.rel2).setVisibility(View.GONE);
      cons1 = view.findViewById(R.id.cons1);
      t21 = view.findViewById(R.id.t21);
      llWithdrawal = view.findViewById(R.id.llWithdrawal);
      llTransfer = view.findViewById(R.id.llTransfer);
      llAddFund = view.findViewById(R.id.llAddFund);
      llMethod = view.findViewById(R.id.llMethod);
      t22 = view.findViewById(R.id.t22);
      recwall = view.findViewById(R.id.recwall);
      t23 = view.findViewById(R.id.t23);
      ivBack = view.findViewById(R.id.ivBack);
      progress = view.findViewById(R.id.progress);
      // Every clickable view goes to the shared onClick, which dispatches on the view id.
      llAddFund.setOnClickListener(this::onClick);
      llTransfer.setOnClickListener(this::onClick);
      llWithdrawal.setOnClickListener(this::onClick);
      llMethod.setOnClickListener(this::onClick);
      ivBack.setOnClickListener(this::onClick);
      return view;
   }

   /**
    * Decides whether withdrawal is open now by joining today's date to the stored times, so those
    * times must carry seconds: an open time of "09:00:00" becomes "dd/MM/yyyy 09:00:00". Only a
    * current time strictly between open and close goes on to checkwithdraw. At 18:00 with a close
    * time of "17:00:00", the dialog below reports the window instead.
    */
   private void checkWithdrawalTime() {
      try {
         SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
         String OpenTime = sharedPreferences.getString("withdrawOpenTime", "");
         String CloseTime = sharedPreferences.getString("withdrawCloseTime", "");
         String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

         // With a stored time that has no seconds, such as "09:00", the parse below throws. The
         // outer catch only prints the stack trace, so neither a screen nor a dialog appears.
         OpenTime = currentDate + " " + OpenTime;
         CloseTime = currentDate + " " + CloseTime;
         SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
         Date date_open = sdf.parse(OpenTime);
         Date date_close = sdf.parse(CloseTime);
         Calendar cal_current = Calendar.getInstance();
         if (date_open.getTime() < cal_current.getTimeInMillis() && date_close.getTime() > cal_current.getTimeInMillis()) {
            checkwithdraw();
            return;
         }

         try {
            String wopentime = sharedPreferences.getString("withdrawOpenTime", "");
            String wclisetime = sharedPreferences.getString("withdrawCloseTime", "");

            // "H:mm" reads only the leading hour and minutes, and DateFormat.parse ignores
            // trailing text. "17:00:00" therefore gives 17:00, which the dialog shows as "5:00
            // PM".
            SimpleDateFormat sdf1 = new SimpleDateFormat("H:mm");
            Date dateObj = sdf1.parse(wopentime);
            Date dateOb2 = sdf1.parse(wclisetime);
            System.out.println(dateObj);
            System.out.println(new SimpleDateFormat("K:mm").format(dateObj));

            String msg = "Withdraw open time is ".concat(new SimpleDateFormat("K:mm a").format(dateObj))
                    + "\nWithdraw close time is ".concat(new SimpleDateFormat("K:mm a").format(dateOb2));
            // The dialog's single OK button only dismisses it.
            AlertUtils.showAlert(getActivity(), R.string.info, msg, getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
         } catch (final ParseException e) {
            e.printStackTrace();
         }
      } catch (final ParseException e) {
         e.printStackTrace();
      }
   }

   /**
    * Adding funds starts a separate activity. The method button, and the screens behind transfer
    * and withdrawal, replace fragment_container and are added to the back stack, so back returns
    * here.
    */
   public void onClick(View v) {
      Intent intent = null;
      FragmentManager fm = null;
      switch (v.getId()) {
         case R.id.llAddFund:
            intent = new Intent(getActivity(), AddFundsActivity.class);
            startActivity(intent);
            break;
         case R.id.llMethod:
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            WithdrawMethodFragment someFragment = new WithdrawMethodFragment();
            transaction.replace(R.id.fragment_container, someFragment, "WithdrawMethodFragment");
            transaction.addToBackStack(null);
            transaction.commit();
            break;
         case R.id.llTransfer:
            checktrafer();
            break;
         case R.id.llWithdrawal:
            checkWithdrawalTime();
            break;
         // Pops the most recent back-stack entry, leaving this screen.
         case R.id.ivBack:
            fm = getActivity().getSupportFragmentManager();
            fm.popBackStack();
            break;
      }

   }

   public void singupapis() {
      // Kept for the reply, which can arrive after the user has left this screen.
      Context context = getActivity();
      APIInterface apiService = APIClient.getClient().create(APIInterface.class);
      // Uses the userid field that onResume reads just before calling this method.
      Call<WalletHistoryResponse> call = apiService.wallerlist(userid);
      // enqueue runs the request off the main thread, and Retrofit on Android delivers both
      // callbacks on the main thread, so they can update views directly.
      call.enqueue(new Callback<WalletHistoryResponse>() {
         public void onResponse(Call<WalletHistoryResponse> call, Response<WalletHistoryResponse> response) {
            // A non-2xx reply has no body and is reported as Something Went Wrong, as a failure is.
            if (response.body() != null && response.body().isStatus()) {
               recwall.hasFixedSize();
               ArrayList<WalletListItem> walletList = response.body().getWalletList();
               // Each successful reply builds a new adapter and layout manager, replacing whatever
               // list was shown before.
               walletAdpter = new WalletAdpter(getActivity(), walletList);
               // false keeps the first item at the top.
               LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
               recwall.setLayoutManager(linearLayoutManager2);
               recwall.setAdapter(walletAdpter);
               // The progress bar is hidden on every outcome: success, a false status, a missing
               // body, or a failure.
               progress.setVisibility(View.GONE);
            } else {
               Toast.makeText(context, response.body() != null ? "History Not Found" : "Something Went Wrong", Toast.LENGTH_SHORT).show();
               progress.setVisibility(View.GONE);
            }

         }

         public void onFailure(Call<WalletHistoryResponse> call, Throwable t) {
            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            progress.setVisibility(View.GONE);
         }
      });
   }

   /**
    * Opens the transfer screen only when the stored status equals "1", ignoring case; any other
    * value shows a "Suspended By Admin" notice instead.
    */
   public void checktrafer() {
      if (TransferStas.equalsIgnoreCase("1")) {
         FragmentTransaction tran = getActivity().getSupportFragmentManager().beginTransaction();
         TransferpointFragment someFragment = new TransferpointFragment();
         tran.replace(R.id.fragment_container, someFragment, "TransferpointFragment");
         tran.addToBackStack(null);
         tran.commit();
      } else {
         Snackbar snack = Snackbar.make(cons1, "Suspended By Admin", Snackbar.LENGTH_SHORT);
         View view = snack.getView();
         // Moves the snackbar to the top of its parent with a 100-pixel top margin.
         FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
         params.gravity = Gravity.TOP;
         params.setMargins(0, 100, 0, 0);
         view.setLayoutParams(params);
         snack.show();
      }

   }

   /**
    * Repeats the window check using the wopentime and wclisetime fields and a "dd-MM-yyyy
    * hh:mm:ss" pattern, storing the results in timestamps and closetimestmp. At or after the
    * opening time, it opens the withdrawal screen. Before the opening time it compares against
    * closing: a time past closing shows the notice, and any other time opens the same screen.
    */
   public void checkwithdraw() {
      Calendar cal = Calendar.getInstance();
      Date date = cal.getTime();
      SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
      String dates = df.format(date);
      String opensdate = dates.concat(" ").concat(wopentime);
      String closedate = dates.concat(" ").concat(wclisetime);

      // A parse failure is caught and ignored, which leaves timestamps and closetimestmp as an
      // earlier call set them.
      try {
         SimpleDateFormat dateFormats = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
         Date parsedDate = dateFormats.parse(opensdate);
         Date closDate = dateFormats.parse(closedate);
         timestamps = new Timestamp(parsedDate.getTime());
         closetimestmp = new Timestamp(closDate.getTime());
      } catch (Exception e) {
      }

      Log.d("assdd", "date : " + date.getTime());
      Log.d("assdd", "timestamps : " + timestamps.getTime());
      if (date.getTime() >= timestamps.getTime()) {
         FragmentTransaction tran = getActivity().getSupportFragmentManager().beginTransaction();
         WithdrwalPointFragment someFragment = new WithdrwalPointFragment();
         tran.replace(R.id.fragment_container, someFragment, "WithdrwalPointFragment");
         tran.addToBackStack(null);
         tran.commit();
      } else {
         Log.d("assdd", "closetimestmp : " + closetimestmp.getTime());
         if (date.getTime() > closetimestmp.getTime()) {
            // The message text is fixed and is not built from the stored times.
            Snackbar snack = Snackbar.make(cons1, "Time of Withdrawal is 9am to 5pm", Snackbar.LENGTH_SHORT);
            View view = snack.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.setMargins(0, 100, 0, 0);
            view.setLayoutParams(params);
            snack.show();
         } else {
            FragmentTransaction tran = getActivity().getSupportFragmentManager().beginTransaction();
            WithdrwalPointFragment someFragment = new WithdrwalPointFragment();
            tran.replace(R.id.fragment_container, someFragment, "WithdrwalPointFragment");
            tran.addToBackStack(null);
            tran.commit();
         }
      }

   }

   /**
    * Rereads every setting on each resume, so values saved while this screen was hidden are picked
    * up on return.
    */
   public void onResume() {
      super.onResume();
      this.checklogin();
      SharedPreferences preferences = this.getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
      this.wopentime = preferences.getString("withdrawOpenTime", "");
      this.wclisetime = preferences.getString("withdrawCloseTime", "");
      TransferStas = preferences.getString("transferStatus", "");
      userid = preferences.getString("User_ID", "");
      minwithdrwal = preferences.getString("minWithdrawal", "");
      maxwithdrwael = preferences.getString("maxWithdrawal", "");

      try {
         // The labels use the same "H:mm" parse and "K:mm a" output as the dialog. K counts hours
         // 0–11, so 12:30 appears as "0:30 PM". A parse failure is only printed: the labels stay
         // as they were, and the history still loads.
         SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
         Date dateObj = sdf.parse(this.wopentime);
         Date dateOb2 = sdf.parse(this.wclisetime);
         System.out.println(dateObj);
         System.out.println((new SimpleDateFormat("K:mm")).format(dateObj));
         // "K:mm a" adds the AM/PM marker, as in the dialog: 17:30 is shown as "5:30 PM".
         this.t21.setText("Withdraw open time is ".concat((new SimpleDateFormat("K:mm a")).format(dateObj)));
         this.t22.setText("Withdraw close time is ".concat((new SimpleDateFormat("K:mm a")).format(dateOb2)));
      } catch (ParseException e) {
         e.printStackTrace();
      }

      // Runs last, after userid has been read above.
      this.singupapis();
   }
}
