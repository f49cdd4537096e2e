/*
 * Runs one of two deferred jobs chosen by mode, which is fixed by the constructor that built the
 * object. Mode 0 reads sensor events through a SensorReader using the reader's cache settings, and
 * mode 1 builds a script object that exposes a getValue function over a VariableStore.
 */
package unnamed;

import android.hardware.Sensor;

import java.util.List;
import java.util.concurrent.Callable;

public final class SensorLoader implements Callable {
    public final int mode;
    public Object target;
    public Object payload;

    /**
     * This constructor leaves target and payload null, and call casts them to a VariableStore and
     * a String, so those are the types to assign before call runs.
     */
    public SensorLoader() {
        this.mode = 1;
    }

    public SensorLoader(SensorReader target, Sensor payload) {
        this.mode = 0;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    SensorReader reader = (SensorReader) this.target;
                    CacheConfig2 config = (CacheConfig2) reader.config;
                    List collectSensorEvents;
                    // When the config is disabled the sensor is not read at all and the shared
                    // EmptyResult list comes back instead.
                    if (config.enabled) {
                        long j = config.maxLatency;
                        int i = config.queueSize;
                        collectSensorEvents = SensorReader.collectSensorEvents(reader, (Sensor) this.payload, i, j, config.samplingRate);
                    } else {
                        collectSensorEvents = EmptyResult.INSTANCE;
                    }
                    return collectSensorEvents;
                }
            default:
                {
                    VariableStore variableStore = (VariableStore) this.target;
                    String name = (String) this.payload;
                    FunctionState functionState = new FunctionState(variableStore, 3, name);
                    ScriptObject scriptObject = new NamedScriptObject("internal.remoteConfig");
                    scriptObject.values.put("getValue", new GetValueFunction(functionState));
                    return scriptObject;
                }
        }
    }
}
