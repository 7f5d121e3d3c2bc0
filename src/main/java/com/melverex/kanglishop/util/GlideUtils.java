/*
 * Glide loading helpers: names from the server are completed by fullUrl, and local files are
 * loaded from a path.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melverex.kanglishop.net.BaseUrl;

import java.io.File;

/** Glide loads; bare server image names get BaseUrl.IMAGE_URL in front. */
public class GlideUtils {

    public static String fullUrl(String url) {
        // Null and anything starting with "http" (so also "https") pass through; otherwise, e.g.
        // "a.jpg" becomes BaseUrl.IMAGE_URL + "a.jpg" with no separator added.
        if (url == null || url.startsWith("http")) {
            return url;
        }
        return BaseUrl.IMAGE_URL + url;
    }

    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url)).into(imageView);
    }

    public static void LoadImageWithLocation(Context context, String path, ImageView imageView) {
        // path is a file-system path, not a url, so fullUrl is not applied.
        Glide.with(context).load(new File(path)).into(imageView);
    }
}
