/*
 * Shows a list of AddPointHalfSangamModel entries as item_add_half_sangam rows. Each row pairs the
 * digit of the entry's session with the panna of the other session. A tap on a row's close icon
 * reports the model and its position to the HalfCallBackListener. The list is kept by reference,
 * so the owner changes it and then notifies the adapter.
 */
package com.dranolin.resultapp_.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.interfaces.HalfCallBackListener;
import com.dranolin.resultapp_.model.AddPointHalfSangamModel;

import java.util.ArrayList;

public class AddPointsHalfAdapter extends RecyclerView.Adapter<AddPointsHalfAdapter.MyViewHolder> {

    /**
     * The same list object the caller passed in; the caller must keep it in step with any removal
     * and notify the adapter.
     */
    ArrayList<AddPointHalfSangamModel> list;
    HalfCallBackListener listener;

    public AddPointsHalfAdapter(ArrayList<AddPointHalfSangamModel> list, HalfCallBackListener listener) {

        this.listener = listener;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_half_sangam, parent, false);
        MyViewHolder mv = new MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Every entry must have a non-null session, since equalsIgnoreCase is called on it
        // directly.
        final AddPointHalfSangamModel addPointModel = list.get(position);
        holder.tvSession.setText(addPointModel.getSession());
        // Session "open" shows the open digit, and any other session shows the close digit.
        holder.tvDigitValue.setText(addPointModel.getSession().equalsIgnoreCase("open") ? addPointModel.getOpen_digit():addPointModel.getClose_digit());
        holder.tvPointValue.setText(addPointModel.getPoint());
        // Picks the opposite session to the digit: session "open" shows the close panna and
        // "close" shows the open panna, so a row reads digit from one side and panna from the
        // other.
        holder.tvClosePaana.setText(addPointModel.getSession().equalsIgnoreCase("open") ? addPointModel.getClose_panna():
                addPointModel.getOpen_panna());
        // Passes the model and the position as it was at bind time.
        holder.ivClose.setOnClickListener(v-> listener.onItemClick(addPointModel,position));

    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tvSession,tvDigitValue,tvDigit,tvPointValue,tvClosePaana;
        ImageView ivClose;

        /**
         * Only the views bound in onBindViewHolder are looked up.
         */
        public MyViewHolder(final View itemView) {
            super(itemView);

            ivClose = itemView.findViewById(R.id.ivClose);
            tvDigitValue = itemView.findViewById(R.id.tvDigitValue);
            tvSession = itemView.findViewById(R.id.tvSession);
            tvClosePaana = itemView.findViewById(R.id.tvClosePaana);
            tvPointValue = itemView.findViewById(R.id.tvPointValue);


        }


    }


}
