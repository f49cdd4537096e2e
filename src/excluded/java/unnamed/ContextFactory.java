/*
 * Builds a new CameraConfigFactory from the given Context on every call to C, so no factory is
 * shared between calls.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements androidx.camera.core.impl.PrN.lPt7 {
    @Override // androidx.camera.core.impl.PrN.lPt7
    public final CameraConfigFactory C(Context context) {
        return new CameraConfigFactory(context);
    }
}
