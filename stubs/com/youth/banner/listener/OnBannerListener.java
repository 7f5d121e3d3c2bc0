// Stand-in for youth5201314 Banner 1.4.x (com.youth.banner.listener.OnBannerListener): a tap on a slide.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
