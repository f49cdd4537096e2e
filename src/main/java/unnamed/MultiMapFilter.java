/*
 * Filters a two-level mapping: for each outer key it collects the inner values whose inner keys
 * appear in the inputs, so {x: {a: 1, b: 2}} with inputs [a] gives {x: [1]}.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MultiMapFilter {

    public final Map mapping;

    public MultiMapFilter(Map map) {
        mapping = map;
    }

    public HashMap filterValues(Collection inputs) {
        Map outputs = new HashMap();
        for (String key : (Set<String>) mapping.keySet()) {
            outputs.put(key, filterValue(key, inputs));
        }
        return (HashMap)outputs;
    }

    private Set filterValue(String key, Collection inputs) {
        if (!mapping.containsKey(key)) {
            return Collections.emptySet();
        }
        Set outputs = new HashSet();
        Map children = (Map) mapping.get(key);
        // Values go into a set, so repeated values collapse; a key with no matching inner key maps
        // to an empty unmodifiable set.
        for (Map.Entry entry : ((Set<Map.Entry>) children.entrySet())) {
            if (inputs.contains(entry.getKey())) {
                outputs.add((String) entry.getValue());
            }
        }

        return Collections.unmodifiableSet(outputs);
    }

}
