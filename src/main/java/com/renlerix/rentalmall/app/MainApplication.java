package com.renlerix.rentalmall.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application: initialises the utility library and keeps the last located position.
 */
public class MainApplication extends Application {

    private static MainApplication instance;
    private double lat;
    private double lon;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
