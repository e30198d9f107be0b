package com.hc360.nahuomall.util.event;

/**
 * Posted after an order was submitted or goods were added to the cart, so the trolley reloads and
 * closes its bottom sheet.
 */
public class AddToTrolleyEvent {}
