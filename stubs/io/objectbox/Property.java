// Stand-in for ObjectBox's Property (the served native library runs on x86-64 only): takes the
// arguments of the generated "_" classes and keeps only the property id, which the generated
// cursors read; there are no queries here.
package io.objectbox;

public class Property<ENTITY> {

    public final int id;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this.id = id;
    }
}
