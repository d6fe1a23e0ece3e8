/*
 * Shows a chart screen for one game, chosen by the id passed in the launching intent. A loading
 * dialog goes up, then the server is asked for that game's chart. When the reply has a true
 * status, the game title goes into the header text and the chart items are bound to a seven-column
 * grid. The dialog is closed on every reply and on failure, and the back icon returns to the
 * previous screen.
 */
package com.dranolin.resultapp_;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.adapter.ChartAdpter;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.sumarrychart.ChartResponse;
import com.dranolin.resultapp_.network.SpacesItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryActivity extends AppCompatActivity {


    RecyclerView reclins;
    String gmeid;
    ProgressDialog progress;
    TextView tv2;
    ImageView backimg;
    ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);

        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");

        reclins=findViewById(R.id.reclins);
        tv2=findViewById(R.id.tv2);

        // The "ids" extra is the key sent to chartapi, so it has to be read before getchart()
        // runs.
        gmeid=getIntent().getStringExtra("ids");
        backimg=findViewById(R.id.backimg);
        // The dialog is shown before the request starts so that it covers the wait; both callbacks
        // in getchart() dismiss it.
        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);


        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
        // The request is enqueued, so onCreate returns at once and the grid is filled later, from
        // the Retrofit callback.
        getchart();

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // This tells the RecyclerView that adapter changes do not change its own size, so it can
        // skip re-measuring itself.
        reclins.setHasFixedSize(true);
    }

    public void getchart()
    {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);

        Call<ChartResponse> call = apiService.chartapi(gmeid);
        call.enqueue(new Callback<ChartResponse>() {
            @Override
            public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                // A null body or a false status leaves the grid empty and the title unchanged, but
                // the dialog below is still dismissed.
                if (response.body() != null && response.body().isStatus())
                {

                    tv2.setText(response.body().getGameTitle());
                    ChartAdpter chartAdpter=new ChartAdpter(SummaryActivity.this,response.body().getPanelChart());
                    // The span count of 7 puts seven chart cells on each row, so 14 items fill two
                    // rows and 15 start a third.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(SummaryActivity.this, 7);

                    // A new decoration with zero spacing is added on every successful reply.
                    reclins.addItemDecoration(new SpacesItemDecoration(0));
                    reclins.setAdapter(chartAdpter);
                    reclins.setLayoutManager(gridLayoutManager);



                }
                // This sits outside the status check so the dialog closes on every server reply,
                // whatever it contains.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ChartResponse> call, Throwable t) {
                Toast.makeText(SummaryActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.dismiss();

            }
        });
    }


}
