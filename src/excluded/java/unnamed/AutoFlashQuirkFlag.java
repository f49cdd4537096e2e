/*
 * Records whether the component registry holds an AutoFlashUnderExposedQuirk entry, alongside a
 * mutable enabled flag that starts false.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;

public final class AutoFlashQuirkFlag {
    public boolean enabled;
    public final boolean quirkPresent;

    public AutoFlashQuirkFlag(final ComponentRegistry componentRegistry) {
        this.enabled = false;
        this.quirkPresent = (componentRegistry.find(AutoFlashUnderExposedQuirk.class) != null);
    }
}
