/*
 * Holds one platform audio-attributes object with fixed settings, built lazily and then reused.
 * The holder keeps no state besides that cached object. Equality therefore depends only on the
 * class, and the hash is a matching constant. The nested helper classes keep the version-specific
 * builder calls apart from the main build path.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHolder {
    public static final AudioAttributesHolder DEFAULT = new AudioAttributesHolder(0);
    public AudioAttributesBuilder cachedAttributes;

    static {
        IntValues.of(0, 1, 2, 3, 4);
    }

    public AudioAttributesHolder() {
    }

    /**
     * Builds the wrapper on the first call and returns that same instance on every later call.
     */
    public final AudioAttributesBuilder getCachedAttributes() {
        if (this.cachedAttributes == null) {
            this.cachedAttributes = new AudioAttributesBuilder(this);
        }
        return this.cachedAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal whenever the other object is exactly this class; no fields take part, which agrees
        // with the constant hash.
        if (this == obj) {
            return true;
        }
        if (obj != null && AudioAttributesHolder.class == obj.getClass()) {
            AudioAttributesHolder audioAttributesHolder = (AudioAttributesHolder) obj;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 486696559;
    }

    public AudioAttributesHolder(int i) {
    }

    public static final class AudioAttributesBuilder {
        public final AudioAttributes audioAttributes;

        /**
         * Sets content type, flags and usage to fixed values. It adds the capture policy only on
         * API 29 and up, and the spatialization behavior only on API 32 and up, because those
         * builder methods are missing on older releases.
         */
        public AudioAttributesBuilder(AudioAttributesHolder audioAttributesHolder) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            audioAttributesHolder.getClass();
            AudioAttributes.Builder flags = builder.setContentType(0).setFlags(0);
            // The platform builder's setters return the same builder, so flags and usage are one
            // object and both policy calls shape the built result.
            AudioAttributes.Builder usage = flags.setUsage(1);
            if (BinarySearchUtil.SDK_INT >= 29) {
                Api29Helper.setAllowedCapturePolicy(flags, 1);
            }
            if (BinarySearchUtil.SDK_INT >= 32) {
                Api32Helper.applyPolicy(usage, 0);
            }
            this.audioAttributes = usage.build();
        }
    }

    public static final class Api32Helper {
        /**
         * Keeps the API 32 call in its own method so that it is reached only behind the builder's
         * version check.
         */
        public static void applyPolicy(AudioAttributes.Builder builder, int i) {
            AudioAttributesHelper.setSpatializationBehavior(builder, i);
        }
    }

    public static final class Api29Helper {
        public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
            builder.setAllowedCapturePolicy(i);
        }
    }
}
