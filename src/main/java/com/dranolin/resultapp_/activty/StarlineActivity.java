/*
 * Reuses the GameChartActivity list screen for starline games. onCreate retitles the screen,
 * singupapis fills the list from strlineapi, and itemclick opens StarDoubleActivity for the tapped
 * game. The session passed along depends on the device's current time compared with the game's
 * open time.
 */
package com.dranolin.resultapp_.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranolin.resultapp_.adapter.GameChartAdpter;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.startline.StarlineResponse;
import com.dranolin.resultapp_.starline.StarDoubleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The starline games (strlineapi) in the Game Chart list; a tap opens StarDoubleActivity for that
 * game, in the open session until its open time, else in the close session.
 */
public class StarlineActivity extends GameChartActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv1.setText("Starline");
    }

    @Override
    public void singupapis() {
        Call<StarlineResponse> call = APIClient.getClient().create(APIInterface.class).strlineapi("");
        call.enqueue(new Callback<StarlineResponse>() {
            @Override
            public void onResponse(Call<StarlineResponse> call, Response<StarlineResponse> response) {
                // Replaces the inherited list and builds a new adapter around it, and clicks()
                // runs after that adapter is set. A body with status false leaves the list as it
                // was and shows no message.
                if (response.body() != null && response.body().isStatus()) {
                    gameListItemArrayList = response.body().getGameList();
                    gameChartAdpter = new GameChartAdpter(gameListItemArrayList);
                    recitme.setLayoutManager(new LinearLayoutManager(StarlineActivity.this, LinearLayoutManager.VERTICAL, false));
                    recitme.setAdapter(gameChartAdpter);
                    clicks();
                }
                // The spinner is hidden after any HTTP response, and in onFailure as well.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<StarlineResponse> call, Throwable t) {
                Toast.makeText(StarlineActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void itemclick(String type, int position, int child_position) {
        // Compares "HH:mm" strings, where zero-padded 24-hour times sort in clock order. Now
        // "09:45" against an open time of "10:00" is negative, so the session is "open"; at
        // "10:00" or later it is "close". type and child_position are not used.
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        Intent i = new Intent(this, StarDoubleActivity.class);
        i.putExtra("gameid", gameListItemArrayList.get(position).getGameId());
        i.putExtra("gamesession", now.compareTo(gameListItemArrayList.get(position).getOpenTime()) < 0 ? "open" : "close");
        startActivity(i);
    }
}
