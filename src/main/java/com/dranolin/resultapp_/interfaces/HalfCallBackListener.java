/*
 * Single-method callback that hands the implementer an AddPointHalfSangamModel and its int
 * position.
 */
package com.dranolin.resultapp_.interfaces;

import com.dranolin.resultapp_.model.AddPointHalfSangamModel;

public interface HalfCallBackListener {
    public void onItemClick(AddPointHalfSangamModel model, int pos);
}
