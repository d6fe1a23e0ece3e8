package com.dranolin.resultapp_.adapter;

import com.dranolin.resultapp_.interfaces.HalfCallBackListener;
import com.dranolin.resultapp_.model.AddPointHalfSangamModel;

import java.util.ArrayList;

/**
 * The half sangam rows of the confirm dialog: AddPointsHalfAdapter's rows, read only. Like
 * AddPointsAdapter2 it takes the listener and ignores it, so the remove icon does nothing here.
 */
public class AddPointsHalfAdapter2 extends AddPointsHalfAdapter {

    public AddPointsHalfAdapter2(ArrayList<AddPointHalfSangamModel> list, HalfCallBackListener listener) {
        // The parent calls its listener on every close tap, so a no-op is given in place of the
        // one passed.
        super(list, (model, pos) -> { });
    }
}
