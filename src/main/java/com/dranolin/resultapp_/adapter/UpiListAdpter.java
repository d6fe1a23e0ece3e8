package com.dranolin.resultapp_.adapter;

/**
 * The UPI list of AddFundsActivity. The screen only hands it its click listener (vdclick) and
 * never fills or shows it, so it holds no more than that.
 */
public class UpiListAdpter {

    private RecyclerViewClickListener itemClickListener;

    /**
     * Replaces any listener set before. The value is stored exactly as given.
     */
    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
