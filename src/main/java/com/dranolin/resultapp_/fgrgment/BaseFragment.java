/*
 * Gives fragments a shared check, run against the server, of the user's login and the app
 * settings. checklogin reads the stored user id from the "myprefs" preferences and sends it
 * through the APIInterface call. A positive reply is cached back into the same preferences:
 * limits, statuses, share text and the maintenance message. The reply also decides where the user
 * goes: a maintenance flag of "1" opens MainTaincwActivity, a false status opens LoginActivity,
 * and either way the hosting activity is finished. When the request fails, the flag cached from an
 * earlier reply is used instead.
 */
package com.dranolin.resultapp_.fgrgment;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.LoginActivity;
import com.dranolin.resultapp_.activty.MainTaincwActivity;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.checklog.CheclolgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    String userid;

    public BaseFragment() {
        // Required empty public constructor
    }
    /**
     * Packs both strings into the argument bundle, which the framework keeps when the fragment is
     * re-created; onCreate reads them back under the same keys.
     */
    public static BaseFragment newInstance(String param1, String param2) {
        BaseFragment fragment = new BaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    public void onClick(View view) {

    }

    /**
     * Needs the fragment to be attached, since getActivity() is dereferenced at once to open the
     * preferences. The request runs in the background and this method returns before the reply;
     * the editor made here is filled and applied later by the callback.
     */
    public void checklogin(){
        // Kept for the reply, which can arrive after the user has left this screen.
        Activity activity = getActivity();
        SharedPreferences pref = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // An empty string is sent when no id has been stored.
        userid = pref.getString("User_ID","");

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiInterface.checklohins(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, Response<CheclolgResponse> response) {
                // Retrofit gives no body for a non-success HTTP code, so such replies change no
                // preferences and navigate nowhere.
                if (response.body() == null) {
                    return;
                }
                    if (response.body().isStatus()==true){

                        // Numeric values are stored as text, so readers of these keys must parse
                        // them back.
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
                        editor.putString("maintainence_status", response.body().getMaintainence_status());
                        editor.putString("app_share_content", response.body().getApp_share_content());

                        editor.putString("app_link", response.body().getApp_link());
                        editor.putString("App_maintainence_msg", response.body().getApp_maintainence_msg());

                        // The redirect happens before apply, but apply still runs after it, so the
                        // flag and message are saved even when the screen is left; onFailure
                        // depends on those saved values.
                        if (response.body().getMaintainence_status().equalsIgnoreCase("1")){
                            Intent i=new Intent(activity, MainTaincwActivity.class);
                            i.putExtra("mains",response.body().getApp_maintainence_msg());
                            activity.startActivity(i);
                            activity.finish();
                        }
                        editor.apply();
                    }else {
                        // A false status leaves the cached values as they were and sends the user
                        // back to the login screen.
                        Intent i=new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        activity.finish();
                    }
            }

            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
                // With no reply, the last saved flag decides. Before any successful reply has been
                // cached, the default empty string does not match "1", and the user stays on the
                // current screen.
                if (pref.getString("maintainence_status","").equalsIgnoreCase("1")){
                    Intent ii=new Intent(activity, MainTaincwActivity.class);
                    ii.putExtra("mains",pref.getString("App_maintainence_msg",""));
                    activity.startActivity(ii);
                    activity.finish();
                }
            }
        });

    }

}
