/*
 * Wraps a map entry whose value is a LazyValue: keys pass straight through, and setValue swaps the
 * message held inside that LazyValue.
 */
package unnamed;

import java.util.Map;

/**
 * An adapter class for {@link Map.Entry} that supports {@link LazyValue}.
 */
public final class LazyFieldEntry implements Map.Entry {
  public final Map.Entry entry;

  public LazyFieldEntry(Map.Entry entry) {
    this.entry = entry;
  }

  @Override
  public final Object getKey() {
    return this.entry.getKey();
  }

  @Override
  public final Object getValue() {
    // A null value yields null; any non-null value reaches throw null, which raises a
    // NullPointerException.
    LazyValue lazyValue = (LazyValue) this.entry.getValue();
    if (lazyValue != null) {
      throw null;
    }
    return null;
  }

  @Override
  public final Object setValue(Object obj) {
    // Only LiteMessage values are accepted. The entry's LazyValue stays in the map and its value
    // is replaced. serializedForm is cleared so old bytes no longer stand for the new value, and
    // the old value is returned.
    if (obj instanceof LiteMessage) {
      LazyValue lazyValue = (LazyValue) this.entry.getValue();
      LiteMessage writeable = (LiteMessage) obj;
      LiteMessage previous = lazyValue.value;
      lazyValue.serializedForm = null;
      lazyValue.value = writeable;
      return previous;
    }
    throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
  }
}
