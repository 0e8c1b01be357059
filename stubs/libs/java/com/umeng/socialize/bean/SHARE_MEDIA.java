// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA), written from the app's calls: the platforms the
// app offers, WeChat chat and WeChat moments.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
