package com.dranolin.resultapp_.adapter;

/**
 * Tap callbacks from the adapters. HomeAdpter passes "open" or "close" as type and always 0
 * as child_position.
 */
public interface RecyclerViewClickListener {

    void itemclick(String type,final int position, int child_position);
    void itemlikeclick(String type,final int position, int child_position);

}
