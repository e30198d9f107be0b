package com.hc360.nahuomall.util.event;

/**
 * Posted after a recharge was confirmed, so the balance and points records reload.
 */
public class RefreshEvent2 {}
