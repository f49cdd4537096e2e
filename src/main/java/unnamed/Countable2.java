/*
 * Interface for an object that reports a count as an int.
 */
package unnamed;

public interface Countable2 {
   int count();
}
