package com.melverex.kanglishop.eventbus;

/** Switches the main screen to a tab (0 home .. 4 my). */
public class ToMainIndexEvent {

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
