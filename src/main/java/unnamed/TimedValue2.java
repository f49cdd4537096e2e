/*
 * Immutable holder for a name, an enabled flag and a timestamp; the constructor takes the
 * timestamp first.
 */
package unnamed;

public final class TimedValue2 {
   public final String name;
   public final boolean enabled;
   public final long timestamp;

   public TimedValue2(long timestamp, String name, boolean enabled) {
      this.name = name;
      this.enabled = enabled;
      this.timestamp = timestamp;
   }
}
