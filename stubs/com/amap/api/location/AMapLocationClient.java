/*
 * Stand-in for the AMap location client (a device that can't be had here): it delivers nothing by
 * itself; a test or run plays the device by calling the listener with an AMapLocation.
 */
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
    }

    /**
     * Empty; AMap's client starts delivering locations here.
     */
    public void startLocation() {
    }
}
