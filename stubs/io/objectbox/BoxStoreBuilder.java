// Stand-in for ObjectBox's BoxStoreBuilder (the served native library runs on x86-64 only): collects
// the entities that the generated MyObjectBox registers and builds the stand-in BoxStore in the
// "objectbox" folder of the app's files directory; there is no model to pass.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {

    private final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private File directory;

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    /** Takes an Android Context, as ObjectBox's does. */
    public BoxStoreBuilder androidContext(Object context) {
        directory = new File(((Context) context).getFilesDir(), "objectbox");
        return this;
    }

    public BoxStore build() {
        directory.mkdirs();
        return new BoxStore(directory, entityInfoList);
    }
}
