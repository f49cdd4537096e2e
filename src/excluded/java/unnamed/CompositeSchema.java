/*
 * Joins several child timelines into one by giving each child a starting window index and a
 * starting period index equal to the running totals of the children before it. The constructor
 * computes these prefix sums and the grand totals once, and records each manifest's child
 * position. The list-based constructor first splits value-and-state pairs into parallel timeline
 * and key arrays. Counts are read from the children only here, so later changes in a child are not
 * reflected.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Concatenation of several child timelines. Each child's window and period counts are offset by the
 * sums of the counts of the children before it.
 */
public final class CompositeSchema extends BaseSerializer {
    public final MediaTimeline[] children;
    /**
     * Prefix sums of window counts: children with 2, 3 and 1 windows give offsets 0, 2 and 5 and a
     * total of 6.
     */
    public final int[] windowOffsets;
    public final int[] periodOffsets;
    public final Object[] manifests;
    /**
     * With duplicate manifests, the later child's index replaces the earlier one.
     */
    public final HashMap<Object, Integer> childIndexByResolvedManifest;
    public final int totalWindowCount;
    public final int totalPeriodCount;

    public CompositeSchema(MediaTimeline[] children, Object[] manifests, SchemaContext shuffleOrder) {
        super(shuffleOrder);
        // The manifests array must be at least as long as children, or indexing it in the loop
        // throws.
        int childCount = children.length;
        this.children = children;
        periodOffsets = new int[childCount];
        windowOffsets = new int[childCount];
        this.manifests = manifests;
        childIndexByResolvedManifest = new HashMap<>();
        int windowCount = 0;
        int periodCount = 0;
        int index = 0;
        for (MediaTimeline timeline : children) {
            this.children[index] = timeline;
            windowOffsets[index] = windowCount;
            periodOffsets[index] = periodCount;
            windowCount += timeline.getWindowCount();
            periodCount += this.children[index].getPeriodCount();
            childIndexByResolvedManifest.put(manifests[index], index);
            index++;
        }
        totalWindowCount = windowCount;
        totalPeriodCount = periodCount;
    }

    public CompositeSchema(List<ValueAndState> valueStateCollection, SchemaContext shuffleOrder) {
        this(toTimelines(valueStateCollection), toKeys(valueStateCollection), shuffleOrder);
    }

    @Override
    public final int getPeriodCount() {
        return totalPeriodCount;
    }

    @Override
    public final int getWindowCount() {
        return totalWindowCount;
    }

    /**
     * Both helpers walk the list in the same order, so index i of each array comes from the same
     * element.
     */
    private static MediaTimeline[] toTimelines(List<ValueAndState> valueStateCollection) {
        MediaTimeline[] timelines = new MediaTimeline[valueStateCollection.size()];
        int index = 0;
        for (ValueAndState valueAndState : valueStateCollection) {
            timelines[index++] = valueAndState.getTimeline();
        }
        return timelines;
    }

    private static Object[] toKeys(List<ValueAndState> valueStateCollection) {
        Object[] keys = new Object[valueStateCollection.size()];
        int index = 0;
        for (ValueAndState valueAndState : valueStateCollection) {
            keys[index++] = valueAndState.getValue();
        }
        return keys;
    }
}
