/*
 * Starts a TakePhoto camera or gallery pick after turning on compression with limits that depend
 * on the method. takePicture and startAlbum allow up to 200 * 1024 in size and 1280 px, while the
 * ForHead methods allow up to 50 * 1024 and 400 px. Camera captures go to a new timestamped file
 * under the app cache's photo folder, and gallery picks need no target file. The caller's
 * TakePhoto delivers the result.
 */
package com.melverex.kanglishop.util;

import android.net.Uri;

import com.melverex.kanglishop.MyAppLication;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;

import java.io.File;

/** Starts camera / gallery picks through TakePhoto with compression on. */
public class TakePhotoUtil {
    private static TakePhotoUtil mInstance;

    public static TakePhotoUtil getInstance() {
        if (mInstance == null) {
            mInstance = new TakePhotoUtil();
        }
        return mInstance;
    }

    private Uri newImageUri() {
        File dir = new File(MyAppLication.getApp().getCacheDir(), "photo");
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own file name.
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }

    private void enableCompress(TakePhoto takePhoto, int maxSize, int maxPixel) {
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(maxPixel).create(), true);
    }

    public void takePicture(TakePhoto takePhoto) {
        // Compression is set on the TakePhoto before each pick, so the last call decides the
        // limits for the next result.
        enableCompress(takePhoto, 200 * 1024, 1280);
        takePhoto.onPickFromCapture(newImageUri());
    }

    public void startAlbum(TakePhoto takePhoto) {
        enableCompress(takePhoto, 200 * 1024, 1280);
        takePhoto.onPickFromGallery();
    }

    public void takePictureForHead(TakePhoto takePhoto) {
        enableCompress(takePhoto, 50 * 1024, 400);
        takePhoto.onPickFromCapture(newImageUri());
    }

    public void startAlbumForHead(TakePhoto takePhoto) {
        enableCompress(takePhoto, 50 * 1024, 400);
        takePhoto.onPickFromGallery();
    }
}
