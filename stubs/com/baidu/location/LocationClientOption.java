// Stand-in for the Baidu location SDK's LocationClientOption (not served): keeps the options given; the stand-in LocationClient has no positioning to apply them to.
package com.baidu.location;

/**
 * Options for a LocationClient.
 */
public class LocationClientOption {

    private boolean openGps;
    private String coorType;
    private LocationMode locationMode;
    private boolean onceLocation;
    private boolean isNeedAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
