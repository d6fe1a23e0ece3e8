/*
 * Loads the starline chart once when the activity is created and lays it out in two grids: chart
 * headings fourteen to a row in recitems and the panel rows one per line in recresult, with the
 * game title above. A progress dialog is shown in onCreate before getchart queues the request, and
 * each callback dismisses it.
 */
package com.dranolin.resultapp_.starline;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.BaseActivity;
import com.dranolin.resultapp_.adapter.StarChartDateAdpter;
import com.dranolin.resultapp_.adapter.StarChartResult2Adpter;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.apiclient.APIInterface;
import com.dranolin.resultapp_.model.starrlinec.StarlineChartResponse;
import com.dranolin.resultapp_.network.SpacesItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarChartActivity extends BaseActivity {
    RecyclerView recitems, recdate, recresult;
    TextView tv2;
    ArrayList<String> arrayList = new ArrayList<>();
    ProgressDialog progress;
    ImageView backimg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_star_chart);


        recitems = findViewById(R.id.recitems);
        recdate = findViewById(R.id.recdate);
        tv2 = findViewById(R.id.tv2);
        recresult = findViewById(R.id.recresult);
        backimg = findViewById(R.id.backimg);

        recitems.hasFixedSize();
        recdate.hasFixedSize();


        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");
        arrayList.add(" ");


        // The back image runs the same back action as the system back button.
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shown before getchart so it covers the request; onResponse dismisses it whether or not
        // anything is drawn, and onFailure does too.
        progress = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        getchart();
    }

    public void getchart() {


        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<StarlineChartResponse> call = apiService.starlinechaert("");
        call.enqueue(new Callback<StarlineChartResponse>() {
            @Override
            public void onResponse(Call<StarlineChartResponse> call, Response<StarlineChartResponse> response) {
                // When there is no reply body or status is false, nothing is rendered and the screen stays empty apart from
                // the title text from the layout.
                if (response.body() != null && response.body().isStatus()) {

                    tv2.setText(response.body().getGameTitle());

                    StarChartDateAdpter chartAdpter = new StarChartDateAdpter(StarChartActivity.this, response.body().getChartHeading());
                    // Fourteen spans per row, so headings wrap after every fourteenth item: 28
                    // headings make two rows.
                    GridLayoutManager headingLayoutManager = new GridLayoutManager(StarChartActivity.this, 14);
                    recitems.setAdapter(chartAdpter);
                    recitems.setLayoutManager(headingLayoutManager);
                    // addItemDecoration adds to, rather than replaces, the decorations already on
                    // the list, so each further getchart call would stack another one.
                    recitems.addItemDecoration(new SpacesItemDecoration(0));


                    // Each panel chart item fills one full-width row of a single-column grid; how
                    // a row draws its cells is left to StarChartResult2Adpter.
                    StarChartResult2Adpter resultAdpter = new StarChartResult2Adpter(StarChartActivity.this, response.body().getPanelChart());
                    GridLayoutManager resultLayoutManager = new GridLayoutManager(StarChartActivity.this, 1);
                    recresult.setAdapter(resultAdpter);
                    recresult.setLayoutManager(resultLayoutManager);
                    recresult.addItemDecoration(new SpacesItemDecoration(0));


                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<StarlineChartResponse> call, Throwable t) {
                // Shows "s " followed by the throwable's toString, its class name and message, for
                // a short time.
                Toast.makeText(StarChartActivity.this, "s " + t.toString(), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });

    }

    /**
     * checklogin from BaseActivity runs on every resume, not only at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        checklogin();
    }


}
