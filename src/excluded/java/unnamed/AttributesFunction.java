/*
 * Turns an InputDeviceData into a map built by MapUtils.mapOf from two Holder pairs: the device id
 * under FallbackConfig's key and the device name under NoOpTask's key. The single shared INSTANCE
 * serves every call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttributesFunction extends Lambda implements Function1 {

    public static final AttributesFunction INSTANCE = new AttributesFunction(1);

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not an InputDeviceData fails here with ClassCastException.
        InputDeviceData device = (InputDeviceData) o;
        String k = FallbackConfig.INSTANCE.getKey();
        String id = device.id;
        Holder<String, String> pair = new Holder<>(k, id);

        String name = NoOpTask.INSTANCE.getKey();
        Holder<String, String> pair2 = new Holder<>(name, device.name);

        return MapUtils.mapOf(new Holder[] {pair, pair2});
    }

    public AttributesFunction(int i) {
        super(i);
    }
}
