/*
 * Contract for something that provides a Surface and reports readiness and a frame count, with
 * flush and release operations.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceProvider2 {

    interface Listener {
    }

    Surface getSurface();

    boolean isReady();

    void release();

    int getFrameCount();

    void flush();
}
