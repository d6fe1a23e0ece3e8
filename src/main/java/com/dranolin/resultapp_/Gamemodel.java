package com.dranolin.resultapp_;

/** A game tile: the image that shows the game. */
public class Gamemodel {

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final int phto;

    public Gamemodel(int phto) {
        this.phto = phto;
    }

    public int getPhto() {
        return phto;
    }
}
