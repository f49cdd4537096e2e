/*
 * No-argument supplier that builds one of several objects, chosen by the id it was constructed
 * with.
 */
package unnamed;

import kotlin.Unit;
import com.ixratia.app.obj.LongJourney;

import java.security.KeyStore;

public final class ProviderSupplier2 implements NoArgFunction {
    public final int providerId;

    public ProviderSupplier2(int type_id) {
        this.providerId = type_id;
    }

    @Override
    public final Object invoke() {
        try {
            int type_id = this.providerId;
            switch (type_id) {
                case 0:
                    return Unit.INSTANCE;
                case 1:
                    return new DefaultComponent();
                case 2:
                    return LongJourney.LongJourneyKey.buildSerializer();
                // Every id other than 0, 1 and 2, including negative ids, opens the Android
                // keystore and loads it with a null parameter.
                default:
                    KeyStore keyStoreInstance = KeyStore.getInstance("AndroidKeyStore");
                    keyStoreInstance.load(null);
                    return keyStoreInstance;
            }
        } catch (Throwable thrown) {
            // Any failure, such as a keystore exception, is rethrown as it is, without wrapping or
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
