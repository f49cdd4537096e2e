/*
 * Static helper that passes a spatialization behavior straight to an AudioAttributes.Builder.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder,
                                                 int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
