/*
 * Declares an attribute map that can be iterated, counted and read back as a key-to-value map. Its
 * static helpers build small AttributeArray values and return AttributeArray.EMPTY when a key is
 * null, a key name is empty or a value is null.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;

public interface AttributeMap {
    void forEach(BiConsumer<? super AttrKey<?>, ? super Object> biConsumer);

    KeyValueBuilder getTypeRegistry();

    Map<AttrKey<?>, Object> getValues();

    boolean isEmpty();

    int size();

    static AttributeArray pairOrEmpty(Keyed key, Object value) {
        return (key == null || key.name.isEmpty() || value == null) ? AttributeArray.EMPTY : new AttributeArray(new Object[]{key, value});
    }

    // Builds a two-entry array ordered by key name; equal names keep only the second pair.
    static AttributeArray createSorted(Keyed key1, String value1, Keyed key2, Boolean value2) {
        // If the first pair is unusable, the result is whatever pairOrEmpty makes of the second
        // pair.
        if (key1 == null || key1.name.isEmpty() || value1 == null) {
            return pairOrEmpty(key2, value2);
        }
        if (key2 != null && !key2.name.isEmpty()) {
            int cmp = key1.name.compareTo(key2.name);
            // For example, with names "b" and "a", cmp is positive, so the second pair goes first:
            // [key2, value2, key1, value1].
            return cmp == 0 ? pairOrEmpty(key2, value2) : cmp > 0 ? new AttributeArray(new Object[]{key2, value2, key1, value1}) : new AttributeArray(new Object[]{key1, value1, key2, value2});
        }
        return pairOrEmpty(key1, value1);
    }
}
