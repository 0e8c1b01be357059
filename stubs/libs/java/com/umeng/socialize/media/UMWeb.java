// Stand-in for Umeng share (com.umeng.socialize.media.UMWeb), written from the app's calls: the shared web link
// with its title, thumbnail and description.
package com.umeng.socialize.media;

public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private UMImage mThumb;
    private String mDescription;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public UMImage getThumbImage() {
        return mThumb;
    }

    public String getDescription() {
        return mDescription;
    }
}
