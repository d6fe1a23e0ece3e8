/*
 * Binds AddPointModel entries into item_add_digit_point rows for display only. Each row shows the
 * session, the point and the open or close panna chosen by the session. The constructor accepts a
 * listener but does not keep it, and no click handler is attached to any row view. The list is
 * kept by reference, so the owner's later edits appear after a notify call.
 */
package com.dranolin.resultapp_.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.interfaces.CallBackListener;
import com.dranolin.resultapp_.model.AddPointModel;

import java.util.ArrayList;

public class AddPointsAdapter2 extends RecyclerView.Adapter<AddPointsAdapter2.MyViewHolder> {

    ArrayList<AddPointModel> list;

    public AddPointsAdapter2(ArrayList<AddPointModel> list, CallBackListener listener) {
        // Only the list is stored, by reference, so the caller's edits show up after it notifies
        // the adapter.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_digit_point, parent, false);
        MyViewHolder mv = new MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AddPointModel addPointModel = list.get(position);
        holder.tvDigit.setText(addPointModel.getSession());
        holder.tvPointValue.setText(addPointModel.getPoint());
        // A non-empty session of "open" in any case shows the open panna; any other non-empty
        // session shows the close panna.
        if (!TextUtils.isEmpty(addPointModel.getSession())) {
            holder.tvDigitValue.setText(addPointModel.getSession().equalsIgnoreCase("open") ?addPointModel.getOpen_panna():
                    addPointModel.getClose_panna());
        }else {
            // An empty or null session hides the panna field.
            holder.tvDigitValue.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default type means every row uses one layout and one holder class.
        return super.getItemViewType(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tvDigit,tvDigitValue,tvPoint,tvPointValue;
        ImageView ivClose;

        public MyViewHolder(final View itemView) {
            super(itemView);

            ivClose = itemView.findViewById(R.id.ivClose);
            tvDigit = itemView.findViewById(R.id.tvDigit);
            tvDigitValue = itemView.findViewById(R.id.tvDigitValue);
            tvPoint = itemView.findViewById(R.id.tvPoint);
            tvPointValue = itemView.findViewById(R.id.tvPointValue);


        }


    }


}
