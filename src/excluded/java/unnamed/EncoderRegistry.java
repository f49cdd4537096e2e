/*
 * Collects encoders by class and returns the registry itself for chaining.
 */
package unnamed;

import java.util.HashMap;

public final class EncoderRegistry implements TypedRegistry {

    public static final UnknownTypeEncoder DEFAULT_FALLBACK = new UnknownTypeEncoder();

    public final HashMap encoders = new HashMap();
    public final HashMap cache = new HashMap();
    public final UnknownTypeEncoder fallback = DEFAULT_FALLBACK;

    @Override
    public final TypedRegistry register(Class clazz, ObjectEncoder3 encoder) {
        this.encoders.put(clazz, encoder);
        // Registering drops any cached entry for that class, and a second registration for the
        // same class replaces the first.
        this.cache.remove(clazz);
        return this;
    }
}
