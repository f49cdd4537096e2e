/*
 * Read-only view of one metric: name, description, scope, resource, type, and a data object whose
 * concrete class depends on that type. Each typed default getter casts getData only when getType
 * matches its own kind and otherwise returns a shared empty instance, rather than casting data of
 * another kind.
 */
package unnamed;

public interface MetricSnapshot2 {
    String getInstrumentationName();

    ScopeInfo getScope();

    DataPoints<?> getData();

    String getDescription();

    String getName();

    MetricType getType();
    Resource getResource();

    /**
     * Long and double sums share CumulativeConfigBase.DEFAULT_CONFIG as their fallback value.
     */
    default SumData<LongValue> getLongSum() {
        return getType() == MetricType.LONG_SUM
            ? (SumData<LongValue>) getData()
            : CumulativeConfigBase.DEFAULT_CONFIG;
    }

    default GaugeData<DoubleValue> getDoubleGauge() {
        return getType() == MetricType.DOUBLE_GAUGE
            ? (GaugeData<DoubleValue>) getData()
            : EmptyGaugeData.INSTANCE;
    }

    default GaugeData<LongValue> getLongGauge() {
        return getType() == MetricType.LONG_GAUGE
            ? (GaugeData<LongValue>) getData()
            : EmptyGaugeData.INSTANCE;
    }

    default ExponentialHistogramData getExponentialHistogram() {
        return getType() == MetricType.EXPONENTIAL_HISTOGRAM
            ? (ExponentialHistogramData) getData()
            : CumulativeStats.DEFAULT;
    }

    default HistogramData getHistogram() {
        return getType() == MetricType.HISTOGRAM
            ? (HistogramData) getData()
            : EmptyHistogram.INSTANCE;
    }

    default CumulativeConfigBase getDoubleSum() {
        return getType() == MetricType.DOUBLE_SUM
            ? (CumulativeConfigBase) getData()
            : CumulativeConfigBase.DEFAULT_CONFIG;
    }

    default ConfigListener getSummary() {
        return getType() == MetricType.SUMMARY
            ? (ConfigListener) getData()
            : EmptySummary.INSTANCE;
    }

    /**
     * Looks only at the point collection returned by getData, whatever the metric type.
     */
    default boolean isEmpty() {
        return getData().getPoints().isEmpty();
    }
}
