/*
 * Reads three camera quirk flags once, when it is constructed, and uses them to decide whether
 * surfaces must be closed.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Iterator;

public final class SurfaceCloseQuirks {
    public final boolean configureSecondarySessionFail;
    public final boolean previewOrientationIncorrect;
    public final boolean textureViewClosed;

    public SurfaceCloseQuirks(ConfigurationContentLoader configurationContentLoader, ConfigurationContentLoader configurationContentLoader2) {
        // This flag comes from the second loader, while the other two come from the first, so
        // swapping the arguments changes which quirks are detected.
        this.textureViewClosed = configurationContentLoader2.containsProviderOf(TextureViewIsClosedQuirk.class);
        this.previewOrientationIncorrect = configurationContentLoader.containsProviderOf(PreviewOrientationIncorrectQuirk.class);
        this.configureSecondarySessionFail = configurationContentLoader.containsProviderOf(ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    public final void forceCloseSurfaces(ArrayList<DeferrableSurface> arrayList) {
        // Any one flag is enough. For example, with only previewOrientationIncorrect set and a
        // list of two surfaces, both are closed and one debug line is logged. With no flags set,
        // or a null list, nothing happens.
        if ((this.textureViewClosed || this.previewOrientationIncorrect || this.configureSecondarySessionFail) && arrayList != null) {
            Iterator<DeferrableSurface> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().close();
            }
            // Logged once after the loop, even when the list is empty.
            Logger3.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
