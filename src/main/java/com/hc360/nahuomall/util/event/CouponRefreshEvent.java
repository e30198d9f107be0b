package com.hc360.nahuomall.util.event;

/**
 * Posted after a coupon was received, so the coupon centre reloads.
 */
public class CouponRefreshEvent {}
