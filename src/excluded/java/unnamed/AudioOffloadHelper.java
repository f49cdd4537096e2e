/*
 * Decides whether an audio format with given attributes can be played through hardware offload,
 * and returns an OffloadSupport value. One static variant asks AudioManager a yes/no question. The
 * other asks for an offload level, which also lets it report gapless support. Both copy the
 * caller's speedChangeSupported flag into the result when the format is supported. The outer
 * instance only holds a Context and an offloadSupport Boolean that starts null.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class AudioOffloadHelper {
    public Boolean offloadSupport;
    public final Context context;

    public AudioOffloadHelper(Context context) {
        this.context = context;
    }

    public static final class OffloadApi29 {
        public static OffloadSupport offloadFor(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean speedChangeSupported) {
            // A negative answer returns the shared UNSUPPORTED value, so the speed flag is not
            // carried in that case.
            if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
                return OffloadSupport.UNSUPPORTED;
            }
            OffloadSupport.Builder builder = new OffloadSupport.Builder();
            builder.formatSupported = true;
            builder.speedChangeSupported = speedChangeSupported;
            return builder.build();
        }
    }

    public static final class OffloadApi31 {
        public static OffloadSupport offloadFor(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean speedChangeSupported) {
            // getPlaybackOffloadSupport returns a level rather than a boolean, and level 0 means
            // offload is not supported.
            int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);
            if (playbackOffloadSupport == 0) {
                return OffloadSupport.UNSUPPORTED;
            }
            // Gapless is reported only when DeviceInfo.SDK_INT is above 32 and the level equals 2.
            // On SDK 31 or 32, level 2 only marks the format as supported.
            OffloadSupport.Builder builder = new OffloadSupport.Builder();
            // 2 means gapless offload is supported
            boolean gaplessSupported = DeviceInfo.SDK_INT > 32 && playbackOffloadSupport == 2;
            builder.formatSupported = true;
            builder.gaplessSupported = gaplessSupported;
            builder.speedChangeSupported = speedChangeSupported;
            return builder.build();
        }
    }
}
