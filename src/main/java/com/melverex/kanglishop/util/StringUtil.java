/*
 * Static string helpers. The number parsers fall back to 0 and isJson to false instead of
 * throwing. forMateTwoPoint rounds through the decimal text of a double. listToString and
 * stringToList convert between lists and comma-separated text.
 */
package com.melverex.kanglishop.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** String helpers: JSON check, number parsing, two-decimal rounding, clipboard, comma lists. */
public class StringUtil {

    public static boolean isJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String s = str.trim();
        // The prefix check skips parsing for text that can't be an object or array, so a bare
        // number or quoted string counts as not JSON.
        if (!s.startsWith("{") && !s.startsWith("[")) {
            return false;
        }
        try {
            // Any exception from fastjson while parsing means false.
            JSON.parse(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int StringToInteger(String str) {
        try {
            // Null, blank, non-integer or out-of-range text returns 0, e.g. " 12 " gives 12 and
            // "12.5" gives 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double StringToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            // Same fallback: null or "abc" gives 0.0.
            return 0;
        }
    }

    public static double forMateTwoPoint(double value) {
        // Going through String.valueOf keeps the short decimal form: 2.675 becomes "2.675" and
        // rounds half-up to 2.68, while new BigDecimal(2.675) would round to 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double forMateTwoPoint(String value) {
        return forMateTwoPoint(StringToDouble(value));
    }

    public static void CopyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content with a plain-text clip labelled "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String listToString(List<String> list) {
        // Joins with a bare comma and no spaces, e.g. [a, b] gives "a,b"; stringToList reads it
        // back.
        return TextUtils.join(",", list);
    }

    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // Entries are trimmed and blanks dropped, so " a, ,b," gives [a, b]; null or empty
            // input gives an empty list.
            for (String s : str.split(",")) {
                if (!TextUtils.isEmpty(s.trim())) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }
}
