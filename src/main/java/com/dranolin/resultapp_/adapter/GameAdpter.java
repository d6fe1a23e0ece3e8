/*
 * Shows a grid or list of Gamemodel entries as row_game rows, each showing the model's drawable
 * resource as an image. A tap on a row forwards its position to the RecyclerViewClickListener
 * passed to setClickListener. That setter has to run before the first tap, because the click
 * handler calls the listener without a null check.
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

import com.dranolin.resultapp_.Gamemodel;
import com.dranolin.resultapp_.R;

import java.util.ArrayList;

public class GameAdpter extends RecyclerView.Adapter<GameAdpter.MyViewHolder> {

    ArrayList<Gamemodel> list = new ArrayList<>();
    Context context;
    /**
     * Per-instance listener; it stays null until setClickListener is called.
     */
    private RecyclerViewClickListener itemClickListener;


    public GameAdpter(Context context, ArrayList<Gamemodel> list) {

        this.context = context;
        this.list = list;
    }

    public void setClickListener(RecyclerViewClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;

    }


    @Override
    public GameAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_game, parent, false);
        GameAdpter.MyViewHolder mv = new GameAdpter.MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(final GameAdpter.MyViewHolder holder, final int position) {
        // getPhto must return a drawable resource id, because setImageResource loads it as one.
        holder.imgs.setImageResource(list.get(position).getPhto());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends an empty string, the bound position and 0; only the position tells rows
                // apart.
                itemClickListener.itemclick("",position,0);

            }
        });

    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tvorderdate, tvduedate, tv_due, tv_orderid, tv_tot;


        ImageView itemimg, imgs, imglike, imglike2;
        ConstraintLayout maincpouns;

        public MyViewHolder(final View itemView) {
            super(itemView);


            // Only the image view is looked up; the other holder fields stay null.
            imgs = itemView.findViewById(R.id.imgs);


        }


    }


}
