/*
 * Contract for a playable track source exposing volume, start, stop, duration and output format;
 * reset, looping and release default to doing nothing. TrackDefinition pairs an AO2 format with an
 * array of track ids.
 */
package unnamed;

public interface ETSTrackSource extends GO2 {

    void setVolume(float f);

    void start();

    void stop();

    default void reset() {
    }

    int getDuration();

    iD0 getOutput();

    default void setLooping(boolean z) {
    }

    default void release() {
    }

    final class TrackDefinition {
        public final AO2 format;
        public final int[] trackIds;

        public TrackDefinition(AO2 format, int[] tracks) {
            // An empty array is passed to FW0.g along with a new IllegalArgumentException.
            if (tracks.length == 0) {
                FW0.g("ETSDefinition", "Empty tracks are not allowed", new IllegalArgumentException());
            }
            this.format = format;
            this.trackIds = tracks;
        }
    }
}
