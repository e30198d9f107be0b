package com.hc360.nahuomall.util.event;

/**
 * Posted after the user logged in or registered; the App fields are already set.
 */
public class LoginEvent {}
