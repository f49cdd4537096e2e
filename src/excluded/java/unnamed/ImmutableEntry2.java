/*
 * Map entry whose key and value are fixed in the constructor. Either may be null, and setValue
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry2<K, V> extends AbstractEntry<K, V> implements Serializable {

    public final K key;
    public final V value;

    public ImmutableEntry2(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public final V setValue(V value) {
        throw new UnsupportedOperationException();
    }
}
