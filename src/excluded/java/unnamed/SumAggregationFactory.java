/*
 * Stateless aggregation named SumAggregation. create picks a long or a double sum path from the
 * instrument's value type, and isCompatibleWithInstrument accepts instrument types by ordinal.
 */
package unnamed;

public final class SumAggregationFactory implements RequestInfo, EventFactory {
    public static final SumAggregationFactory INSTANCE = new SumAggregationFactory();


    @Override
    public final String toString() {
        return "SumAggregation";
    }

    @Override
    public final ValueSupplier5 create(InstrumentDescriptor instrument, ResultTransform resultTransform, AggregatorOptions options) {
        ValueSupplier5 supplier;
        // Ordinal 0 gives LongSumSupplier inside SumOperations and ordinal 1 gives
        // DoubleSumSupplier inside SumMetricFactory; any other ordinal throws
        // IllegalArgumentException.
        int ordinal = instrument.valueType.ordinal();
        if (ordinal == 0) {
            LongSumSupplier longSupplier = new LongSumSupplier(resultTransform);
            supplier = new SumOperations(instrument, longSupplier, options);
        } else if (ordinal != 1) {
            throw new IllegalArgumentException("Invalid instrument value type");
        } else {
            DoubleSumSupplier doubleSupplier = new DoubleSumSupplier(resultTransform);
            supplier = new SumMetricFactory(instrument, doubleSupplier, options);
        }
        return supplier;
    }

    @Override
    public final boolean isCompatibleWithInstrument(InstrumentDescriptor instrument) {
        int ordinal = instrument.instrumentType.ordinal();
        // Ordinals 0 to 4 are accepted; any later constant returns false.
        return ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4;
    }
}
