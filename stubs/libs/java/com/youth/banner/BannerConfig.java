// Stand-in for Banner 1.4.x (com.youth.banner.BannerConfig), written from the app's calls: the indicator styles
// given to Banner.setBannerStyle (the app passes CIRCLE_INDICATOR and NUM_INDICATOR).
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
}
