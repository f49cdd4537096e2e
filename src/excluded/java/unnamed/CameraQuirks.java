/*
 * Holds shared default values, and on construction each instance looks up the
 * RepeatingStreamConstraintForVideoRecordingQuirk entry in QuirkLookup.QUIRKS.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class CameraQuirks {
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public static final QuirkConfig DEFAULT_CONFIG = new QuirkConfig(false);
    public final RepeatingStreamConstraintForVideoRecordingQuirk videoQuirk;

    public CameraQuirks() {
        // The lookup runs once here and is stored in a final field, so this instance never looks
        // at QUIRKS again.
        this.videoQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) QuirkLookup.QUIRKS.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
