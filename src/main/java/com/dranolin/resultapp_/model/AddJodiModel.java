package com.dranolin.resultapp_.model;

/**
 * Mutable holder for a jodi and its point. Both are strings and stay null until set.
 */
public class AddJodiModel {

    String digit;
    String point;

    public String getDigit() {
        return digit;
    }

    /**
     * Stored as given, with no check that the digit or the point is numeric.
     */
    public void setDigit(String digit) {
        this.digit = digit;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

}
