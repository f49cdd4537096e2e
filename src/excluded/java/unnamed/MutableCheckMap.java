/*
 * LinkedHashMap that can be frozen: clear, put, putAll and remove check the mutable flag first and
 * throw UnsupportedOperationException when it is false. put and putAll reject null keys and
 * values. equals and hashCode treat byte[] values by content, so maps holding arrays compare as
 * values. EMPTY is a shared frozen instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MutableCheckMap<K, V> extends LinkedHashMap<K, V> {
    public static final MutableCheckMap<?, ?> EMPTY;

    static {
        EMPTY = new MutableCheckMap<>();
        // Set after construction, so EMPTY rejects every change made through the checked methods.
        EMPTY.mutable = false;
    }
    public boolean mutable;

    public MutableCheckMap() {
        this.mutable = true;
    }
    /**
     * The mutable field is not assigned here, so it keeps its default of false.
     */
    public MutableCheckMap(Map m) {
        super(m);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Empty maps return the shared empty set instead of a live view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        boolean equals;
        if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (this == m) {
                equals = true;
            } else if (size() == m.size()) {
                Iterator<Map.Entry<K, V>> iterator = entrySet().iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        equals = true;
                        break;
                    }

                    Map.Entry<K, V> entry = iterator.next();
                    // A missing key ends the comparison before any values are compared.
                    if (!m.containsKey((K) entry.getKey())) {
                        equals = false;
                        break;
                    }

                    Object value = entry.getValue();
                    Object otherValue = m.get((Object) ((K) entry.getKey()));
                    // byte[] pairs compare by content; every other value uses its own equals.
                    if (value instanceof byte[] && otherValue instanceof byte[]) {
                        equals = Arrays.equals((byte[]) value, (byte[]) otherValue);
                    } else {
                        equals = value.equals(otherValue);
                    }

                    if (!equals) {
                        equals = false;
                        break;
                    }
                }
            } else {
                equals = false;
            }

            if (!equals) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums value hash XOR key hash over all entries, so the result does not depend on
        // iteration order.
        int hash = 0;
        Iterator<Map.Entry<K, V>> iterator = entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            int keyHash = hashCodeOf(entry.getKey());
            hash += hashCodeOf(entry.getValue()) ^ keyHash;
        }

        return hash;
    }

    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            var data = (byte[]) obj;
            Charset givenCharset = InternalUtil.CHARSET;
            int h = data.length;

            for (int i = 0; i < data.length; i++) {
                // For example, bytes {1,2} start from h=2, then 2*31+1 = 63, then 63*31+2 = 1955.
                h = h * 31 + data[i];
            }

            // A zero result becomes 1, so an empty array hashes to 1.
            h = h == 0 ? 1 : h;
            return h;
        } else if (obj instanceof RawMessage) {
            // RawMessage values cannot be hashed, so hashCode throws for maps that hold them.
            throw new UnsupportedOperationException();
        } else {
            return obj.hashCode();
        }
    }

    @Override
    public final V put(K key, V value) {
        ensureMutable();
        Charset givenCharset = InternalUtil.CHARSET;
        // The getClass calls throw NullPointerException for a null key or value before the map is
        // touched.
        key.getClass();
        value.getClass();

        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> m) {
        ensureMutable();
        for (K key : m.keySet()) {
            Charset givenCharset = InternalUtil.CHARSET;
            // Every entry of m is checked before any insertion, so a single null leaves this map
            // unchanged.
            key.getClass();
            m.get(key).getClass();
        }

        super.putAll(m);
    }

    @Override
    public final V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
