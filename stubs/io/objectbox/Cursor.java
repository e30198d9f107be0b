// Stand-in for ObjectBox's Cursor (the served native library runs on x86-64 only): the base of the
// generated cursors, with the one collect call they make for a put done in plain Java: it assigns
// the id (the stand-in Box keeps the entity itself) instead of writing the values natively.
package io.objectbox;

public abstract class Cursor<T> {

    /** Handle of the box this cursor puts into (see {@link Box#forHandle}). */
    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Completes a put in one call (flags 3: first and complete) and returns the entity's id: a new
     * one from the box's sequence when keyIfComplete is 0, else keyIfComplete itself. The property
     * values are not kept here: the box stores the whole entity once the id is set on it.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return Box.forHandle(cursor).idForPut(keyIfComplete);
    }
}
