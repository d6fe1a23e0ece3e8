/*
 * Shows the game-rate menu: seven game images in a two-column grid, where tapping any image opens
 * GameRateActivity. Building the view hides the host activity's rel2 panel, and each resume
 * repeats the login check inherited from BaseFragment.
 */
package com.dranolin.resultapp_.fgrgment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.Gamemodel;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.activty.GameRateActivity;
import com.dranolin.resultapp_.adapter.GameAdpter;
import com.dranolin.resultapp_.adapter.RecyclerViewClickListener;

import java.util.ArrayList;

/**
 * Extends BaseFragment to use checklogin and takes the adapter's click callbacks; of the two
 * callbacks, only itemclick does anything.
 */
public class GamerateFragment extends BaseFragment implements RecyclerViewClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    RecyclerView rowitem;
    /**
     * Passed to the adapter by reference, then cleared and refilled each time the view is built.
     */
    ArrayList<Gamemodel> arrayList = new ArrayList<>();
    Gamemodel gamemodel;



    public GamerateFragment() {
        // Required empty public constructor
    }

    public static GamerateFragment newInstance(String param1, String param2) {
        GamerateFragment fragment = new GamerateFragment();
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

        View view= inflater.inflate(R.layout.fragment_gamerate, container, false);
        rowitem = view.findViewById(R.id.recgames);


        // rel2 is looked up in the host activity, not in this fragment's layout, so the host must
        // contain it or the next line throws. Nothing in this fragment shows it again.
        LinearLayout rel2=getActivity().findViewById(R.id.rel2);
        rel2.setVisibility(View.GONE);

        rowitem.hasFixedSize();

        // The view is created again when the fragment comes back from the back stack, so the
        // list is filled afresh.
        arrayList.clear();
        arrayList.add(new Gamemodel(R.drawable.single_digit_min));
        arrayList.add( new Gamemodel(R.drawable.jodi_digit_min));
        arrayList.add( new Gamemodel(R.drawable.single_pana_min));
        arrayList.add( new Gamemodel(R.drawable.double_pana_min));
        arrayList.add( new Gamemodel(R.drawable.triple_pana_min));
        arrayList.add(new Gamemodel(R.drawable.half_sangam_min));
        arrayList.add(new Gamemodel(R.drawable.full_sangam_min));

        GameAdpter gameAdpter = new GameAdpter(getActivity(), arrayList);
        // Two columns for seven items give four rows, the last holding a single image.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rowitem.setLayoutManager(gridLayoutManager);
        rowitem.setAdapter(gameAdpter);
        // The adapter reports taps through itemclick.
        gameAdpter.setClickListener(this);


        return view;
    }
    @Override
    public void itemlikeclick(String type, int position, int child_position) {

    }

    @Override
    public void itemclick(String type, int position, int child_position) {
        // The position is ignored: every image opens the same rate screen.
        Intent i= new Intent(getActivity(), GameRateActivity.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the server login and maintenance check each time the fragment returns to the
        // foreground.
        checklogin();
    }
}
