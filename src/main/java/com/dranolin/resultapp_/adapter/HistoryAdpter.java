/*
 * Shows bid-history rows, turning each BidListItem in the list into one row_his row whose text
 * views show its point, bid remark, title, date and session. The adapter holds the list reference
 * it was given and reads it on every call, so getItemCount and the bound rows reflect whatever
 * that list contains when RecyclerView asks. MyViewHolder looks up the row's views once, when the
 * row is inflated. onBindViewHolder then fills them for a given position and hides the session
 * pair when an item has no session.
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
import com.dranolin.resultapp_.model.bidhis.BidListItem;

import java.util.ArrayList;

public class HistoryAdpter extends RecyclerView.Adapter<HistoryAdpter.MyViewHolder> {

    Context context;
    ArrayList<BidListItem> list = new ArrayList<>();

    /**
     * Only the six text views are looked up from the layout. The ImageView and ConstraintLayout
     * fields keep their default null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemimg, imglike, imglike2;
        TextView tv_digit, tvdate, tvname, tvpts, tvsession,ytvc;
        ConstraintLayout maincpouns;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvsession= itemView.findViewById(R.id.tvsession);
            tvname= itemView.findViewById(R.id.tvname);
            tvdate= itemView.findViewById(R.id.tvdate);
            tv_digit= itemView.findViewById(R.id.tv_digit);
            tvpts= itemView.findViewById(R.id.tvpts);
            ytvc= itemView.findViewById(R.id.ytvc);

        }
    }

    public HistoryAdpter(Context context, ArrayList<BidListItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HistoryAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_his, parent, false);

        HistoryAdpter.MyViewHolder mv = new HistoryAdpter.MyViewHolder(v);
        return mv;
    }
    @Override
    public void onBindViewHolder(HistoryAdpter.MyViewHolder holder, final int position) {
        holder.tvpts.setText(list.get(position).getPoint());
        holder.tv_digit.setText(list.get(position).getBidRemark());
        holder.tvname.setText(list.get(position).getTitle());
        holder.tvdate.setText(list.get(position).getDate());
        // A null session hides both the ytvc label and the session text. Any other session shows
        // both again, as the holder may come from a row without one; an empty session shows no text.
        if (list.get(position).getSession()!=null) {
            holder.ytvc.setVisibility(View.VISIBLE);
            holder.tvsession.setVisibility(View.VISIBLE);
            if (!list.get(position).getSession().equalsIgnoreCase(""))
        holder.tvsession.setText(list.get(position).getSession());
            else
        holder.tvsession.setText("");
        } else {
            holder.ytvc.setVisibility(View.GONE);
            holder.tvsession.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so the caller must notify the
        // adapter after changing that list.
        return list.size();
    }

}
