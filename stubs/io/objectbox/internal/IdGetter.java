// Stand-in for ObjectBox's IdGetter (the served native library runs on x86-64 only): the same
// interface; the stand-in Box reads an entity's id through it.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
