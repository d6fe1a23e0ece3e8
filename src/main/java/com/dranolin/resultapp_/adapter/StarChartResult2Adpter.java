/*
 * Shows a list of PanelChartItem, one row per item. Each row holds the item's date and a
 * horizontal inner RecyclerView that lists that item's results. The outer adapter reads its list
 * in place, and every bind builds a new inner adapter from the bound item's result list, so inner
 * rows never outlive the row they belong to.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.model.starrlinec.PanelChartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row_chart1 row per date: the date, then that date's results through StarChartDate2Adpter.
 */
public class StarChartResult2Adpter extends RecyclerView.Adapter<StarChartResult2Adpter.MyViewHolder> {

    Context context;
    /**
     * The constructor replaces this with the list it is given and keeps that same list without
     * copying it, so the empty default list is never used once the adapter exists.
     */
    List<PanelChartItem> list = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdate;
        RecyclerView recitetm;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvdate = itemView.findViewById(R.id.tvdate);
            recitetm = itemView.findViewById(R.id.recitetm);
        }
    }

    public StarChartResult2Adpter(Context context, List<PanelChartItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public StarChartResult2Adpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chart1, parent, false);
        return new StarChartResult2Adpter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StarChartResult2Adpter.MyViewHolder holder, final int position) {
        holder.tvdate.setText(list.get(position).getDate());
        // A new LinearLayoutManager and a new StarChartDate2Adpter are set on every bind, because
        // a recycled holder still carries the previous date's inner adapter and would otherwise
        // show that date's results.
        holder.recitetm.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.recitetm.setAdapter(new StarChartDate2Adpter(context, list.get(position).getResultList()));
    }

    @Override
    public int getItemCount() {
        // Counts dates, not results; the inner adapter counts each date's results.
        return list.size();
    }
}
