/*
 * Holds per-attribute measurement points for one metric and turns them into a snapshot on each
 * create call. At construction, the reader's provider fixes the temporality and the reuse mode,
 * and the reuse mode chooses ReusableMap or HashMap for both point maps. In reusable mode, the
 * output list and the pooled points are recycled from one call to the next.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class MetricStorage<T extends Measurable, U extends DataPoint> implements MetricRecorderFactory {

    public static final Logger LOGGER = Logger.getLogger(MetricStorage.class.getName());
    public final LogRateLimiter logLimiter = new LogRateLimiter(LOGGER);
    public final RegisteredReader context;
    public final MetricDescriptor descriptor;
    public final Temporality temporality;
    public final ReuseMode reuseMode;
    public final AggregatorFactory<T, U> aggregator;
    public final TaggedDecoder attributesProcessor;
    public final int maxSize;
    public final PlatformViewRef pool;

    public final ArrayList<T> collectedList = new ArrayList<>();
    public Map<AttributeMap, T> currentPoints;
    public Map<AttributeMap, T> previousPoints;

    public MetricStorage(RegisteredReader context, MetricDescriptor descriptor, AggregatorFactory<T, U> aggregator, TaggedDecoder attributesProcessor, int maxSize) {
        this.context = context;
        this.descriptor = descriptor;
        AggregationProvider provider = context.provider;

        // delta인지 현재 값인지 결정
        Request type = descriptor.instrument.type;
        this.temporality = provider.getTemporality(type);

        this.reuseMode = provider.getReuseMode();

        this.aggregator = aggregator;
        this.attributesProcessor = attributesProcessor;
        this.maxSize = maxSize - 1;

        // The pool makes new points through the aggregator's createPoint.
        this.pool = new PlatformViewRef(aggregator::createPoint);
        if (reuseMode == ReuseMode.REUSABLE_DATA) {
            currentPoints = new ReusableMap<>();
            previousPoints = new ReusableMap<>();
        } else {
            currentPoints = new HashMap<>();
            previousPoints = new HashMap<>();
        }
    }

    @Override
    public MetricDescriptorBase getStorage() {
        return descriptor;
    }

    @Override
    public MetricSnapshot2 create(V82 resource, PY0 spanData, long startEpochNanos, long epochNanos) {
        ArrayList<T> measurements = collectedList;
        Collection<T> values = measurements;

        // 해당 리스트 특성에 따라서 초기화 방법 선택
        if(reuseMode == ReuseMode.REUSABLE_DATA) {
            measurements.forEach(pool::release);
            measurements.clear();
        }

        // 각 Temporality에 해당하는 Map으로 각각 처리
        Temporality temp = this.temporality;
        if (temp == Temporality.DELTA) {
            Map<AttributeMap, T> previousMap = this.previousPoints;
            Map<AttributeMap, T> currentPointMap = this.currentPoints;
            if (reuseMode != ReuseMode.REUSABLE_DATA) {
                measurements = new ArrayList<>();
                values = measurements;
            }
            // Each entry of the previous map goes to a MergeConsumer together with the current map
            // and the output list.
            previousMap.forEach(new MergeConsumer(this, currentPointMap, measurements));
            if (reuseMode == ReuseMode.REUSABLE_DATA) {
                // currentPointMap is the same object as currentPoints. After its entries go to a
                // PairConsumer and it is cleared, that emptied map becomes previousPoints.
                Map<AttributeMap, T> finalPreviousPoints = currentPointMap;
                currentPointMap.forEach(new PairConsumer(0, this));
                currentPoints.clear();
                this.previousPoints = finalPreviousPoints;
            } else {
                this.previousPoints = new HashMap<>();
            }
            // The old previous map becomes the current one, so in reusable mode the two maps swap
            // roles on each delta call.
            this.currentPoints = previousMap;
        } else {
            if (reuseMode == ReuseMode.REUSABLE_DATA) {
                previousPoints.forEach(new BiConsumerDispatch(0, this));
                previousPoints.clear();
            } else {
                // The old map's values view is handed out and the field gets a fresh map, so later
                // writes do not reach this snapshot.
                values = previousPoints.values();
                this.previousPoints = new HashMap<>();
            }
        }

        Temporality temp2 = temporality;
        return this.aggregator.create(resource, spanData, descriptor, values, temp2);
    }
}
