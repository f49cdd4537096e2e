/*
 * Interface whose default getMetrics reports no metrics through an empty, immutable list.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public interface ItemProvider3 {
    default Collection<MetricSnapshot2> getMetrics() {
        return Collections.emptyList();
    }
}
