/*
 * Each get builds a new Pipeline for the stored config, using a RandomSelectionPolicy sized to the
 * number of available processors.
 */
package unnamed;

import java.util.function.Supplier;

public final class ThreadPoolSupplier implements Supplier {
    public final ResultTransform config;

    public ThreadPoolSupplier(ResultTransform config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        return new Pipeline(this.config, new RandomSelectionPolicy(Runtime.getRuntime().availableProcessors(), SupplierFactory.create(), new SnapshotCombiner()));
    }
}
