/*
 * StreamConfigBase subclass that only passes a camera StreamConfigurationMap to its parent
 * constructor.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

public final class StreamConfigWrapper extends StreamConfigBase {
    public StreamConfigWrapper(StreamConfigurationMap streamConfigurationMap) {
        super(streamConfigurationMap);
    }
}
