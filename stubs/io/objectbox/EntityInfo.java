// Stand-in for ObjectBox's EntityInfo (the served native library runs on x86-64 only): the members
// that the generated "_" classes override; the stand-in store names a box's file after getDbName,
// and makes cursors and reads ids through getCursorFactory and getIdGetter.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
