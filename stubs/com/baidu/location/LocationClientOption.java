// Stand-in for the Baidu location SDK's LocationClientOption: the settings are taken and not used.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean b) {
    }

    public void setCoorType(String s) {
    }

    public void setServiceName(String s) {
    }

    public void setScanSpan(int ms) {
    }

    public void disableCache(boolean b) {
    }
}
