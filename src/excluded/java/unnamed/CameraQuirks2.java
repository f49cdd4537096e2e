/*
 * Builds two camera quirk flags once, at construction. It walks the ArrayList held in quirks.C and
 * keeps each CaptureIntentPreviewQuirk or subclass, since isAssignableFrom matches subtypes.
 * hasCaptureIntentPreviewQuirk is true when any kept quirk's C() returns true; an empty list
 * leaves it false. The second flag is copied unchanged from quirks.C called with the
 * ImageCaptureFailedForVideoSnapshotQuirk class.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraQuirks2 {
    public final boolean hasCaptureIntentPreviewQuirk;
    public final boolean hasImageCaptureFailedForVideoSnapshotQuirk;

    public CameraQuirks2(final Ht quirks) {
        final ArrayList previewQuirks = new ArrayList<>();
        final Iterator iterator = ((ArrayList) quirks.C).iterator();
        while (iterator.hasNext()) {
            final j22 quirk = (j22) iterator.next();
            if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                previewQuirks.add(quirk);
            }
        }
        // True when any collected CaptureIntentPreviewQuirk's check returns true.
        boolean anyPreviewQuirk = false;
        final Iterator previewIterator = previewQuirks.iterator();
        while (previewIterator.hasNext()) {
            if (((CaptureIntentPreviewQuirk) previewIterator.next()).C()) {
                anyPreviewQuirk = true;
                break;
            }
        }
        this.hasCaptureIntentPreviewQuirk = anyPreviewQuirk;
        this.hasImageCaptureFailedForVideoSnapshotQuirk = quirks.C(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }
}
