/*
 * Mutable holder of six String values: a session, open and close digits, open and close panna
 * values, and a point. Each setter stores its argument as given, null included, and each getter
 * returns it unchanged, with no checks or conversion.
 */
package com.dranolin.resultapp_.model;

public class AddPointHalfSangamModel {
    /**
     * Package-private fields, so same-package code can bypass the accessors; every field is null
     * until its setter runs.
     */
    String session;
    String open_digit;
    String open_panna;
    String close_digit;
    String close_panna;
    String point;


    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getOpen_digit() {
        return open_digit;
    }

    public void setOpen_digit(String open_digit) {
        this.open_digit = open_digit;
    }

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

    public String getClose_digit() {
        return close_digit;
    }

    public void setClose_digit(String close_digit) {
        this.close_digit = close_digit;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }


}
