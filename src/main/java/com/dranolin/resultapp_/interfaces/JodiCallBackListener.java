/*
 * Single-method callback that hands the implementer an AddJodiModel and its int position.
 */
package com.dranolin.resultapp_.interfaces;

import com.dranolin.resultapp_.model.AddJodiModel;

public interface JodiCallBackListener {
    public void onItemClick(AddJodiModel data, int pos);
}
