/*
 * RecyclerView adapter that shows each string of the given list in its own row_date cell, in list
 * order.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row_date cell per chart heading.
 */
public class StarChartDateAdpter extends RecyclerView.Adapter<StarChartDateAdpter.MyViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty default, and that list is read on every bind and count.
     */
    List<String> list = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdate;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvdate = itemView.findViewById(R.id.tvdate);
        }
    }

    public StarChartDateAdpter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public StarChartDateAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_date, parent, false);
        return new StarChartDateAdpter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StarChartDateAdpter.MyViewHolder holder, final int position) {
        // Row i shows list item i as given, with no formatting.
        holder.tvdate.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
