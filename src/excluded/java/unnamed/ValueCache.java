/*
 * Caches values produced by factory under a required first key and optional second and third keys,
 * with a separate map family for each combination of present keys. create applies the factory and
 * records each value it returns in an identity-based set guarded by lock.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class ValueCache<V> {

  public final Function<SpanData, V> factory;

  public final ConcurrentHashMap byFirstKey =
      new ConcurrentHashMap<>();

  public final ConcurrentHashMap byFirstAndSecond =
      new ConcurrentHashMap<>();

  public final ConcurrentHashMap byFirstAndThird =
      new ConcurrentHashMap<>();

  public final ConcurrentHashMap byAllKeys = new ConcurrentHashMap<>();

  public final Object lock = new Object();
  /**
   * Identity-based, so two equal but distinct values are both kept; IdentityHashMap is not
   * thread-safe, which is why access goes through lock.
   */
  public final Set<V> trackedValues = Collections.newSetFromMap(
      new IdentityHashMap<>()
  );


  public ValueCache(Function<SpanData, V> factory) {
    this.factory = factory;
  }

  public Object create(SpanDataImpl key) {
    // The factory runs outside the lock, so only the set insertion is serialized.
    V value = this.factory.apply(key);
    synchronized (lock) {
      trackedValues.add(value);
      return value;
    }
  }


  public Object getOrCreate(
      String firstKey,
      String secondKey,
      String thirdKey,
      ValueDescriptor key) {
    // Routes by which optional keys are non-null: ("a", null, "c") is looked up in byFirstAndThird
    // under "a" and then "c", and with both null only byFirstKey is used.
    if (secondKey != null && thirdKey != null) {
      Map secondMap = (Map) byAllKeys.computeIfAbsent(firstKey, new SwitchFunction5(2));
      Map thirdMap = (Map) secondMap.computeIfAbsent(secondKey, new SwitchFunction6(2));

      return thirdMap.computeIfAbsent(thirdKey, new AllKeysValueFactory(this, firstKey, secondKey, key));
    } else if (secondKey != null) {
      return ((Map) byFirstAndSecond.computeIfAbsent(firstKey, new SecondKeyMapFactory(0)))
          .computeIfAbsent(secondKey, new SecondKeyValueFactory(this, firstKey, key));
    } else if (thirdKey != null) {
      return ((Map) byFirstAndThird.computeIfAbsent(firstKey, new ThirdKeyMapFactory()))
          .computeIfAbsent(thirdKey, new ThirdKeyValueFactory(this, firstKey, key));
    } else {
      return byFirstKey.computeIfAbsent(firstKey, new FirstKeyValueFactory(this, key));
    }
  }
}
