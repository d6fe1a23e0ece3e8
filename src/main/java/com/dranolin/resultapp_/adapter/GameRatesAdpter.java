/*
 * RecyclerView adapter that shows each gamerate GameListItem in a row_game_rate row, with the name
 * in tvname and the rate in tvrate. It keeps the list it was given and reads it at bind time, so
 * the caller's changes appear once the caller notifies the adapter.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.model.gamerate.GameListItem;

import java.util.ArrayList;

/**
 * One row_game_rate row per GameListItem: the game's name and its rate.
 */
public class GameRatesAdpter extends RecyclerView.Adapter<GameRatesAdpter.MyViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty default with the list it is given.
     */
    ArrayList<GameListItem> list = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvname, tvrate;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvname= itemView.findViewById(R.id.tvname);
            tvrate= itemView.findViewById(R.id.tvrate);
        }
    }

    public GameRatesAdpter(Context context, ArrayList<GameListItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GameRatesAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context; the stored context is not used here.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_game_rate, parent, false);
        return new GameRatesAdpter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GameRatesAdpter.MyViewHolder holder, final int position) {
        holder.tvname.setText(list.get(position).getName());
        holder.tvrate.setText(list.get(position).getRate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
