/*
 * Supplies one of several objects, chosen by the kind fixed at construction, as a Kotlin
 * Function0. The choices are a scope holder, an entry, a loaded Android KeyStore, two serializers,
 * Unit, an okio Buffer, or, for any other kind, a ConfigKey instance from InstanceRegistry.
 * Exceptions thrown while producing a value, including KeyStore's checked ones, escape unchanged
 * through rethrow.
 */
package unnamed;

import java.security.KeyStore;

public final class ObjectFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    // Produces the value selected by kind.
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return new ScopeHolder(CoroutineScopesKt.createScope());
                case 1:
                    return new DefaultEntry();
                case 2:
                    // load(null) initializes the AndroidKeyStore before it is returned; the
                    // platform keystore takes no stream or password.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    return keyStore;
                case 3:
                    return Flight.FlightStatus.Companion.serializer();
                case 4:
                    return kotlin.Unit.INSTANCE;
                case 5:
                    return new okio.Buffer();
                case 6:
                    return TipsStatus.Companion.serializer();
                default:
                    String launchId = App.APP_LAUNCH_ID;
                    var config = InstanceRegistry.get().forType(ConfigKey.class).create();
                    return config;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
