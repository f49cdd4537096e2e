/*
 * Contract for finding an entry index in an array, either by a time or by a numeric value. reset
 * is also provided to clear any internal state.
 */
package unnamed;

public interface IndexFinder {
    int findIndexForTime(TimedEntry[] startTimes, long time);

    int findIndex(TimedEntry[] entries, double value);

    void reset();
}
