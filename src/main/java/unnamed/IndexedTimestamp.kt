/*
 * Contract for values exposing an integer index together with a Long time.
 */
package unnamed

public interface IndexedTimestamp {
  public abstract val index: Int;
  public abstract val timeMillis: Long;
}
