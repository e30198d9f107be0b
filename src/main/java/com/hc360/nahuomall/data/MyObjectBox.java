package com.hc360.nahuomall.data;

import io.objectbox.BoxStoreBuilder;

/**
 * The ObjectBox model of this package: the store's builder, with SearchHistoryRecord registered.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder();
        builder.entity(SearchHistoryRecord_.__INSTANCE);
        return builder;
    }
}
