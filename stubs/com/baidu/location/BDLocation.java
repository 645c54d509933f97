// Stand-in for the Baidu location SDK's BDLocation: one fix (latitude, longitude).
package com.baidu.location;

public class BDLocation {
    double latitude, longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String toString() {
        return "BDLocation " + latitude + "," + longitude;
    }
}
