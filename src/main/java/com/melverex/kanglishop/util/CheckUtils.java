/*
 * Static helpers: one reads the SIM operator code from the telephony service and matches it
 * against fixed prefixes, the other tests whether a URL string is only a bare scheme.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CheckUtils {

    public static boolean checkOperators(Context context) {
        boolean has_sim = false;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Each of the three prefix groups below sets the same true result; a code that matches
        // none, or a null code, leaves false.
        String imsiString = telephonyManager.getSimOperator();
        if (imsiString != null) {
            if (imsiString.startsWith("46000")
                    || imsiString.startsWith("46002")
                    || imsiString.startsWith("46007")
                    || imsiString.startsWith("46020")) {
                has_sim = true;
            }
            else if (imsiString.startsWith("46001")
                    || imsiString.startsWith("46006")
                    || imsiString.startsWith("46009")) {
                has_sim = true;
            } else if (imsiString.startsWith("46003")
                    || imsiString.startsWith("46005")
                    || imsiString.startsWith("46011")) {
                has_sim = true;
            }
        }
        return has_sim;
    }

    public static boolean isSdk(String url){
        return  url.equals("http://")?true:url.equals("https://")?true:false;
    }
}
