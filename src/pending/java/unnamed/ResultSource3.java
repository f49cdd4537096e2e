/*
 * Declares a single accessor that returns a TimeSource2 result.
 */
package unnamed;

public interface ResultSource3 {
    TimeSource2 getResult();
}
