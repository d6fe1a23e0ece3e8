/*
 * Shows the bet types for one game chosen elsewhere, as nine tiles in a grid that each open their
 * own entry activity. The game id, session and name come from the fragment arguments and are
 * passed unchanged as extras to whichever activity a tile opens. The list order and the position
 * checks in itemclick must stay in step, because the tapped position alone picks the activity. The
 * back icon pops the fragment back stack, and each resume repeats the login check inherited from
 * BaseFragment.
 */
package com.dranolin.resultapp_.fgrgment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.Gamemodel;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.DigitActivity;
import com.dranolin.resultapp_.activty.DoublePannaActivity;
import com.dranolin.resultapp_.activty.DpMotorActivity;
import com.dranolin.resultapp_.activty.FullSangamActivity;
import com.dranolin.resultapp_.activty.HalfActivity;
import com.dranolin.resultapp_.activty.JodiDigitActivity;
import com.dranolin.resultapp_.activty.SinglePannaActivity;
import com.dranolin.resultapp_.activty.SpMotorActivity;
import com.dranolin.resultapp_.activty.TripalActivity;
import com.dranolin.resultapp_.adapter.GameAdpter;
import com.dranolin.resultapp_.adapter.RecyclerViewClickListener;

import java.util.ArrayList;

/**
 * Extends BaseFragment to use checklogin; of the two adapter callbacks, only itemclick does
 * anything.
 */
public class GamesFragment extends BaseFragment implements RecyclerViewClickListener {


    /**
     * Read from the arguments when the view is built. They stay null if the keys are absent, and
     * are then passed on as null extras.
     */
    String gameid, gamesession, gamename;
    ImageView imgbk;
    TextView tv1;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    RecyclerView rowitem;
    ArrayList<Gamemodel> arrayList = new ArrayList<>();
    Gamemodel gamemodel;

    public GamesFragment() {
        // Required empty public constructor
    }

    public static GamesFragment newInstance(String param1, String param2) {
        GamesFragment fragment = new GamesFragment();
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

    /**
     * Builds a fresh list, adapter and layout manager on each call. The fragment must be attached,
     * since the host activity is used for the rel2 lookup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_games, container, false);
        rowitem = view.findViewById(R.id.recgames);
        imgbk = view.findViewById(R.id.imgbk);
        tv1 = view.findViewById(R.id.tv1);


        // rel2 belongs to the host activity, which must contain it. It is hidden while this screen
        // is built, and nothing here shows it again.
        LinearLayout rel2=getActivity().findViewById(R.id.rel2);
        rel2.setVisibility(View.GONE);

        rowitem.hasFixedSize();

        // The view is created again when the fragment comes back from the back stack, so the
        // list is filled afresh.
        arrayList.clear();
        // The index in this list is the adapter position that itemclick receives, from 0 for the
        // first entry to 8 for the last. Inserting a tile shifts every later position, and the
        // shift must be matched in itemclick and in the span lookup.
        arrayList.add(new Gamemodel(R.drawable.single_digit_min));
        arrayList.add( new Gamemodel(R.drawable.jodi_digit_min));
        arrayList.add( new Gamemodel(R.drawable.single_pana_min));
        arrayList.add( new Gamemodel(R.drawable.double_pana_min));
        arrayList.add( new Gamemodel(R.drawable.triple_pana_min));
        arrayList.add( new Gamemodel(R.drawable.sp));
        arrayList.add( new Gamemodel(R.drawable.dp));
        arrayList.add(new Gamemodel(R.drawable.half_sangam_min));
        arrayList.add(new Gamemodel(R.drawable.full_sangam_min));

        // This is the same arguments bundle that onCreate reads. newInstance fills only the param
        // keys, so these three keys exist only when the caller has put them into the bundle.
        Bundle bundle = getArguments();

        if(bundle!=null)
        {
            gameid = bundle.getString("gameid");
            gamesession = bundle.getString("gamesession");
             gamename = bundle.getString("gamename");
            // The title is set only when arguments exist; otherwise it keeps its layout default.
            tv1.setText(gamename);
        }

        GameAdpter gameAdpter = new GameAdpter(getActivity(), arrayList);
       // While the fragment is attached, this context and the activity given to the adapter are
       // the same host.
       GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // With two columns and position 4 taking both, the nine tiles fall into five rows: 0 and
        // 1, 2 and 3, 4 alone, 5 and 6, then 7 and 8.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every position not listed below takes the full row
                int num=2;
                   switch (position){
                       case 0:
                           num=1;
                           break;
                       case 1:
                           num=1;
                           break;
                       case 2:
                           num=1;
                           break;
                       case 3:
                           num=1;
                           break;
                       case 4:
                           num=2;
                           break;
                       case 5:
                           num=1;
                           break;
                       case 6:
                           num=1;
                           break;
                       case 7:
                           num=1;
                           break;
                       case 8:
                           num=1;
                           break;
                   }

                return num;
            }
        });
        rowitem.setLayoutManager(gridLayoutManager);
        rowitem.setAdapter(gameAdpter);
        gameAdpter.setClickListener(this);

        imgbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns to the previous fragment on the back stack; popBackStack does nothing
                // when the stack is empty.
                FragmentManager fm = getActivity().getSupportFragmentManager();

                fm.popBackStack();

            }
        });

        return view;
    }

    @Override
    public void itemlikeclick(String type, int position, int child_position) {

    }

    @Override
    public void itemclick(String type, int position, int child_position) {


        // These are separate ifs, but each tests a different position, so at most one matches; a
        // position above 8 opens nothing.
        if (position==0){

            // Every branch sends the same three extras under the same keys, so each entry activity
            // can read gameid, gamesession and gamename the same way.
            Intent i= new Intent(getActivity(), DigitActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }
        if (position==1){

            Intent i= new Intent(getActivity(), JodiDigitActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }

        if (position==2){

            Intent i= new Intent(getActivity(), SinglePannaActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }

        if (position==3){

            Intent i= new Intent(getActivity(), DoublePannaActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }

        if (position==4){

            Intent i= new Intent(getActivity(), TripalActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }

        if (position==5){

            Intent i= new Intent(getActivity(), SpMotorActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }
        if (position==6){

            Intent i= new Intent(getActivity(), DpMotorActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }
        if (position==7){

            Intent i= new Intent(getActivity(), HalfActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }
        if (position==8){

            Intent i= new Intent(getActivity(), FullSangamActivity.class);
            i.putExtra("gameid",gameid);
            i.putExtra("gamesession",gamesession);
            i.putExtra("gamename",gamename);
            startActivity(i);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs the server login and maintenance check every time this screen returns to the
        // foreground.
        checklogin();
    }
}
