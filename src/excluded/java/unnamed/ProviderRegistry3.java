/*
 * A process-wide cache from an integer to a Snapshot, whose value for each key IntegerToListMapper
 * builds on the first get.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ProviderRegistry3 implements Snapshot {
  public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

  public static Snapshot get(int file) {
    return (Snapshot) CACHE.computeIfAbsent(Integer.valueOf(file), new IntegerToListMapper());
  }
}
