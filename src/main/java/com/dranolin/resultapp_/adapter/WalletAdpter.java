/*
 * Binds a list of wallet history entries to RecyclerView rows, each showing a remark, a date, a
 * signed and coloured amount, and an optional request-status label. The constructor keeps the
 * caller's list reference rather than a copy. Both getItemCount and onBindViewHolder read that
 * list every time, so a change to it appears only after the adapter is notified. MyViewHolder
 * looks up the row's views once for each inflated row. onBindViewHolder then sets them on every
 * bind, with the request-status block overriding the icon chosen from the balance type.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.model.wallethis.WalletListItem;

import java.sql.Timestamp;
import java.util.ArrayList;

public class WalletAdpter extends RecyclerView.Adapter<WalletAdpter.MyViewHolder>{
/**
 * The empty initial list is replaced by the constructor's argument, which is stored as the same
 * reference.
 */
ArrayList<WalletListItem> list = new ArrayList<>();
   /**
    * Static, so one listener is shared by every adapter instance.
    */
   private static RecyclerViewClickListener itemClickListener;
    Context context;
    String opendate,closedate;
    Timestamp timestamps,closetimestmp;
   public WalletAdpter(Context context, ArrayList<WalletListItem> list) {
        this.context=context;
        this.list=list;
    }
    /**
     * Writes the static field, so the last call on any instance replaces the listener for all of
     * them.
     */
    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        WalletAdpter.itemClickListener = itemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_walllist,parent,false);
        MyViewHolder mv= new MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            String text = list.get(position).getRemark();
            holder.t28.setText(text);
            holder.t29.setText(list.get(position).getDate());
            // The type is compared ignoring case, so "plus" or "PLUS" selects green; any other
            // value takes the red branch. The amount string is prefixed as given, so amount "50"
            // shows "+50" or "-50".
            if (list.get(position).getBalanceType().equalsIgnoreCase("plus")) {
                holder.t27.setTextColor(context.getResources().getColor(R.color.green));
                holder.t27.setText("+".concat(list.get(position).getAmount()));
                holder.inMinusPlus.setBackgroundResource(R.drawable.bg_circle_green);
                holder.inMinusPlus.setImageResource(R.drawable.ic_plus);
            } else {
                holder.t27.setTextColor(context.getResources().getColor(R.color.red));
                holder.t27.setText("-".concat(list.get(position).getAmount()));
                holder.inMinusPlus.setBackgroundResource(R.drawable.bg_circle_red);
                holder.inMinusPlus.setImageResource(R.drawable.ic_minus);
            }

            // Status is matched exactly against "1", while the stage below is matched ignoring
            // case. This block runs after the balance-type block and replaces its icon, so an
            // Approved row shows the red minus icon even when the balance type is "plus".
            if (list.get(position).getRequestStatus().equals("1")){
                holder.tvReasonStatus.setVisibility(View.VISIBLE);
                holder.tvReasonStatus.setText(list.get(position).getRequestStage());
                if (list.get(position).getRequestStage().equalsIgnoreCase("Rejected")){
                    holder.tvReasonToolTip.setVisibility(View.VISIBLE);
                    holder.inMinusPlus.setBackgroundResource(R.drawable.bg_circle_red);
                    holder.inMinusPlus.setImageResource(R.drawable.ic_minus);
                    holder.ivInfo.setVisibility(View.VISIBLE);
                    holder.tvReasonStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
                }else if (list.get(position).getRequestStage().equalsIgnoreCase("Approved")){
                    holder.ivInfo.setVisibility(View.GONE);
                    holder.tvReasonToolTip.setVisibility(View.GONE);
                    holder.tvReasonStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.green));
                    holder.inMinusPlus.setBackgroundResource(R.drawable.bg_circle_red);
                    holder.inMinusPlus.setImageResource(R.drawable.ic_minus);
                }else if (list.get(position).getRequestStage().equalsIgnoreCase("Pending")){
                    holder.ivInfo.setVisibility(View.GONE);
                    holder.tvReasonToolTip.setVisibility(View.GONE);
                    holder.tvReasonStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.btncolor));
                    // Only the background is replaced here, so the image set by the balance-type
                    // block above stays on top of it.
                    holder.inMinusPlus.setBackgroundResource(R.drawable.ic_pending);
                }

            }else {
                // Non-request rows hide all three views, so a recycled row that last showed a
                // request entry does not keep its status, info icon or tooltip text visible.
                holder.tvReasonToolTip.setVisibility(View.GONE);
                holder.ivInfo.setVisibility(View.GONE);
                holder.tvReasonStatus.setVisibility(View.GONE);
            }
            // The remark is set on both the text view and the tooltip on every bind, whether or
            // not they are visible.
            holder.tvReasonToolTip.setText(list.get(position).getRequestRemark());

            TooltipCompat.setTooltipText(holder.ivInfo, list.get(position).getRequestRemark());
            // A tap is turned into a long click, which is what displays a TooltipCompat tooltip,
            // so a plain tap on the info icon shows the remark.
            holder.ivInfo.setOnClickListener(view->{
                holder.ivInfo.performLongClick();
            });

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView t28,t27,star,tvnormal,bettnig,t29,tvReasonStatus,tvReasonToolTip;
        ImageView imglike,imglike2,imgsuma,itemimg,ivInfo,inMinusPlus;
        ConstraintLayout maincpouns;

        public MyViewHolder(View itemView) {
            super(itemView);

           t28=itemView.findViewById(R.id.t28);
           t27=itemView.findViewById(R.id.t27);
            t29=itemView.findViewById(R.id.t29);
            tvReasonStatus = itemView.findViewById(R.id.tvReasonStatus);
            tvReasonToolTip = itemView.findViewById(R.id.tvReasonToolTip);
            ivInfo = itemView.findViewById(R.id.ivInfo);
            inMinusPlus = itemView.findViewById(R.id.inMinusPlus);

        }
    }
}
