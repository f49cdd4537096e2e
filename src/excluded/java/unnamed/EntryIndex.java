/*
 * Declares a time-keyed store of caption cues: adding, neighbouring-key lookup, reading, eviction
 * and clearing.
 */
package unnamed;

public interface EntryIndex {
    void evictUpTo(long time);

    long ceilingKey(long time);

    boolean add(TimedCues cues, long time);

    long floorKey(long time);

    com.google.common.collect.coM9<CaptionCue> getEntriesAt(long time);

    void clear();
}
