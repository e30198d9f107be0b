// Stand-in for the Baidu map SDK's OverlayOptions (not served): the description from which the stand-in map builds an overlay.
package com.baidu.mapapi.map;

/**
 * Options from which a map builds an overlay.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
