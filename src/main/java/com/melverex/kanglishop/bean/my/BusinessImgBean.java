package com.melverex.kanglishop.bean.my;

import android.graphics.Bitmap;

/** One tile of the photo picker grid (id -999 is the add tile). */
public class BusinessImgBean {

    private Bitmap bitmap;
    private int id;
    private String imgPath;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
