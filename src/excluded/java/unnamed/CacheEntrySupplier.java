/*
 * Supplier that returns a new Writer2.Entry on every call to get.
 */
package unnamed;

import java.util.function.Supplier;

public final class CacheEntrySupplier implements Supplier {
    @Override
    public final Object get() {
        return new Writer2.Entry<>();
    }
}
