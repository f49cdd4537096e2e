/*
 * Builds a ConfigImpl for a descriptor. invoke casts its argument to Descriptor2 and makes a
 * ConfigLoader from the app context and that descriptor. It then hands the context, the
 * container's MlSdkInstanceId, the loader and the descriptor's key to ConfigImpl. Each call
 * creates a new loader and a new instance.
 */
package unnamed;

import android.content.Context;

public final class ConfigFactory extends BaseFunction {

    @Override
    public final Object invoke(Object descriptor) {
        Descriptor2 descriptor2 = (Descriptor2) descriptor;
        Object instance = ConfigImpl.defaultValue;
        AppContainer container = AppContainer.getInstance();
        Context context = AppContainer.getInstance().getContext();
        ConfigLoader loader = new ConfigLoader(context, descriptor2);
        String key = descriptor2.getKey();
        Context context2 = container.getContext();
        MlSdkInstanceId instanceId = container.get(MlSdkInstanceId.class);
        return new ConfigImpl(context2, instanceId, loader, key);
    }

    public ConfigFactory(int arity) {
        super(arity);
    }
}
