/*
 * RecyclerView adapter that shows each full sangam bid from the list in the item_add_half_sangam
 * layout, with the session view hidden. Removal is left to the FullCallBackListener: the adapter
 * only reports which row's close icon was tapped and never changes the list itself. The owner
 * therefore updates the list and notifies the adapter.
 */
package com.dranolin.resultapp_.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.interfaces.FullCallBackListener;
import com.dranolin.resultapp_.model.AddPointFullSangamModel;

import java.util.ArrayList;

/**
 * One item_add_half_sangam row per full sangam bid: open panna, close panna and points (the model
 * has no session, so that view is hidden). The close icon hands the row back to the listener.
 */
public class AddPointsFullSangamAdapter extends RecyclerView.Adapter<AddPointsFullSangamAdapter.MyViewHolder> {

    ArrayList<AddPointFullSangamModel> list;
    FullCallBackListener listener;

    public AddPointsFullSangamAdapter(ArrayList<AddPointFullSangamModel> list, FullCallBackListener listener) {
        this.listener = listener;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_half_sangam, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AddPointFullSangamModel addPointModel = list.get(position);
        // Hidden on every bind because the layout is shared with half sangam rows, which do show a
        // session.
        holder.tvSession.setVisibility(View.GONE);
        // The open panna goes in the digit slot of the shared layout.
        holder.tvDigitValue.setText(addPointModel.getOpen_panna());
        holder.tvClosePaana.setText(addPointModel.getClose_panna());
        holder.tvPointValue.setText(addPointModel.getPoint());
        // Passes the row's model and the position captured at this bind.
        holder.ivClose.setOnClickListener(v -> listener.onItemClick(addPointModel, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, which are looked up once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSession, tvDigitValue, tvClosePaana, tvPointValue;
        ImageView ivClose;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivClose = itemView.findViewById(R.id.ivClose);
            tvSession = itemView.findViewById(R.id.tvSession);
            tvDigitValue = itemView.findViewById(R.id.tvDigitValue);
            tvClosePaana = itemView.findViewById(R.id.tvClosePaana);
            tvPointValue = itemView.findViewById(R.id.tvPointValue);
        }
    }
}
