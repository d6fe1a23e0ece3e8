/*
 * Reuses DigitActivity's screen and changes two things: the list of valid entries comes from
 * digitlisttapi, and bids go to jodiDigitBid_v2. onCreate runs the parent setup first, then
 * relabels the title and the input hint.
 */
package com.dranolin.resultapp_.activty;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.panas.PananResponse;
import com.dranolin.resultapp_.model.singledigit.SignelDigitResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Jodi bids: DigitActivity's screen and queue, with the jodi list (00 to 99) as the valid entries
 * and the queue sent as jodis.
 */
public class JodiDigitActivity extends DigitActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv1.setText("Jodi Digit");
        et_searc.setHint("Enter Jodi");
    }

    @Override
    public void singupapis() {
        // Emptied before the request, so the list has no entries until a successful reply arrives.
        digitliststr.clear();
        Call<PananResponse> call = APIClient.getClient().create(APIInterface.class).digitlisttapi("");
        call.enqueue(new Callback<PananResponse>() {
            @Override
            public void onResponse(Call<PananResponse> call, Response<PananResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // The server list replaces the field and is copied to an array for the
                    // autocomplete adapter. Threshold 1 shows suggestions from the first typed
                    // character, so typing "4" lists the entries starting with "4".
                    digitliststr = response.body().getDigitList();
                    Arrproname = digitliststr.toArray(new String[0]);
                    et_searc.setThreshold(1);
                    et_searc.setAdapter(new ArrayAdapter<>(JodiDigitActivity.this, R.layout.row_autotext, Arrproname));
                    searchbar();
                } else {
                    Toast.makeText(JodiDigitActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PananResponse> call, Throwable t) {
                Toast.makeText(JodiDigitActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    Call<SignelDigitResponse> bidCall(APIInterface apiService, JSONObject jsonObject) {
        return apiService.jodiDigitBid_v2(jsonObject);
    }
}
