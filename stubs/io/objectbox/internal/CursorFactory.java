// Stand-in for ObjectBox's CursorFactory (the served native library runs on x86-64 only): the same
// interface; the stand-in Box makes the entity's generated cursor through it for each put.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
