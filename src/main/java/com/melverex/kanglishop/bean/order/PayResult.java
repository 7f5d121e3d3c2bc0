/*
 * Wraps the map returned by a payment call, copying two of its entries into fields once at
 * construction.
 */
package com.melverex.kanglishop.bean.order;

import java.util.Map;

/** Alipay payV2 result: resultStatus ("9000" = paid) and result. */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A null map throws NullPointerException here, and an absent key leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
