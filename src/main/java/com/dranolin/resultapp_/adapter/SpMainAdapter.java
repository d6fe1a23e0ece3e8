/*
 * Lists the entries being added, turning each AddPointModel into an item_add_digit_point row with
 * its session, its point, and a panna value chosen by the session. A tap on a row's ivClose sends
 * that model and its position to the CallBackListener passed to the constructor. The adapter never
 * changes the list itself, and the row count follows the list it holds.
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

public class SpMainAdapter extends RecyclerView.Adapter<SpMainAdapter.MyViewHolder> {
    ArrayList<AddPointModel> list;
    CallBackListener listener;

    public SpMainAdapter(ArrayList<AddPointModel> list, CallBackListener listener) {
        this.listener = listener;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_digit_point, parent, false);

        SpMainAdapter.MyViewHolder mv = new SpMainAdapter.MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AddPointModel addPointModel = list.get(position);
        // tvDigit shows the session text, not a digit.
        holder.tvDigit.setText(addPointModel.getSession());
        holder.tvPointValue.setText(addPointModel.getPoint());
        // A null or empty session hides tvDigitValue. Otherwise open_panna is shown when the
        // session equals "open" in any case, such as "OPEN", and close_panna is shown for "close"
        // or any other text.
        if (!TextUtils.isEmpty(addPointModel.getSession())) {
            holder.tvDigitValue.setVisibility(View.VISIBLE);
            holder.tvDigitValue.setText(addPointModel.getSession().equalsIgnoreCase("open") ? addPointModel.getOpen_panna() : addPointModel.getClose_panna());
        } else {
            holder.tvDigitValue.setVisibility(View.GONE);
        }
        // The lambda captures the model and position from this bind, so the caller must rebind
        // rows after changing the list.
        holder.ivClose.setOnClickListener((View v) -> {
            listener.onItemClick(addPointModel, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The base implementation returns 0, so all rows share one view type and their holders can be
     * reused for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDigitValue, tvDigit, tvPoint, tvPointValue;
        ImageView ivClose;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivClose = itemView.findViewById(R.id.ivClose);
            tvDigit = itemView.findViewById(R.id.tvDigit);
            tvDigitValue = itemView.findViewById(R.id.tvDigitValue);
            tvPoint = itemView.findViewById(R.id.tvPoint);
            tvPointValue = itemView.findViewById(R.id.tvPointValue);
        }
    }

}
