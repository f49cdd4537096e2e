/*
 * Creates a new, separate SurfaceSyncGroup with a fixed name on each call; this needs API level 34
 * or higher.
 */
package unnamed;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncGroupFactory {
    public static SurfaceSyncGroup create() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
