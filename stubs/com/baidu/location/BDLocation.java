// Stand-in for the Baidu location SDK's BDLocation (not served): a plain location fix; the setters let a test build the fix it gives LocationClient.setTestFix.
package com.baidu.location;

/**
 * One location fix with its accuracy, heading and address codes.
 */
public class BDLocation {

    private float radius;
    private float direction;
    private double latitude;
    private double longitude;
    private String adCode;
    private String city;

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The six-digit administrative division code of the fix, or null. */
    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
