/*
 * Computes a value on demand, chosen by kind from the stored source: a union of key sets, a lookup
 * of declared members, or the source list returned as is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class LazyValueSupplier implements Function0 {
    public final Object source;
    public final int kind;

    public LazyValueSupplier(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MapHolder holder = (MapHolder) this.source;
                Set<Key2> keys = holder.getExtraKeys();
                // A null extra-key set makes the whole result null; otherwise the base keys, the
                // keySource keys and the extra keys are unioned in that order.
                if (keys == null) {
                    return null;
                }
                return CollectionUtils.union(CollectionUtils.union(holder.getBaseKeys(), (Iterable) holder.keySource.getKeys()), (Iterable) keys);
            case 1:
                ClassOwner owner = (ClassOwner) this.source;
                return owner.getMembers(owner.getDescriptor().getType().getScope(), Members.Kind.DECLARED);
            default:
                return (ArrayList) this.source;
        }
    }
}
