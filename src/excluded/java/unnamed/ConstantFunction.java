/*
 * Function that casts its argument to MetricTransport, so any other type throws
 * ClassCastException, and then always returns the stored factory.
 */
package unnamed;

import java.util.function.Function;

public final class ConstantFunction implements Function {
    public final MetricRecorderFactory source;

    public ConstantFunction(MetricRecorderFactory source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object transport) {
        MetricTransport metricTransport = (MetricTransport) transport;
        return this.source;
    }
}
