package com.dranolin.resultapp_.adapter;

import com.dranolin.resultapp_.interfaces.FullCallBackListener;
import com.dranolin.resultapp_.model.AddPointFullSangamModel;

import java.util.ArrayList;

/**
 * The full sangam rows of the confirm dialog: AddPointsFullSangamAdapter's rows, read only. Like
 * AddPointsAdapter2 it takes the listener and ignores it, so the remove icon does nothing here.
 */
public class AddPointsFullSangamAdapter2 extends AddPointsFullSangamAdapter {

    public AddPointsFullSangamAdapter2(ArrayList<AddPointFullSangamModel> list, FullCallBackListener listener) {
        // The parent calls its listener on every close tap, so a no-op is given in place of the
        // one passed.
        super(list, (data, pos) -> { });
    }
}
