/*
 * Shows a scrollable chart of games loaded from the server and opens a summary screen for the game
 * the user taps. On create it finds its views, titles the screen and starts one asynchronous
 * request. A successful reply replaces the game list, builds the adapter from that same list and
 * only then registers this activity as the row click listener. Because of that, row positions in
 * itemclick index straight into the list the adapter shows.
 */
package com.dranolin.resultapp_.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.SummaryActivity;
import com.dranolin.resultapp_.adapter.GameChartAdpter;
import com.dranolin.resultapp_.adapter.RecyclerViewClickListener;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.game.GameListItem;
import com.dranolin.resultapp_.model.game.GameResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameChartActivity extends BaseActivity implements View.OnClickListener, RecyclerViewClickListener {
    ImageView backimg;
    TextInputEditText etdata;
    TextView tv1;
    RecyclerView recitme;
    GameChartAdpter gameChartAdpter;
    /**
     * Starts empty and is replaced by the server's list on success. itemclick reads from this
     * list, so it must stay the same list the adapter was built from.
     */
    ArrayList<GameListItem> gameListItemArrayList = new ArrayList<>();

    ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rate);
        backimg = findViewById(R.id.backimg);
        tv1 = findViewById(R.id.tv1);
        recitme = findViewById(R.id.recitme);
        progress = findViewById(R.id.progess);
        // The method reference sends back-image taps to onClick below, which handles only the back
        // image.
        backimg.setOnClickListener(this::onClick);
        tv1.setText("Game Chart");
        // The rows appear only later, when the callback runs.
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

        // Retrofit runs this call off the main thread and delivers both callbacks on Android's
        // main thread, so the views can be updated directly inside them.
        Call<GameResponse> call = apiInterface.getgameist("");
        call.enqueue(new Callback<GameResponse>() {
            @Override
            public void onResponse(Call<GameResponse> call, Response<GameResponse> response) {
                // The list is filled only for a non-null body whose status flag is true. Otherwise
                // the spinner is hidden and the list stays empty, with no message.
                if (response.body() != null && response.body().isStatus()) {
                    gameListItemArrayList =  response.body().getGameList();
                    gameChartAdpter = new GameChartAdpter(gameListItemArrayList);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(GameChartActivity.this, LinearLayoutManager.VERTICAL, false);
                    recitme.setLayoutManager(linearLayoutManager2);
                    recitme.setAdapter(gameChartAdpter);
                    // The listener can be attached only once the adapter exists; calling clicks()
                    // before a successful reply would dereference a null adapter.
                    clicks();
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GameResponse> call, Throwable t) {
                // Reached on transport or parsing failure, not on a reply whose status is false.
                Toast.makeText(GameChartActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
            }
        });
    }
    public void clicks()
    {
        gameChartAdpter.setClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check in BaseActivity runs on every resume, including a return from
        // SummaryActivity.
        checklogin();
    }

    @Override
    public void itemclick(String type, int position, int child_position) {
        // The game id is read from the same position in the list and passed under the extra key
        // "ids".
        Intent i =new Intent(this, SummaryActivity.class);
        i.putExtra("ids",gameListItemArrayList.get(position).getGameId());
        startActivity(i);
    }

    /**
     * Like events need no handling on this screen, so this callback does nothing.
     */
    @Override
    public void itemlikeclick(String type, int position, int child_position) {

    }
}
