/*
 * Writes SearchHistoryRecord objects into ObjectBox. put reads the keyword, passes it with the
 * object's id to the native collect call, and stores the returned id back on the object. Factory
 * lets SearchHistoryRecord_ hand out cursors bound to a transaction.
 */
package com.hc360.nahuomall.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "SearchHistoryRecord", used internally by ObjectBox.
 */
public final class SearchHistoryRecordCursor extends Cursor<SearchHistoryRecord> {
    
    
    private final static SearchHistoryRecord_.SearchHistoryRecordIdGetter ID_GETTER = SearchHistoryRecord_.__ID_GETTER;
    
    
    @Override
    public final long getId(SearchHistoryRecord object) {
        return ID_GETTER.getId(object);
    }

    private final static int __ID_keyword = SearchHistoryRecord_.keyword.id;

    public SearchHistoryRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistoryRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(SearchHistoryRecord entity) {
        String keyword = entity.getKeyword();
        // A null keyword is sent with property id 0, the same value used for every unused slot in
        // the call, instead of the keyword's id.
        int __id4 = keyword != null ? __ID_keyword : 0;

        // The assignment writes the id returned by the call back into entity.id, so the caller's
        // object holds its stored id afterwards.
        return entity.id = collect313311(this.cursor, entity.id, 3, __id4, keyword, 0, null, 0, null, 0, null, 0, 0L, 0,
                0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }

    static final class Factory implements CursorFactory<SearchHistoryRecord> {
        @Override
        public Cursor<SearchHistoryRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHistoryRecordCursor(tx, cursor, boxStore);
        }
    }
}
