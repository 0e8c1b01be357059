// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener), written from the app's calls: a click on
// a banner page reports its 0-based position among the images.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
