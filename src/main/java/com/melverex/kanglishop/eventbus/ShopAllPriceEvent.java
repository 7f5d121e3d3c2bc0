package com.melverex.kanglishop.eventbus;

/** Total of the checked cart lines. */
public class ShopAllPriceEvent {

    private double price;

    public ShopAllPriceEvent(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
