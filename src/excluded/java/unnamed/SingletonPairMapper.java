/*
 * Singleton arity-1 function that turns a SensorInfo into a two-entry map: the ValueKeys key maps
 * to the sensor's name and the FallbackConfig key maps to its value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingletonPairMapper extends Lambda implements Function1 {
    public static final SingletonPairMapper INSTANCE = new SingletonPairMapper(1);

    public SingletonPairMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        SensorInfo sensorInfo = (SensorInfo) obj;
        return MapUtils.ofEntries(new Pair2(ValueKeys.INSTANCE.getKey(), sensorInfo.name), new Pair2(FallbackConfig.INSTANCE.getKey(), sensorInfo.value));
    }
}
