// Stands in for BRVAH 2.x's entity.SectionEntity (BaseRecyclerViewAdapterHelper 2.9.x is not served here).
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * An item of a section adapter: either a section header with its title or an ordinary row.
 */
public abstract class SectionEntity<T> implements Serializable {

    public boolean isHeader;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
