/*
 * Provider that returns CacheConfig.DEFAULT and throws NullPointerException rather than return
 * null. InstanceHolder creates the single instance lazily, when the holder class is first
 * initialized.
 */
package unnamed;

public final class NonNullProvider implements TypedSource {

    @Override
    public final Object get() {
        final EventStoreConfig config = CacheConfig.DEFAULT;
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
    }

    public static final class InstanceHolder {
        public static final NonNullProvider INSTANCE;
        
        static {
            INSTANCE = new NonNullProvider();
        }
    }
}
