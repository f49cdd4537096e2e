/*
 * Stores each key and value pair it is given in the owner's attribute map. The map is created on
 * first use from the owner's inset spec capacity and right value.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class MetricAccumulatorConsumer implements BiConsumer {
    public final oi2 owner;

    public MetricAccumulatorConsumer(oi2 builder) {
        this.owner = builder;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        AttrKey key = (AttrKey) obj;
        oi2 builder = this.owner;
        BoundedAttributeMap attributes = builder.a;
        // The new map is also written back to the owner, so later calls and other users of the
        // owner share it.
        if (attributes == null) {
            InsetSpec insetSpec = builder.L;
            long capacity = insetSpec.getCapacity();
            int right = insetSpec.getRight();
            attributes = builder.a = new BoundedAttributeMap(capacity, right);
        }
        attributes.put(key, obj2);
    }
}
