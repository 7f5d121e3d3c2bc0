/*
 * Plugs into the banner library's ImageLoader: each item's path object is turned into text and
 * loaded by GlideUtils, which prefixes bare names with BaseUrl.IMAGE_URL.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/** Banner image loader: loads each image name with Glide. */
public class BannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // String.valueOf turns a null path into the text "null", which is then handled like any
        // other image name.
        GlideUtils.LoadImage(context, String.valueOf(path), imageView);
    }
}
