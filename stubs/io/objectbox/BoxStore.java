// Stand-in for ObjectBox's BoxStore (the served native library runs on x86-64 only): opens one box
// per registered entity, each kept in its own JSON file in the store's directory (see Box), instead
// of a native database.
package io.objectbox;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {

    final File directory;
    final Gson gson = new Gson();
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(File directory, List<EntityInfo<?>> entityInfoList) {
        this.directory = directory;
        for (EntityInfo<?> entityInfo : entityInfoList) {
            entityInfos.put(entityInfo.getEntityClass(), entityInfo);
        }
    }

    /** The box of the given entity class, opened (its file read) on the first call. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> entityInfo = (EntityInfo<T>) entityInfos.get(entityClass);
            if (entityInfo == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, entityInfo);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
