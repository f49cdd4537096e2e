/*
 * Supplies one shared ContextSingleton, creating it lazily on the first call from a Builder seeded
 * with the held Context. The null check, the construction and the read of the static instance all
 * happen under the class lock.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextSingletonProvider implements Supplier4 {
    public final Context context;

    public ContextSingletonProvider(final Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        // Ensures ContextSingleton is initialised before locking on it.
        com.google.common.collect.cOm4 defaults = ContextSingleton.DEFAULTS;
        ContextSingleton singleton;
        // Holding the class lock makes check-then-assign atomic, so two threads making a first
        // call at once cannot each build an instance.
        synchronized (ContextSingleton.class) {
            if (ContextSingleton.instance == null) {
                ContextSingleton.Builder builder = new ContextSingleton.Builder(context);
                HashMap values = builder.values;
                TimeProvider timeProvider = builder.timeProvider;
                boolean enabled = builder.enabled;
                Context builderContext = builder.context;
                int count = builder.count;
                ContextSingleton.instance = new ContextSingleton(builderContext, values, count, timeProvider, enabled);
            }
            // Later calls skip construction and return the cached instance.
            singleton = ContextSingleton.instance;
        }
        return singleton;
    }
}
