/*
 * RecyclerView adapter that lists game names in the platform simple_list_item_1 layout and reports
 * taps to a RecyclerViewClickListener. The listener is a static field, so every instance shares
 * it, and setClickListener sets it.
 */
package com.dranolin.resultapp_.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.model.game.GameListItem;

import java.util.ArrayList;

/**
 * One row per game, showing its name; a tap reports the row's position to the listener.
 */
public class GameChartAdpter extends RecyclerView.Adapter<GameChartAdpter.MyViewHolder> {

    ArrayList<GameListItem> list = new ArrayList<>();
    /**
     * Static, so setting it on one adapter replaces it for all of them. It has to be set before
     * any row is tapped.
     */
    private static RecyclerViewClickListener itemClickListener;

    public GameChartAdpter(ArrayList<GameListItem> list) {
        this.list = list;
    }

    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        GameChartAdpter.itemClickListener = itemClickListener;
    }

    @Override
    public GameChartAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new GameChartAdpter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GameChartAdpter.MyViewHolder holder, final int position) {
        // text1 is the id of the TextView inside simple_list_item_1.
        holder.name.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends an empty type and child 0; only the position varies.
                itemClickListener.itemclick("", position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
