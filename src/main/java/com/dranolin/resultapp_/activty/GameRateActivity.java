/*
 * Loads the current game rates from the server and shows them as a vertical list. On create it
 * finds its views, wires the back button and starts one asynchronous request. The reply either
 * fills the RecyclerView with a new adapter or shows an error toast. In both cases the spinner is
 * hidden. No row clicks are handled here.
 */
package com.dranolin.resultapp_.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.adapter.GameRatesAdpter;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.gamerate.GameListItem;
import com.dranolin.resultapp_.model.gamerate.GameratResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRateActivity extends BaseActivity implements View.OnClickListener {
    ImageView backimg;
    TextInputEditText etdata;
    RecyclerView recitme;
    GameRatesAdpter gameRatesAdpter;
    /**
     * Replaced wholesale by the server's list when a reply succeeds.
     */
    ArrayList<GameListItem> gameListItemArrayList = new ArrayList<>();

    ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rate);
        backimg = findViewById(R.id.backimg);
        recitme = findViewById(R.id.recitme);
        progress = findViewById(R.id.progess);
        // Back-image taps go to onClick, which only calls onBackPressed.
        backimg.setOnClickListener(this::onClick);
        // Started from onCreate, so each new instance of the screen fetches fresh rates.
        singupapis();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimg:
                onBackPressed();
                break;
        }
    }

    public void singupapis() {

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        // The callback runs on the main thread, so it can set the adapter and the spinner's
        // visibility directly.
        Call<GameratResponse> call = apiInterface.gamerateapi("");
        call.enqueue(new Callback<GameratResponse>() {
            @Override
            public void onResponse(Call<GameratResponse> call, Response<GameratResponse> response) {
                // A null body or a false status flag is treated like a failure.
                if (response.body() != null && response.body().isStatus()) {
                    gameListItemArrayList =  response.body().getGameList();
                    // Unlike the chart adapter, this one also receives the activity as its
                    // context.
                    gameRatesAdpter = new GameRatesAdpter(GameRateActivity.this,gameListItemArrayList);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(GameRateActivity.this, LinearLayoutManager.VERTICAL, false);
                    recitme.setLayoutManager(linearLayoutManager2);
                    recitme.setAdapter(gameRatesAdpter);

                    progress.setVisibility(View.GONE);
                } else {
                    // A reply with no usable data shows a toast before the spinner is hidden.
                    Toast.makeText(GameRateActivity.this,"Something Went Wrong",Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GameratResponse> call, Throwable t) {
                // Reached on a network or parsing error; the message is the same one shown for a
                // non-success reply.
                Toast.makeText(GameRateActivity.this,"Something Went Wrong",Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited login check runs on every resume.
        checklogin();
    }
}
