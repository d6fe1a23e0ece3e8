/*
 * Single-method callback that passes an int item id to its implementer.
 */
package com.dranolin.resultapp_.interfaces;

public interface BottomNavigationCallBackListener {
    public void onItemClick(int itemid);
}
