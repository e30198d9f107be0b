// Stand-in for ObjectBox's Box (the served native library runs on x86-64 only): keeps the entities
// of one type in memory, ordered by id, as JSON rows made with Gson, and writes them all to one
// JSON file in the store's directory after each change, reading that file back when the box opens.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids are assigned on put when the entity's id is 0, one more than the highest id this box has
 * seen, as ObjectBox does; an entity put with a set id replaces the one stored under it. Reads
 * return new objects, so changing a read entity changes nothing stored until it is put.
 */
public class Box<T> {

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Box<?>> BOXES = new ConcurrentHashMap<>();

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final File file;
    private final long handle;
    private final TreeMap<Long, JsonElement> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        file = new File(store.directory, entityInfo.getDbName() + ".json");
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                for (JsonElement row : store.gson.fromJson(in, JsonArray.class)) {
                    long id = entityInfo.getIdGetter().getId(store.gson.fromJson(row, entityInfo.getEntityClass()));
                    rows.put(id, row);
                    lastId = Math.max(lastId, id);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        }
        handle = HANDLES.incrementAndGet();
        BOXES.put(handle, this);
    }

    static Box<?> forHandle(long handle) {
        return BOXES.get(handle);
    }

    synchronized long idForPut(long id) {
        if (id == 0) {
            return ++lastId;
        }
        lastId = Math.max(lastId, id);
        return id;
    }

    /** Puts the entity through its generated cursor, which sets the assigned id on it. */
    public synchronized long put(T entity) {
        long id = entityInfo.getCursorFactory().createCursor(new Transaction(), handle, store).put(entity);
        rows.put(id, store.gson.toJsonTree(entity));
        write();
        return id;
    }

    /** All entities, ordered by id. */
    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>(rows.size());
        for (JsonElement row : rows.values()) {
            all.add(store.gson.fromJson(row, entityInfo.getEntityClass()));
        }
        return all;
    }

    /** Removes the entity stored under this entity's id, if there is one. */
    public synchronized void remove(T entity) {
        if (rows.remove(entityInfo.getIdGetter().getId(entity)) != null) {
            write();
        }
    }

    public synchronized void removeAll() {
        rows.clear();
        write();
    }

    private void write() {
        JsonArray all = new JsonArray();
        for (JsonElement row : rows.values()) {
            all.add(row);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            store.gson.toJson(all, out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }
}
