/*
 * Read-only view over a flat array of alternating keys and values in which some pairs are hidden.
 * Subclasses decide whether each pair is visible through isIncluded. Every reader (the builder
 * copy, the map view, forEach, toString and equals) steps through the array two slots at a time
 * and asks it. The hash code and size are given by the creator and returned unchanged rather than
 * recomputed, so they must describe the visible pairs. The two nested forms hide a pair when its
 * bit is set, in an int mask or in a BitSet.
 */
package unnamed;

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.function.BiConsumer;

/**
 * Base class for an attributes view that skips filtered-out key/value pairs.
 */
public abstract class FilteredAttributes implements AttributeMap {

    /**
     * Keys sit at even indexes with each value right after, so the length must be even or reading
     * keyValues[i + 1] for a visible last key goes out of bounds.
     */
    public final Object[] keyValues;
    /**
     * Returned unchanged by hashCode; the creator must compute it so that equal views get equal
     * hashes.
     */
    public final int hash;
    /**
     * Count of visible pairs. It is returned by size(), used as the map's initial capacity, and
     * checked first in equals.
     */
    public final int size;

    public FilteredAttributes(Object[] keyValues, int hash, int size) {
        this.keyValues = keyValues;
        this.hash = hash;
        this.size = size;
    }

    /**
     * Receives the key's array index (0, 2, 4 and so on), not the pair number; both subclasses
     * divide it by 2.
     */
    public abstract boolean isIncluded(int index);

    @Override
    public final KeyValueBuilder getTypeRegistry() {
        KeyValueBuilder builder = new KeyValueBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (isIncluded(i)) {
                @SuppressWarnings("unchecked")
                TypedKey<Object> key = (TypedKey<Object>) keyValues[i];
                builder.put(key, keyValues[i + 1]);
            }
        }
        return builder;
    }

    @Override
    public final Map<TypedKey<?>, Object> getValues() {
        // LinkedHashMap keeps visible pairs in array order; a repeated key keeps its first
        // position but holds the later value.
        Map<TypedKey<?>, Object> map = new LinkedHashMap<>(size);
        for (int i = 0; i < keyValues.length; i += 2) {
            if (isIncluded(i)) {
                @SuppressWarnings("unchecked")
                TypedKey<Object> key = (TypedKey<Object>) keyValues[i];
                map.put(key, keyValues[i + 1]);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilteredAttributes)) return false;

        FilteredAttributes that = (FilteredAttributes) o;
        // Views with different visible counts cannot be equal, so the pair walk is skipped.
        if (this.size != that.size) return false;

        // Each cursor skips its own hidden pairs independently, so differently filtered arrays can
        // still be equal. For example, [a,1,x,9,b,2] with x hidden equals [a,1,b,2], but the same
        // pairs in another order do not.
        for (int i = 0, j = 0; ; ) {
            boolean biEnded = i >= this.keyValues.length;
            boolean qiEnded = j >= that.keyValues.length;
            if (biEnded == false && isIncluded(i) == false) {
                i += 2; // skip current invisible index
            } else if (qiEnded == false && that.isIncluded(j) == false) {
                j += 2; // skip current invisible index
            } else if (biEnded || qiEnded) {
                // Neither cursor is on a hidden pair, so the views are equal only if both have run
                // out at the same time.
                if (biEnded == qiEnded) return true;
                else return false;
            } else if (Objects.equals(this.keyValues[i], that.keyValues[j]) == false) {
                return false;
            } else if (Objects.equals(this.keyValues[i + 1], that.keyValues[j + 1]) == false) {
                return false;
            } else {
                i += 2;
                j += 2;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void forEach(BiConsumer<? super TypedKey<?>, ? super Object> action) {
        for (int i = 0; i < keyValues.length; i += 2) {
            if (isIncluded(i)) {
                action.accept((TypedKey<Object>) keyValues[i], keyValues[i + 1]);
            }
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final String toString() {
        // Visible pairs print as key=value using each key's getKey(), for example
        // FilteredAttributes{a=1,b=2}.
        StringJoiner stringJoiner = new StringJoiner(",", "FilteredAttributes{", "}");
        for (int i = 0; i < keyValues.length; i += 2) {
            if (isIncluded(i))
                stringJoiner.add(((TypedKey<?>) keyValues[i]).getKey() + "=" + keyValues[i + 1]);
        }
        return stringJoiner.toString();
    }

    public static final class MaskFilteredAttributes extends FilteredAttributes {
        public final int mask;

        public MaskFilteredAttributes(Object[] keyValues, int hash, int size, int mask) {
            super(keyValues, hash, size);
            this.mask = mask;
        }

        @Override
        public final boolean isIncluded(int index) {
            // A set bit hides the pair. With mask 0b010, pair 1 (key index 2) is hidden and pairs
            // 0 and 2 are visible. Java uses only the low five bits of an int shift count, so pair
            // numbers above 31 reuse earlier bits.
            return (mask & (1 << (index / 2))) == 0;
        }
    }

    public static final class BitSetFilteredAttributes extends FilteredAttributes {
        public final BitSet bits;

        public BitSetFilteredAttributes(Object[] keyValues, int hash, int size, BitSet bits) {
            super(keyValues, hash, size);
            this.bits = bits;
        }

        @Override
        public final boolean isIncluded(int index) {
            // A set bit hides the pair, as in the mask form, but the BitSet is not limited to 32
            // pairs.
            return bits.get(index / 2) == false;
        }
    }
}
