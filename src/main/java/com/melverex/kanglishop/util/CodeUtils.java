/*
 * Generates a four-character captcha image and remembers its text. createBitmap picks the
 * characters, stores them as the current code, paints them in random dark colours and adds four
 * random noise lines. getCode returns the text of the latest createBitmap, so input must be
 * checked against the image most recently made; it is empty before the first call.
 */
package com.melverex.kanglishop.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/** Local 4-character image captcha. */
public class CodeUtils {
    /**
     * Omits 0, 1, i, l and o; 31 characters in all.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyz";
    /**
     * getInstance is not synchronized; all callers share one instance and so one current code.
     */
    private static CodeUtils mInstance;
    private final Random mRandom = new Random();
    private String mCode = "";

    public static CodeUtils getInstance() {
        if (mInstance == null) {
            mInstance = new CodeUtils();
        }
        return mInstance;
    }

    public Bitmap createBitmap() {
        int width = 200;
        int height = 70;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(mRandom.nextInt(CHARS.length())));
        }
        mCode = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        paint.setFakeBoldText(true);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            // Characters are 45 px apart from x=20, so the fourth starts at x=155 inside the 200
            // px width; each baseline falls randomly between y=50 and 59.
            canvas.drawText(String.valueOf(mCode.charAt(i)), 20 + i * 45, 50 + mRandom.nextInt(10), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(mRandom.nextInt(width), mRandom.nextInt(height), mRandom.nextInt(width), mRandom.nextInt(height), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return mCode;
    }

    private int randomColor() {
        // Each channel stays below 160, keeping text and lines darker than the light grey
        // background (238).
        return Color.rgb(mRandom.nextInt(160), mRandom.nextInt(160), mRandom.nextInt(160));
    }
}
