/*
 * Wraps an ArrayMap of tags, with one shared EMPTY instance. toString returns one fixed string,
 * whatever the map holds.
 */
package unnamed;

import android.util.ArrayMap;

public class TagMap {
    public final ArrayMap tags;

    public static final TagMap EMPTY;
    static {
        EMPTY = new TagMap(new ArrayMap());
    }

    public TagMap(final ArrayMap tags) {
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
