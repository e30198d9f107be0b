package com.hc360.nahuomall.util.event;

/**
 * Posted when the pay screen closes, so the trolley reloads.
 */
public class RefreshEvent {}
