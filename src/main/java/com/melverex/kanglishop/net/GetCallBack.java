package com.melverex.kanglishop.net;

/** Result callback of an HttpManager request. */
public interface GetCallBack {
    void dataBack(String data, int order);

    void errorBack(String error, int order);

    void finishBack();
}
