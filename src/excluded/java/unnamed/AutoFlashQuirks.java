/*
 * Computes two flags once at construction from different sources: the given quirk set for the
 * image-capture failure quirk, and the global QuirkRegistry for the crash quirk.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;

public final class AutoFlashQuirks {

    public final boolean crashWhenTakingPhotoWithAutoFlash;

    public final boolean hasImageCaptureFailWithAutoFlash;

    public AutoFlashQuirks(ConfigurationContentLoader cameraQuirks) {
        hasImageCaptureFailWithAutoFlash = cameraQuirks.containsProviderOf(ImageCaptureFailWithAutoFlashQuirk.class);

        crashWhenTakingPhotoWithAutoFlash = QuirkRegistry.INSTANCE.find(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
    }
}
