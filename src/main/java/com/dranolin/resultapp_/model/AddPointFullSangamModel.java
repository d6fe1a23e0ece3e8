/*
 * Mutable holder of three String values, open_panna, close_panna and point, each stored and
 * returned unchanged through a plain getter and setter pair.
 */
package com.dranolin.resultapp_.model;

public class AddPointFullSangamModel {

    /**
     * Package-private and null until set, so same-package code can also read or write these
     * without the accessors.
     */
    String open_panna;
    String close_panna;
    String point;

    public String getClose_panna() {
        return close_panna;
    }

    public void setClose_panna(String close_panna) {
        this.close_panna = close_panna;
    }

    public String getOpen_panna() {
        return open_panna;
    }

    public void setOpen_panna(String open_panna) {
        this.open_panna = open_panna;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

}
