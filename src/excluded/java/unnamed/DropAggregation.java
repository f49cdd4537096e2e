/*
 * Aggregation that drops all measurements: it is enabled for every instrument and always hands
 * back the shared DropAggregator, ignoring its arguments.
 */
package unnamed;

public final class DropAggregation implements RequestInfo, EventFactory {
    public static final DropAggregation INSTANCE = new DropAggregation();

    @Override
    public final ValueAggregator create(InstrumentInfo selector, ResultTransform views, ModeInfo descriptor) {
        return DropAggregator.INSTANCE;
    }

    @Override
    public final boolean isEnabled(InstrumentInfo instrument) {
        return true;
    }

    @Override
    public final String toString() {
        return "DropAggregation";
    }
}
