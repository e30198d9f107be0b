package com.hc360.nahuomall.util.event;

/**
 * Posted after the user logged out; the App fields are already reset.
 */
public class LogoutEvent {}
