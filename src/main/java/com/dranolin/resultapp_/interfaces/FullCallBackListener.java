/*
 * Single-method callback that hands the implementer an AddPointFullSangamModel and its int
 * position.
 */
package com.dranolin.resultapp_.interfaces;

import com.dranolin.resultapp_.model.AddPointFullSangamModel;

public interface FullCallBackListener {
    public void onItemClick(AddPointFullSangamModel data, int pos);
}
