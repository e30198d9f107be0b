package com.hc360.nahuomall.util.event;

/**
 * Posted when the selected address was deleted or no address is left, so order confirmation asks
 * for a new one.
 */
public class AddressBackEvent {}
