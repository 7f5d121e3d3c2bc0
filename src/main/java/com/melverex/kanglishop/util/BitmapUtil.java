/*
 * Renders a laid-out view into a bitmap, and writes a bitmap as a JPEG file, then asks the media
 * scanner to index it and toasts the outcome. The output of getBitmapFromView can be passed
 * straight to saveImgToPhotoAlbum.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap capture of a view and saving as a JPEG the gallery can see. */
public class BitmapUtil {

    public static Bitmap getBitmapFromView(View view) {
        // The view must already be measured and laid out; createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first, so transparent parts of the view come out white in the JPEG, which has
        // no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static void saveImgToPhotoAlbum(Context context, Bitmap bitmap, String dirPath, String fileName) {
        File dir = new File(dirPath);
        // The mkdirs result is ignored; if the folder can't be made, opening the stream fails and
        // the failure toast shows.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; a file with the same name in that folder is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The broadcast asks the media scanner to index the new file so gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
    }
}
