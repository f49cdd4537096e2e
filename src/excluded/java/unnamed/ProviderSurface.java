/*
 * A DeferrableSurface whose B method returns the shared sV0.lPt7.Z on each call.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class ProviderSurface extends DeferrableSurface {

    public final rf1<Surface> B() {
        return sV0.lPt7.Z;
    }
}
