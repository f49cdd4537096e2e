/*
 * Gives each child thread its own HashMap copy of the parent's map, or null when the parent has
 * none. Later puts and removals in either thread therefore do not reach the other.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class InheritableMapThreadLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object parentValue) {
        Map valuesInParent = (Map) parentValue;
        if (valuesInParent == null) {
            return null;
        } else {
            return new HashMap<>(valuesInParent);
        }
    }

}
