/*
 * Describes the SearchHistoryRecord entity to ObjectBox as static metadata: its two properties, id
 * and keyword, its names and entity id, a cursor factory and an id getter. The getters return
 * these shared static objects, and SearchHistoryRecordCursor reads its ID getter and the keyword
 * id from here.
 */
package com.hc360.nahuomall.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHistoryRecord_ implements EntityInfo<SearchHistoryRecord> {

    // Must be initialized before the properties, which reference it
    @SuppressWarnings("unchecked")
    public final static SearchHistoryRecord_ __INSTANCE = new SearchHistoryRecord_();

    /**
     * The trailing true and the repeated name mark this as the id property, which __ID_PROPERTY
     * also points to.
     */
    public final static Property<SearchHistoryRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SearchHistoryRecord> keyword = new Property<>(__INSTANCE, 1, 2, String.class, "keyword");
    
    /**
     * Order matters: id comes first, then keyword, matching their ordinal arguments 0 and 1.
     */
    public final static Property<SearchHistoryRecord>[] __ALL_PROPERTIES = new Property[]{
        id,
        keyword
    };
    public final static Property<SearchHistoryRecord> __ID_PROPERTY = id;

    public final static String __DB_NAME = "SearchHistoryRecord";

    public final static Class<SearchHistoryRecord> __ENTITY_CLASS = SearchHistoryRecord.class;

    public final static String __ENTITY_NAME = "SearchHistoryRecord";

    public final static int __ENTITY_ID = 3;

    public final static CursorFactory<SearchHistoryRecord> __CURSOR_FACTORY = new SearchHistoryRecordCursor.Factory();
    
    
    static final SearchHistoryRecordIdGetter __ID_GETTER = new SearchHistoryRecordIdGetter();
    
    @Override
    public Property<SearchHistoryRecord>[] getAllProperties() {
        // Returns the shared array itself, not a copy, so writing into it would change it for
        // every caller.
        return __ALL_PROPERTIES;
    }

    public Property<SearchHistoryRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SearchHistoryRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SearchHistoryRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<SearchHistoryRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class SearchHistoryRecordIdGetter implements IdGetter<SearchHistoryRecord> {
        @Override
        public long getId(SearchHistoryRecord object) {
            // Reads the public id field directly, so a null object throws NullPointerException.
            return object.id;
        }
    }
}
