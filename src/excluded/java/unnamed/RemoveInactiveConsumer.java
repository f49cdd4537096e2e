/*
 * Map visitor that drops an entry when its aggregator is no longer active. A ConcurrentHashMap
 * allows such removals while its own forEach is running.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public final class RemoveInactiveConsumer implements BiConsumer {
    public final ConcurrentHashMap map;

    public RemoveInactiveConsumer(ConcurrentHashMap map) {
        this.map = map;
    }

    @Override
    public final void accept(Object key, Object value) {
        ConcurrentHashMap entries = this.map;
        AttributeMap attributes = (AttributeMap)key;
        if(!((MetricAggregator)value).isActive) {
            entries.remove(attributes);
        }
    }
}
