package com.hc360.nahuomall.util.event;

/**
 * Posted after an after-sale request was submitted or cancelled, so the order detail reloads.
 */
public class OrderDetailRefreshEvent {}
