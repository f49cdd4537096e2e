/*
 * Merges one MapField's entries into another and returns the result; callers must use the returned
 * map in place of the first argument.
 */
package unnamed;

import java.util.AbstractMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapMerger {

    public static final MapField merge(Object str, Object str2) {
        MapField mfield = (MapField) str;
        MapField mfield2 = (MapField) str2;
        // An empty source returns the first map itself. Otherwise an immutable target is copied
        // first, so the original is left unchanged.
        if (!mfield2.isEmpty()) {
            if (!mfield.isMutable) {
                mfield = mfield.mutableCopy();
            }
            mfield.ensureMutable();
            if (!mfield2.isEmpty()) {
                mfield.putAll((AbstractMap) mfield2);
            }
        }
        return mfield;
    }
}
