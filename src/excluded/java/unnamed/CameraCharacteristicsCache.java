package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.HashMap;

/**
 * A Cache of the Hal values provided in the CameraCharacteristics.
 */
public final class CameraCharacteristicsCache {

    public final CharacteristicsHolder characteristics;

    public final String cameraId;
    public final HashMap cache;
    public StreamMapWrapper streamMap = null;

    /**
     * Create cache of camera characteristics.
     *
     * @param characteristics Camera characteristics to cache.
     * @param cameraId        Camera id.
     */
    public CameraCharacteristicsCache(CameraCharacteristics characteristics, String cameraId) {
        HashMap hashMap = new HashMap();
        this.cache = hashMap;
        this.characteristics = new CharacteristicsHolder(characteristics);
        this.cameraId = cameraId;
    }

    /**
     * Get characteristic from the cached value.
     *
     * <p>If the value is present skip setting the new value. If the value is null try to get a new
     * value and update the cache.
     *
     * @param key   Characteristic key.
     * @param <T>   Characteristic value type.
     * @return Cached or retrieved value.
     */
    public final <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        // Sensor orientation is never cached and is read from the source on every call.
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return (T) characteristics.source.get(key);
        } else {
            Object obj;
            synchronized (this) {
                obj = cache.get(key);
                // Null results are not stored, so a missing key is queried again each time. The
                // lookup runs inside the lock, so concurrent callers wait for it.
                if (obj == null) {
                    obj = characteristics.source.get(key); // not cached yet, read it from the camera
                    if (obj != null) {
                        cache.put(key, obj);
                    }
                }
            }
            return (T) obj;
        }
    }

    /**
     * Get Stream Configuration Map.
     *
     * @return Stream Configuration Map.
     */
    public final StreamMapWrapper getStreamMap() {
        // Built once. A failed build leaves streamMap null, so the next call tries again.
        if (streamMap == null) {
            StreamConfigurationMap sCMap = null;
            try {
                sCMap = getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                throw new IllegalArgumentException(e.getMessage());
            }

            if (sCMap == null) {
                throw new IllegalArgumentException("StreamConfigurationMap is null!");
            }
            streamMap = new StreamMapWrapper(sCMap, new CameraQuirks(cameraId));
        }
        return streamMap;
    }
}
