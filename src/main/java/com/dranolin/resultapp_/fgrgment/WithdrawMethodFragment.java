/*
 * Shows the withdrawal method screen, with a bank card and three wallet cards (Paytm, Google Pay,
 * PhonePe). Each card replaces fragment_container with a form screen and adds it to the back
 * stack. The wallet cards all open AddupiFragment and differ only in their "upitype" argument. On
 * every resume, Addmethos posts the user id from the "myprefs" preferences as a multipart request;
 * when the reply has a true status, it writes each saved wallet number into that card's label.
 */
package com.dranolin.resultapp_.fgrgment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.mehos.MeythosResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawMethodFragment extends Fragment implements View.OnClickListener {
   private static final String ARG_PARAM1 = "param1";
   private static final String ARG_PARAM2 = "param2";
   /**
    * As the click handler maps them: card1 is the bank card, card2 Paytm, card4 Google Pay and
    * crd3 PhonePe.
    */
   CardView card1;
   CardView card2;
   CardView card4;
   CardView crd3;
   ImageView backimg;
   /**
    * Labels filled from the server reply; a label with no saved number keeps its layout text.
    */
   TextView tvPaytm;
   TextView tvGooglePay;
   TextView tvPhonepe;
   /**
    * Holds the latest loading dialog; each request's callbacks keep their own reference, as
    * explained in Addmethos.
    */
   ProgressDialog progress;
   private String mParam1;
   private String mParam2;

   public WithdrawMethodFragment() {
   }

   public static WithdrawMethodFragment newInstance(String param1, String param2) {
      WithdrawMethodFragment fragment = new WithdrawMethodFragment();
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
      View view = inflater.inflate(R.layout.fragment_withdraw_method, container, false);
      // Hides the hosting activity's rel2 view, as the wallet screen also does.
      this.getActivity().findViewById(R.id.rel2).setVisibility(View.GONE);
      tvPaytm = view.findViewById(R.id.tvPaytm);
      tvGooglePay = view.findViewById(R.id.tvGooglePay);
      tvPhonepe = view.findViewById(R.id.tvPhonepe);
      card4 = view.findViewById(R.id.card4);
      crd3 = view.findViewById(R.id.crd3);
      card2 = view.findViewById(R.id.card2);
      card1 = view.findViewById(R.id.card1);
      backimg = view.findViewById(R.id.backimg);
      card1.setOnClickListener(this::onClick);
      card2.setOnClickListener(this::onClick);
      card4.setOnClickListener(this::onClick);
      crd3.setOnClickListener(this::onClick);
      backimg.setOnClickListener(this::onClick);
      return view;
   }

   /**
    * Back pops the most recent back-stack entry. Every other branch pushes a new screen with
    * addToBackStack, so back from that screen returns here.
    */
   public void onClick(View v) {
      FragmentManager fm = null;
      switch (v.getId()) {
         case R.id.backimg:
            fm = this.getActivity().getSupportFragmentManager();
            fm.popBackStack();
            break;
         case R.id.card1:
            FragmentTransaction bankTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            BankDetailsFragment someFragment = new BankDetailsFragment();
            bankTransaction.replace(R.id.fragment_container, someFragment, "WithdrawMethodFragment");
            bankTransaction.addToBackStack(null);
            bankTransaction.commit();
            break;
         case R.id.card2:
            FragmentTransaction paytmTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            AddupiFragment someFragment1 = new AddupiFragment();
            Bundle bundles = new Bundle();
            // AddupiFragment reads "upitype" to pick the wallet, so its values must match what
            // AddupiFragment expects. "From" records that it was opened from this screen.
            bundles.putString("upitype", "paytm");
            bundles.putString("From", "methodglaf");
            someFragment1.setArguments(bundles);
            paytmTransaction.replace(R.id.fragment_container, someFragment1, "AddupiFragment");
            paytmTransaction.addToBackStack(null);
            paytmTransaction.commit();
            break;
         case R.id.card4:
            FragmentTransaction googlePayTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            AddupiFragment someFragment3 = new AddupiFragment();
            Bundle bundles1 = new Bundle();
            // Same arguments as the Paytm card, with "googlepay" as the wallet type.
            bundles1.putString("upitype", "googlepay");
            bundles1.putString("From", "methodglaf");
            someFragment3.setArguments(bundles1);
            googlePayTransaction.replace(R.id.fragment_container, someFragment3, "AddupiFragment");
            googlePayTransaction.addToBackStack(null);
            googlePayTransaction.commit();
            break;
         case R.id.crd3:
            FragmentTransaction phonePeTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            AddupiFragment someFragment2 = new AddupiFragment();
            Bundle bundles2 = new Bundle();
            bundles2.putString("upitype", "phonepe");
            bundles2.putString("From", "methodglaf");
            someFragment2.setArguments(bundles2);
            phonePeTransaction.replace(R.id.fragment_container, someFragment2, "AddupiFragment");
            phonePeTransaction.addToBackStack(null);
            phonePeTransaction.commit();
      }

   }

   /**
    * Refetches on every resume, so the labels reload whenever the screen comes back into view,
    * including after back from a form.
    */
   public void onResume() {
      super.onResume();
      this.Addmethos();
   }

   public void Addmethos() {
      // A new dialog is created on each call and dismissed in both callbacks, so each load shows
      // one spinner. The callbacks use this call's own dialog and activity: another resume can
      // replace the field, and the user can leave the screen, before the reply arrives.
      this.progress = new ProgressDialog(this.getActivity(), R.style.AppCompatAlertDialogStyle);
      this.progress.setTitle("Loading");
      this.progress.setMessage("Wait while loading...");
      this.progress.show();
      ProgressDialog progress = this.progress;
      Context context = getActivity();
      // The request carries a single part: the user id read from preferences.
      HashMap<String, RequestBody> partMap = new HashMap<>();
      SharedPreferences preferences = this.getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
      String userid = preferences.getString("User_ID", "");
      // "multipart/form-data" is the content type declared for this part.
      partMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
      APIInterface apiService = APIClient.getClient().create(APIInterface.class);
      Call<MeythosResponse> call = apiService.getacoundd(partMap);
      call.enqueue(new Callback<MeythosResponse>() {
         public void onResponse(Call<MeythosResponse> call, Response<MeythosResponse> response) {
            // Dismissed before the body is checked, so the spinner closes on every reply, whatever
            // its status.
            progress.dismiss();
            // A non-2xx reply has no body and takes the else branch.
            if (response.body() != null && response.body().isStatus()) {
               // Each number is shown only when it is present and non-empty: a Paytm number
               // "12345" makes the label read "PayTm(12345)".
               if (response.body().getPaytmNo() != null && !response.body().getPaytmNo().equalsIgnoreCase("")) {
                  String paytm = "PayTm(".concat(response.body().getPaytmNo() + ")");
                  tvPaytm.setText(paytm);
               }

               if (response.body().getPhonepayNo() != null && !response.body().getPhonepayNo().equalsIgnoreCase("")) {
                  String pohonepe = "PhonePe(".concat(response.body().getPhonepayNo() + ")");
                  tvPhonepe.setText(pohonepe);
               }

               if (response.body().getGooglepayNo() != null && !response.body().getGooglepayNo().equalsIgnoreCase("")) {
                  String google = "Google pay(".concat(response.body().getGooglepayNo() + ")");
                  tvGooglePay.setText(google);
               }
            } else {
               // A false status or a missing body gives the same toast as a network failure, and
               // the labels stay unchanged.
               Toast.makeText(context, "Somethings Wents Wrong", Toast.LENGTH_SHORT).show();
            }

         }

         public void onFailure(Call<MeythosResponse> call, Throwable t) {
            Toast.makeText(context, "Somethings Wents Wrong", Toast.LENGTH_SHORT).show();
            progress.dismiss();
         }
      });
   }
}
