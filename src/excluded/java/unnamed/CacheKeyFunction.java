/*
 * Turns a string into a cached value: apply builds a request from the stored key, the input string
 * and the options, and asks the ValueCache to create the entry.
 */
package unnamed;

import java.util.function.Function;

public final class CacheKeyFunction implements Function {
    public final ValueCache cache;
    public final String key;
    public final Options options;

    public CacheKeyFunction(ValueCache valueCache, String str, Options options) {
        this.cache = valueCache;
        this.key = str;
        this.options = options;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        ValueCache valueCache = this.cache;
        // Throws NullPointerException before any other work if the cache is null.
        valueCache.getClass();
        int code = AuthorizationUrlProvider.CODE;
        Options options = this.options;
        // A null options field falls back to Options.DEFAULT, and the second argument is always
        // null.
        return valueCache.create(AuthorizationUrlProvider.of(this.key, null, str, options == null ? Options.DEFAULT : options));
    }
}
