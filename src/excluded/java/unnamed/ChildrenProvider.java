/*
 * Supplies a node's neighbors for GraphTraversal: the node is cast to Signature3, swapped for
 * getOriginal() when includeNested is set, and its getOverridden() collection is returned, or
 * EmptyList.INSTANCE when the node or that collection is null.
 */
package unnamed;

import java.util.Collection;

public final class ChildrenProvider implements GraphTraversal.Neighbors {
    public final boolean includeNested;

    public ChildrenProvider(boolean includeNested) {
        this.includeNested = includeNested;
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        Signature3 signature = (Signature3) obj;
        if (this.includeNested) {
            signature = signature != null ? signature.getOriginal() : null;
        }
        if (signature != null) {
            Collection collection = signature.getOverridden();
            if (collection != null) {
                return (Iterable) collection;
            }
        }
        return EmptyList.INSTANCE;
    }
}
