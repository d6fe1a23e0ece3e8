/*
 * Shows a chart list of PanelChartItem entries using the row_chart2 layout. Each row puts the
 * first three result strings into its left, middle and right views and the item's date into
 * tvdate. A click listener can be set, but it lives in a static field shared by every instance and
 * is not attached during binding.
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
import com.dranolin.resultapp_.model.sumarrychart.PanelChartItem;

import java.util.ArrayList;

public class ChartAdpter extends RecyclerView.Adapter<ChartAdpter.MyViewHolder> {

    ArrayList<PanelChartItem> list = new ArrayList<>();
    Context context;
    /**
     * Static, so setting a listener on one instance replaces it for all instances of this class.
     */
    private static RecyclerViewClickListener itemClickListener;


    public ChartAdpter(Context context, ArrayList<PanelChartItem> list) {

        this.context = context;
        this.list = list;
    }

    public void setClickListener(RecyclerViewClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;

    }


    @Override
    public ChartAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chart2, parent, false);
        ChartAdpter.MyViewHolder mv = new ChartAdpter.MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(final ChartAdpter.MyViewHolder holder, int position) {
        holder.tvleft.setText(list.get(position).getResultList().get(0));
        holder.tvmid.setText(list.get(position).getResultList().get(1));
        holder.tvright.setText(list.get(position).getResultList().get(2));
        // Unlike Chart2Adpter, this binding also fills the date view, which the holder looks up.
        holder.tvdate.setText(list.get(position).getDate());
    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Only the four text views are looked up in the holder constructor; the image, list and
         * layout fields stay null.
         */
        TextView tvright, tvleft, tvmid,   tvdate;
        ImageView itemimg, imgs, imglike, imglike2;
        RecyclerView recitetm;
        ConstraintLayout maincpouns;

        public MyViewHolder(final View itemView) {
            super(itemView);


            tvright = itemView.findViewById(R.id.tvright);
            tvleft = itemView.findViewById(R.id.tvleft);
            tvmid = itemView.findViewById(R.id.tvmid);
            tvdate = itemView.findViewById(R.id.tvdate);
        }


    }


}
