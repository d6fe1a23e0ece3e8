package com.dranolin.resultapp_.adapter;

/**
 * Tap callbacks from the adapters. HomeAdpter passes "open" or "close" as content_url and always 0
 * as app_version_code.
 */
public interface RecyclerViewClickListener {

    void itemclick(String content_url,final int position, int app_version_code);
    void itemlikeclick(String content_url,final int position, int app_version_code);

}
