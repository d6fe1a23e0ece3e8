/*
 * Shows result rows, turning each ResultListItem into a row_date3 row that shows its panna and its
 * digit. The list passed to the constructor is held by reference, so the row count and bound
 * values follow that list, and the caller must notify the adapter after changing it.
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
import com.dranolin.resultapp_.model.starrlinec.ResultListItem;

import java.util.ArrayList;
import java.util.List;

public class StarChartDate2Adpter extends RecyclerView.Adapter<StarChartDate2Adpter.MyViewHolder> {

    Context context;
    List<ResultListItem> list = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemimg, imglike, imglike2, imgs;
        TextView tvdate, tvdate2;
        ConstraintLayout maincpouns;
        RecyclerView recitetm;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvdate = itemView.findViewById(R.id.tvdate);
            tvdate2 = itemView.findViewById(R.id.tvdate2);

        }
    }

    public StarChartDate2Adpter(Context context, List<ResultListItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Static, so setting it through any instance replaces it for all instances. Nothing in this
     * class calls it.
     */
    private static RecyclerViewClickListener itemClickListener;

    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        StarChartDate2Adpter.itemClickListener = itemClickListener;
    }

    @Override
    public StarChartDate2Adpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_date3, parent, false);

        StarChartDate2Adpter.MyViewHolder mv = new StarChartDate2Adpter.MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(StarChartDate2Adpter.MyViewHolder holder, final int position) {
        // The digit goes to tvdate2 and the panna to tvdate. Neither view holds a date despite the
        // names.
        holder.tvdate2.setText(list.get(position).getDigit());
        holder.tvdate.setText(list.get(position).getPanna());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
