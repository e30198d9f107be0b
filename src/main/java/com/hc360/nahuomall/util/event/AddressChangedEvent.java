package com.hc360.nahuomall.util.event;

/**
 * Posted after an address was added or edited, so the address list reloads.
 */
public class AddressChangedEvent {}
