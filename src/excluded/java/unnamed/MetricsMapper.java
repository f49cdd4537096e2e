/*
 * Converts metrics between wire messages and in-memory records in both directions. convertMetric
 * reads one wire metric, takes the first present payload among gauge, sum, summary, histogram and
 * exponential histogram, and builds a MetricDataRecord with the resource and scope the caller
 * passes in. toWireMetric goes the other way: it switches on the record's type ordinal and fills
 * one payload per known type. The other overrides unwrap grouping objects by casting, and
 * packProtoData turns a grouped map into one MetricsData message. The class keeps no state between
 * calls.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MetricsMapper extends SignalMapper {

    /**
     * The class has no instance fields, so this single instance can serve every caller.
     */
    public static final MetricsMapper INSTANCE = new MetricsMapper();

    @Override
    public ScopeSignalWire getScopeOf(Object obj) {
        ScopeGroup scopeGroup = (ScopeGroup) obj;
        return SignalMapper.toScopeWire(scopeGroup.scope, scopeGroup.schemaUrl);
    }

    @Override
    public List getSumPoints(Object obj) {
        return ((ResourceGroup) obj).scopeGroups;
    }

    @Override
    public List getGaugePoints(Object obj) {
        return ((ScopeGroup) obj).metrics;
    }

    @Override
    public RuntimeMetricsConfig getBoundary(Object obj) {
        ResourceGroup resourceGroup = (ResourceGroup) obj;
        return SignalMapper.toBoundaryItem(resourceGroup.resource, resourceGroup.schemaUrl);
    }

    @Override
    public ScopeInfo getTimeRange(Object obj) {
        return ((MetricSnapshot2) obj).getScope();
    }

    @Override
    public WireScopeDoubleParamFunction getStartTime(Object obj) {
        return ((MetricSnapshot2) obj).getResource();
    }

    @Override
    public List getResourceList(com.squareup.wire.cON message) {
        return ((MetricsData) message).resourceMetrics;
    }

    @Override
    public Object packProtoData(HashMap map) {
        ArrayList arrayList = new ArrayList();
        map.forEach(new ResourceMetricsCollector(this, arrayList));
        MetricsData.Builder builder = new MetricsData.Builder();
        PopupLayoutUtils.checkNoNullElements(arrayList);
        builder.resourceMetrics = arrayList;
        return new MetricsData(builder.resourceMetrics, builder.Z());
    }

    @Override
    public Object convertMetric(Object obj, WireScopeDoubleParamFunction resource, ScopeInfo scope) {
        MetricMessage metric = (MetricMessage) obj;
        MetricDataRecord record;
        GaugeMessage gaugeMessage = metric.gauge;
        if (gaugeMessage != null) {
            // An empty dataPoints list fails the check below and falls to the double branch, so an
            // empty gauge becomes a DOUBLE_GAUGE record with no points.
            List<NumberPointMessage> list = gaugeMessage.dataPoints;
            MetricType doubleGauge = MetricType.DOUBLE_GAUGE;
            MetricType longGauge = MetricType.LONG_GAUGE;
            ProtoConversions.TypedData typed;
            // the first point decides whether the gauge holds long or double values
            if (!list.isEmpty() && list.get(0).longValue != null) {
                ArrayList points = ProtoConversions.toLongPoints(list);
                ImmutableGauge emptyGauge = GaugeDataDefaults.EMPTY;
                typed = new ProtoConversions.TypedData(new ImmutableGauge<>(points), longGauge);
            } else {
                ArrayList points = ProtoConversions.toDoublePoints(list);
                ImmutableGauge emptyGauge = GaugeDataDefaults.EMPTY;
                typed = new ProtoConversions.TypedData(new ImmutableGauge<>(points), doubleGauge);
            }
            // The type stored in typed picks the record's MetricType; both branches pass the same
            // name, description, unit and data.
            if (typed.type == doubleGauge) {
                record = new MetricDataRecord(resource, scope, metric.name, metric.description, metric.unit, doubleGauge, (GaugeData) typed.data);
            } else {
                record = new MetricDataRecord(resource, scope, metric.name, metric.description, metric.unit, longGauge, (GaugeData) typed.data);
            }
        } else {
            SumMessage sumMessage = metric.sum;
            if (sumMessage != null) {
                // As with gauges, an empty sum list gives a DOUBLE_SUM record; isMonotonic and the
                // mapped temporality go into either variant unchanged.
                List<NumberPointMessage> list2 = sumMessage.dataPoints;
                MetricType doubleSum = MetricType.DOUBLE_SUM;
                MetricType longSum = MetricType.LONG_SUM;
                boolean isMonotonic = sumMessage.isMonotonic;
                AggregationModeMessage temporality = sumMessage.temporality;
                ProtoConversions.TypedData typed2;
                // the first point decides whether the sum holds long or double values
                if (!list2.isEmpty() && list2.get(0).longValue != null) {
                    AggregationMode mode = ProtoConversions.getMapping(temporality);
                    ArrayList points = ProtoConversions.toLongPoints(list2);
                    ImmutableSum emptySum = SumDataDefaults.EMPTY;
                    typed2 = new ProtoConversions.TypedData(new ImmutableSum<>(points, isMonotonic, mode), longSum);
                } else {
                    AggregationMode mode = ProtoConversions.getMapping(temporality);
                    ArrayList points = ProtoConversions.toDoublePoints(list2);
                    ImmutableSum emptySum = SumDataDefaults.EMPTY;
                    typed2 = new ProtoConversions.TypedData(new ImmutableSum<>(points, isMonotonic, mode), doubleSum);
                }
                if (typed2.type == doubleSum) {
                    record = new MetricDataRecord(resource, scope, metric.name, metric.description, metric.unit, doubleSum, (SumData) typed2.data);
                } else {
                    record = new MetricDataRecord(resource, scope, metric.name, metric.description, metric.unit, longSum, (SumData) typed2.data);
                }
            } else {
                SummaryMessage summaryMessage = metric.summary;
                if (summaryMessage != null) {
                    List<SummaryPointMessage> list3 = summaryMessage.dataPoints;
                    // Each summary point keeps its start and end times, attributes, count and sum,
                    // and its quantile pairs become QuantileSample values in message order.
                    ArrayList arrayList = new ArrayList(list3.size());
                    for (SummaryPointMessage pointMessage : list3) {
                        long startTime = pointMessage.startTimeNanos;
                        AttributeMap attributes = AttributeConversions.fromKeyValues(pointMessage.attributes);
                        List<SummaryPointMessage.QuantileValue> list4 = pointMessage.quantileValues;
                        ArrayList arrayList2 = new ArrayList(list4.size());
                        for (SummaryPointMessage.QuantileValue quantileValue : list4) {
                            arrayList2.add(new QuantileSample(quantileValue.quantile, quantileValue.value));
                        }
                        // The fourth argument is always an empty list here.
                        arrayList.add(new SummaryPointRecord(startTime, pointMessage.timeNanos, attributes, Collections.emptyList(), pointMessage.count, pointMessage.sum, arrayList2));
                    }
                    SummaryValues emptySummary = SummaryDataDefaults.EMPTY;
                    record = new MetricDataRecord(resource, scope, metric.name, metric.description, metric.unit, MetricType.SUMMARY, new SummaryValues(arrayList));
                } else {
                    HistogramMessage histogramMessage = metric.histogram;
                    if (histogramMessage != null) {
                        // Temporality is mapped once per metric and shared by every point in it.
                        AggregationMode mapping = ProtoConversions.getMapping(histogramMessage.temporality);
                        List<HistogramPointMessage> list5 = histogramMessage.dataPoints;
                        ArrayList arrayList3 = new ArrayList(list5.size());
                        for (HistogramPointMessage pointMessage : list5) {
                            Double min = pointMessage.min;
                            // A missing min or max is stored as 0.0 next to a false flag; e.g. no
                            // min and a max of 7.0 give hasMin false, minValue 0.0, hasMax true,
                            // maxValue 7.0.
                            double minValue = min != null ? min.doubleValue() : 0.0d;
                            Double max = pointMessage.max;
                            double maxValue = max != null ? max.doubleValue() : 0.0d;
                            AttributeMap attributes = AttributeConversions.fromKeyValues(pointMessage.attributes);
                            double sum = pointMessage.sum;
                            // Presence follows whether the message carries the field, so a min
                            // of -2.5 gives hasMin true.
                            boolean hasMin = min != null;
                            boolean hasMax = max != null;
                            ArrayList exemplars = ProtoConversions.toExemplars(pointMessage.exemplars);
                            // Explicit bounds and bucket counts are passed on from the message as
                            // they are.
                            arrayList3.add(HistogramPoints.create(pointMessage.startTimeNanos, pointMessage.timeNanos, attributes, sum, hasMin, minValue, hasMax, maxValue, pointMessage.explicitBounds, pointMessage.bucketCounts, exemplars));
                        }
                        HistogramValues emptyHistogram = HistogramDataDefaults.EMPTY;
                        record = new MetricDataRecord(resource, scope, metric.name, metric.description, metric.unit, MetricType.HISTOGRAM, new HistogramValues(mapping, arrayList3));
                    } else {
                        ExponentialHistogramMessage exponentialMessage = metric.exponentialHistogram;
                        if (exponentialMessage != null) {
                            AggregationMode mapping2 = ProtoConversions.getMapping(exponentialMessage.temporality);
                            List<ExponentialPointMessage> list6 = exponentialMessage.dataPoints;
                            ArrayList arrayList4 = new ArrayList(list6.size());
                            for (ExponentialPointMessage pointMessage : list6) {
                                Double min = pointMessage.min;
                                double minValue = min != null ? min.doubleValue() : 0.0d;
                                Double max = pointMessage.max;
                                double maxValue = max != null ? max.doubleValue() : 0.0d;
                                double sum = pointMessage.sum;
                                boolean hasMin = min != null;
                                boolean hasMax = max != null;
                                // Each side's total is the sum of its bucket counts, e.g. positive
                                // counts [2, 3] give 5; both sides share the point's scale, and
                                // each side takes its own offset.
                                ExponentialBuckets exponentialBuckets = new ExponentialBuckets(pointMessage.scale, pointMessage.positive.offset, pointMessage.positive.bucketCounts, pointMessage.positive.bucketCounts.stream().mapToLong(new LongUnboxer()).sum());
                                ExponentialBuckets exponentialBuckets2 = new ExponentialBuckets(pointMessage.scale, pointMessage.negative.offset, pointMessage.negative.bucketCounts, pointMessage.negative.bucketCounts.stream().mapToLong(new LongUnboxer()).sum());
                                AttributeMap attributes = AttributeConversions.fromKeyValues(pointMessage.attributes);
                                ArrayList exemplars = ProtoConversions.toExemplars(pointMessage.exemplars);
                                // total count covers both bucket sides and the zero bucket
                                long count = exponentialBuckets.getTotalCount() + pointMessage.zeroCount + exponentialBuckets2.getTotalCount();
                                // With a positive total of 5, a negative total of 1 and a
                                // zeroCount of 4, the count is 10; the point message's own count
                                // field is not read here.
                                arrayList4.add(new ExponentialPointRecord(pointMessage.startTimeNanos, pointMessage.timeNanos, attributes, pointMessage.scale, sum, count, pointMessage.zeroCount, hasMin, minValue, hasMax, maxValue, exponentialBuckets, exponentialBuckets2, exemplars));
                            }
                            ExponentialHistogramValues emptyExponential = ExponentialHistogramDataDefaults.EMPTY;
                            record = new MetricDataRecord(resource, scope, metric.name, metric.description, metric.unit, MetricType.EXPONENTIAL_HISTOGRAM, new ExponentialHistogramValues(mapping2, arrayList4));
                        } else {
                            // Reached when none of the five payload fields is set.
                            throw new UnsupportedOperationException();
                        }
                    }
                }
            }
        }
        return record;
    }

    @Override
    public Object toWireMetric(Object obj) {
        MetricSnapshot2 metricSnapshot2 = (MetricSnapshot2) obj;
        MetricMessage.Builder builder = new MetricMessage.Builder();
        builder.name = metricSnapshot2.getName();
        builder.description = metricSnapshot2.getDescription();
        builder.unit = metricSnapshot2.getInstrumentationName();
        // The cases read points as follows: 0 long gauge, 1 double gauge, 2 long sum, 3 double
        // sum, 4 summary, 5 histogram, 6 exponential histogram, so they depend on the order in
        // which the type's constants are declared.
        switch (metricSnapshot2.getType().ordinal()) {
            case 0: {
                MetricPayload data = (GaugeData) metricSnapshot2.getData();
                GaugeMessage.GaugeBuilder gaugeBuilder = new GaugeMessage.GaugeBuilder();
                // A null point collection gives a gauge with no points instead of failing.
                if (data.getPoints() != null) {
                    for (LongValue longValue : (Collection<LongValue>) data.getPoints()) {
                        gaugeBuilder.points.add(ProtoConversions.toLongPointMessage(longValue));
                    }
                }
                builder.gauge = new GaugeMessage(gaugeBuilder.points, gaugeBuilder.Z());
                builder.sum = null;
                builder.histogram = null;
                builder.exponentialHistogram = null;
                builder.summary = null;
                break;
            }
            case 1: {
                MetricPayload data = (GaugeData) metricSnapshot2.getData();
                GaugeMessage.GaugeBuilder gaugeBuilder = new GaugeMessage.GaugeBuilder();
                if (data.getPoints() != null) {
                    for (DoubleValue doubleValue : (Collection<DoubleValue>) data.getPoints()) {
                        gaugeBuilder.points.add(ProtoConversions.toDoublePointMessage(doubleValue));
                    }
                }
                builder.gauge = new GaugeMessage(gaugeBuilder.points, gaugeBuilder.Z());
                builder.sum = null;
                builder.histogram = null;
                builder.exponentialHistogram = null;
                builder.summary = null;
                break;
            }
            case 2: {
                SumData<?> data = (SumData) metricSnapshot2.getData();
                SumMessage.Builder sumBuilder = new SumMessage.Builder();
                if (data.getPoints() != null) {
                    for (Iterator iterator = data.getPoints().iterator(); iterator.hasNext();) {
                        LongValue longValue = (LongValue) iterator.next();
                        sumBuilder.dataPoints.add(ProtoConversions.toLongPointMessage(longValue));
                    }
                }
                // Monotonicity and temporality are copied in both sum cases; sums are the only
                // kind here that carries monotonicity.
                sumBuilder.isMonotonic = data.isMonotonic();
                sumBuilder.temporality = ProtoConversions.toTemporalityMessage(data.getTemporality());
                builder.sum = new SumMessage(sumBuilder.dataPoints, sumBuilder.temporality, sumBuilder.isMonotonic, sumBuilder.Z());
                builder.gauge = null;
                builder.histogram = null;
                builder.exponentialHistogram = null;
                builder.summary = null;
                break;
            }
            case 3: {
                SumData<?> data = (SumData) metricSnapshot2.getData();
                SumMessage.Builder sumBuilder = new SumMessage.Builder();
                if (data.getPoints() != null) {
                    for (Iterator iterator = data.getPoints().iterator(); iterator.hasNext();) {
                        DoubleValue doubleValue = (DoubleValue) iterator.next();
                        sumBuilder.dataPoints.add(ProtoConversions.toDoublePointMessage(doubleValue));
                    }
                }
                sumBuilder.isMonotonic = data.isMonotonic();
                sumBuilder.temporality = ProtoConversions.toTemporalityMessage(data.getTemporality());
                builder.sum = new SumMessage(sumBuilder.dataPoints, sumBuilder.temporality, sumBuilder.isMonotonic, sumBuilder.Z());
                builder.gauge = null;
                builder.histogram = null;
                builder.exponentialHistogram = null;
                builder.summary = null;
                break;
            }
            case 4: {
                MetricPayload data = (SummaryData) metricSnapshot2.getData();
                SummaryMessage.Builder summaryBuilder = new SummaryMessage.Builder();
                if (data.getPoints() != null) {
                    for (SummaryPoint summaryPoint : (Collection<SummaryPoint>) data.getPoints()) {
                        AbstractList abstractList = summaryBuilder.dataPoints;
                        SummaryPointMessage.Builder pointBuilder = new SummaryPointMessage.Builder();
                        pointBuilder.startTimeNanos = summaryPoint.getStartEpochNanos();
                        pointBuilder.timeNanos = summaryPoint.getEpochNanos();
                        // A null quantile collection leaves the point with no quantile values;
                        // flags below keep the builder's own value, since the summary point
                        // supplies none.
                        if (summaryPoint.getValues() != null) {
                            for (QuantileEntry quantileEntry : summaryPoint.getValues()) {
                                AbstractList quantileValues = pointBuilder.quantileValues;
                                SummaryPointMessage.QuantileValue.Builder quantileBuilder = new SummaryPointMessage.QuantileValue.Builder();
                                quantileBuilder.quantile = quantileEntry.getQuantile();
                                quantileBuilder.value = quantileEntry.getValue();
                                quantileValues.add(new SummaryPointMessage.QuantileValue(quantileBuilder.quantile, quantileBuilder.value, quantileBuilder.Z()));
                            }
                        }
                        pointBuilder.count = summaryPoint.getCount();
                        pointBuilder.sum = summaryPoint.getSum();
                        pointBuilder.attributes.addAll(ProtoConversions.toKeyValues(summaryPoint.getAttributes()));
                        abstractList.add(new SummaryPointMessage(pointBuilder.attributes, pointBuilder.startTimeNanos, pointBuilder.timeNanos, pointBuilder.count, pointBuilder.sum, pointBuilder.quantileValues, pointBuilder.flags, pointBuilder.Z()));
                    }
                }
                builder.summary = new SummaryMessage(summaryBuilder.dataPoints, summaryBuilder.Z());
                builder.gauge = null;
                builder.sum = null;
                builder.histogram = null;
                builder.exponentialHistogram = null;
                break;
            }
            case 5: {
                HistogramData data = (HistogramData) metricSnapshot2.getData();
                HistogramMessage.Builder histogramBuilder = new HistogramMessage.Builder();
                if (data.getPoints() != null) {
                    for (HistogramPoint histogramPoint : data.getPoints()) {
                        AbstractList abstractList2 = histogramBuilder.dataPoints;
                        HistogramPointMessage.Builder pointBuilder = new HistogramPointMessage.Builder();
                        pointBuilder.startTimeNanos = histogramPoint.getStartEpochNanos();
                        pointBuilder.timeNanos = histogramPoint.getEpochNanos();
                        // Counts, boundaries and exemplars are copied only when present, and
                        // exemplars are converted one at a time.
                        if (histogramPoint.getCounts() != null) {
                            pointBuilder.bucketCounts.addAll(histogramPoint.getCounts());
                        }
                        if (histogramPoint.getBoundaries() != null) {
                            pointBuilder.explicitBounds.addAll(histogramPoint.getBoundaries());
                        }
                        if (histogramPoint.getExemplars() != null) {
                            for (ExemplarSample exemplar : (List<ExemplarSample>) (List) histogramPoint.getExemplars()) {
                                pointBuilder.exemplars.add(ProtoConversions.toExemplarMessage(exemplar));
                            }
                        }
                        pointBuilder.count = histogramPoint.getCount();
                        pointBuilder.sum = histogramPoint.getSum();
                        // min and max are set only when the point reports them, so a point with
                        // hasMin false leaves min unset, and convertMetric reads that back as
                        // hasMin false with 0.0.
                        if (histogramPoint.hasMin()) {
                            pointBuilder.min = histogramPoint.getMin();
                        }
                        if (histogramPoint.hasMax()) {
                            pointBuilder.max = histogramPoint.getMax();
                        }
                        pointBuilder.attributes.addAll(ProtoConversions.toKeyValues(histogramPoint.getAttributes()));
                        abstractList2.add(pointBuilder.L());
                    }
                }
                histogramBuilder.temporality = ProtoConversions.toTemporalityMessage(data.getTemporality());
                builder.histogram = new HistogramMessage(histogramBuilder.dataPoints, histogramBuilder.temporality, histogramBuilder.Z());
                builder.gauge = null;
                builder.sum = null;
                builder.exponentialHistogram = null;
                builder.summary = null;
                break;
            }
            case 6: {
                ExponentialHistogramData data = (ExponentialHistogramData) metricSnapshot2.getData();
                ExponentialHistogramMessage.Builder exponentialBuilder = new ExponentialHistogramMessage.Builder();
                if (data.getPoints() != null) {
                    for (MetricSnapshot metricSnapshot : data.getPoints()) {
                        AbstractList abstractList3 = exponentialBuilder.dataPoints;
                        ExponentialPointMessage.Builder pointBuilder = new ExponentialPointMessage.Builder();
                        pointBuilder.startTimeNanos = metricSnapshot.getStartEpochNanos();
                        pointBuilder.timeNanos = metricSnapshot.getEpochNanos();
                        // Getters are mapped as they stand: positive buckets from getSnapshot,
                        // negative from getSummary, sum from getMean, scale from getSize and zero
                        // count from getMin.
                        pointBuilder.positive = ProtoConversions.toBucketsMessage(metricSnapshot.getSnapshot());
                        pointBuilder.negative = ProtoConversions.toBucketsMessage(metricSnapshot.getSummary());
                        if (metricSnapshot.getExemplars() != null) {
                            for (ExemplarSample exemplar : (List<ExemplarSample>) (List) metricSnapshot.getExemplars()) {
                                pointBuilder.exemplars.add(ProtoConversions.toExemplarMessage(exemplar));
                            }
                        }
                        pointBuilder.count = metricSnapshot.getCount();
                        pointBuilder.sum = metricSnapshot.getMean();
                        pointBuilder.scale = metricSnapshot.getSize();
                        pointBuilder.zeroCount = metricSnapshot.getMin();
                        // min is written only when isClosed is true, taking getStdDev, and max
                        // only when isEmpty is true, taking getMedian.
                        if (metricSnapshot.isClosed()) {
                            pointBuilder.min = metricSnapshot.getStdDev();
                        }
                        if (metricSnapshot.isEmpty()) {
                            pointBuilder.max = metricSnapshot.getMedian();
                        }
                        pointBuilder.attributes.addAll(ProtoConversions.toKeyValues(metricSnapshot.getAttributes()));
                        abstractList3.add(pointBuilder.L());
                    }
                }
                // As in case 5, temporality is converted once for the whole histogram.
                exponentialBuilder.temporality = ProtoConversions.toTemporalityMessage(data.getTemporality());
                builder.exponentialHistogram = new ExponentialHistogramMessage(exponentialBuilder.dataPoints, exponentialBuilder.temporality, exponentialBuilder.Z());
                builder.gauge = null;
                builder.sum = null;
                builder.histogram = null;
                builder.summary = null;
                break;
            }
            default:
                break;
        }
        // In the default case the payload fields keep whatever the builder started with, because
        // no case assignment ran.
        return new MetricMessage(builder.name, builder.description, builder.unit, builder.gauge, builder.sum, builder.histogram, builder.exponentialHistogram, builder.summary, builder.Z());
    }
}
