/*
 * Wraps one Android AudioDeviceInfo so it travels as a single value.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {

    public final AudioDeviceInfo device;

    public AudioDeviceHolder(AudioDeviceInfo device) {
        this.device = device;
    }
}
