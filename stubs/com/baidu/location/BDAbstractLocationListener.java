// Stand-in for the Baidu location SDK's BDAbstractLocationListener (not served): the callback a LocationClient hands fixes to.
package com.baidu.location;

/**
 * Receives location fixes.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
