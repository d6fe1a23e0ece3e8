/*
 * Mutable holder of open_panna, close_panna, point and session Strings, each stored and returned
 * as given through a getter and setter pair, with no validation.
 */
package com.dranolin.resultapp_.model;

public class AddPointModel {

    /**
     * Fields start as null and are package-private, so code in the same package can touch them
     * without the accessors.
     */
    String open_panna;
    String close_panna;
    String point;
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getOpen_panna() {
        return open_panna;
    }

    public void setOpen_panna(String open_panna) {
        this.open_panna = open_panna;
    }

    public String getClose_panna() {
        return close_panna;
    }

    public void setClose_panna(String close_panna) {
        this.close_panna = close_panna;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

}
