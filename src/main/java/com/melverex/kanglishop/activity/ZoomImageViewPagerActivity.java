/*
 * Full-screen pager over image paths passed in the intent, opening at a given position and showing
 * a current/total counter. Each page is an ImageView created on demand, loaded through GlideUtils
 * from the image base URL plus the path, and removed when the pager destroys it. Tapping any image
 * closes the screen.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;

//大图浏览
public class ZoomImageViewPagerActivity extends BaseActivity {
    /**
     * Read once in onCreate from the "img_list" extra; the page count, page loading and counter
     * text all read it.
     */
    private ArrayList<String> mImgList;
    private TextView tvIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        mImgList = (ArrayList<String>) getIntent().getSerializableExtra("img_list");
        // The start position arrives as a string extra and is converted to an int by
        // StringUtil.StringToInteger.
        int position = StringUtil.StringToInteger(getIntent().getStringExtra("position"));
        tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPage = findViewById(R.id.view_page);
        viewPage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView imageView = new ImageView(ZoomImageViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Each list entry is appended to BaseUrl.IMAGE_URL to form the full image address.
                GlideUtils.LoadImage(ZoomImageViewPagerActivity.this, BaseUrl.IMAGE_URL + mImgList.get(pos), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // The counter is 1-based: on a 5-image list, page index 2 shows "3/5".
                tvIndex.setText((pos + 1) + "/" + mImgList.size());
            }
        });
        // With position 0 the pager is already on page 0, so no selection event fires. For that
        // reason the counter is also set directly on the next line, showing "1/n".
        viewPage.setCurrentItem(position);
        tvIndex.setText((position + 1) + "/" + mImgList.size());
    }
}
