/*
 * Each get() builds a new pipeline. It reads the configured boundaries, makes a DoubleBucketSeries
 * from them, wraps that in a DelegatingSource2 and pairs it with the result factory.
 */
package unnamed;

import java.util.List;
import java.util.function.Supplier;

public final class DoubleListSupplier implements Supplier {
    public final BucketBoundariesConfig dataSource;
    public final ResultTransform resultFactory;

    public DoubleListSupplier(BucketBoundariesConfig dataSource, ResultTransform resultFactory) {
        this.dataSource = dataSource;
        this.resultFactory = resultFactory;
    }

    @Override
    public final Object get() {
        List<Double> boundaries = this.dataSource.boundaries;
        // The series count is boundaries.size() + 1, so two boundaries give 3 and an empty list
        // gives 1. The list is read on every call, so later changes to it show up in later
        // results.
        DoubleBucketSeries bs = new DoubleBucketSeries(boundaries.size() + 1, new DoubleBucketSeries.WeightTable(boundaries), new BucketSeriesDefaults());
        DelegatingSource2 delegatingSource = new DelegatingSource2<>(bs);
        return new Pipeline<>(this.resultFactory, delegatingSource);
    }
}
