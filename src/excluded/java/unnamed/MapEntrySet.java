/*
 * Presents an ObjectMap as a set of key-value entries, so set operations read and change the map
 * directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * A {@link AbstractSet} of map entries backed by an {@link ObjectMap} instance.
 */
public class MapEntrySet extends AbstractSet {
  public final ObjectMap map;

  public MapEntrySet(ObjectMap map) {
    super();
    this.map = map;
  }

  @Override
  public final boolean add(Object object) {
    // Non-entry objects cause a ClassCastException, and keys must be Comparable to be stored.
    Map.Entry entry = (Map.Entry) object;
    if (contains(entry)) {
      return false;
    }
    map.putEntry((Comparable) entry.getKey(), entry.getValue());
    return true;
  }

  @Override
  public final void clear() {
    map.clear();
  }

  @Override
  public final boolean contains(Object object) {
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
    Object otherValue = map.get(entry.getKey());
    Object value = entry.getValue();
    // Matches only when the stored value equals the entry's value, checked by identity first and
    // then by equals.
    return otherValue == value || (otherValue != null && otherValue.equals(value));
  }

  @Override
  public Iterator iterator() {
    return new EntryIterator3(map);
  }

  @Override
  public final boolean remove(Object object) {
    // Removes the key only when its current value matches, so an entry with a stale value leaves
    // the map unchanged.
    if (contains(object)) {
      Map.Entry<?, ?> entry = (Map.Entry<?,?>) object;
      map.remove(entry.getKey());
      return true;
    }
    return false;
  }

  @Override
  public final int size() {
    return map.size();
  }
}
