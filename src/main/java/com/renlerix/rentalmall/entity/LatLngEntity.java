/*
 * Immutable coordinate pair built from a comma-separated string, two doubles or an AMap
 * LatLonPoint, and read back through getters.
 */
package com.renlerix.rentalmall.entity;

import com.amap.api.services.core.LatLonPoint;

public class LatLngEntity {
    private final double longitude;
    private final double latitude;

    /**
     * Expects longitude first, e.g. "116.4,39.9" gives longitude 116.4 and latitude 39.9; a string
     * without a comma throws.
     */
    public LatLngEntity(String latLng) {
        this.longitude = Double.parseDouble(latLng.split(",")[0]);
        this.latitude = Double.parseDouble(latLng.split(",")[1]);
    }

    /**
     * Takes latitude before longitude, the reverse of the string order.
     */
    public LatLngEntity(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LatLngEntity(LatLonPoint point) {
        this.longitude = point.getLongitude();
        this.latitude = point.getLatitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
