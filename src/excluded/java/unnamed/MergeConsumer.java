/*
 * BiConsumer that folds one attributes-to-measurable entry into an output list, merging it with
 * any pending entry for the same attributes. The owner's mode decides whether points are copied
 * into obtained objects and merged in place, or merged into new values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BiConsumer;

public final class MergeConsumer implements BiConsumer {
    public final Gk owner;
    public final Map pending;
    public final ArrayList output;

    public MergeConsumer(Gk storage, Map map, ArrayList arrayList) {
        this.owner = storage;
        this.pending = map;
        this.output = arrayList;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        AttributeMap attributesMap = (AttributeMap) obj;
        Measurable measurable = (Measurable) obj2;
        Gk storage = this.owner;
        // Throws NullPointerException at once when owner is null.
        storage.getClass();
        Map map = this.pending;
        Measurable existing = (Measurable) map.get(attributesMap);
        ReuseMode reusable = ReuseMode.REUSABLE_DATA;
        ReuseMode mode = storage.g;
        PointAggregator aggregator = storage.B;
        // With no pending entry, reusable mode copies the incoming point into an object obtained
        // from e, while the other mode adds the incoming point itself.
        if (existing == null) {
            if (mode == reusable) {
                existing = (Measurable) storage.e.obtain();
                aggregator.copy(measurable, existing);
            } else {
                existing = measurable;
            }
        } else if (mode == reusable) {
            // Only reusable mode removes the merged key from pending; the other mode leaves it in
            // the map.
            aggregator.mergeInPlace(existing, measurable);
            map.remove(attributesMap);
        } else {
            existing = aggregator.merge(existing, measurable);
        }
        this.output.add(existing);
    }
}
