/*
 * Single-method callback that hands the implementer an AddPointModel and its int position.
 */
package com.dranolin.resultapp_.interfaces;

import com.dranolin.resultapp_.model.AddPointModel;

public interface CallBackListener {
    public void onItemClick(AddPointModel data, int pos);
}
