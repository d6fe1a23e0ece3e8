/*
 * Creates row_chart1 rows that each hold a nested RecyclerView, recitetm. onBindViewHolder only
 * calls hasFixedSize on it, which reads the flag and gives the nested list no adapter or data.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;

import java.util.ArrayList;

/**
 * One row_chart1 row per entry in the list. The row count follows the list size, and the string
 * values themselves are not shown.
 */
public class StarChartAdpter extends RecyclerView.Adapter<StarChartAdpter.MyViewHolder> {

    Context context;
    ArrayList<String> list = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemimg, imglike, imglike2, imgs;
        TextView tv11, name;
        ConstraintLayout maincpouns;
        RecyclerView recitetm;
        public MyViewHolder(View itemView) {
            super(itemView);
            recitetm= itemView.findViewById(R.id.recitetm);

        }
    }

    public StarChartAdpter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Static, so setClickListener on any instance replaces the listener for every instance of this
     * adapter. Nothing in this class calls the listener.
     */
    private static RecyclerViewClickListener itemClickListener;

    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        StarChartAdpter.itemClickListener = itemClickListener;
    }

    @Override
    public StarChartAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chart1, parent, false);

        StarChartAdpter.MyViewHolder mv = new StarChartAdpter.MyViewHolder(v);
        return mv;
    }
    @Override
    public void onBindViewHolder(StarChartAdpter.MyViewHolder holder, final int position) {
        holder.recitetm.hasFixedSize();

    }

    @Override
    public int getItemCount() {
        // Follows the list passed to the constructor, which is held by reference.
        return list.size();
    }

}
