// Stands in for BRVAH 2.x's entity.MultiItemEntity (BaseRecyclerViewAdapterHelper 2.9.x is not served here).
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a multi-type adapter which of its registered layouts shows it.
 */
public interface MultiItemEntity {

    int getItemType();
}
