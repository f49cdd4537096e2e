/*
 * Immutable holder for an index header's scalar values and its arrays of entries, offsets and
 * sizes, all set once by the constructor.
 */
package unnamed;

public final class IndexHeader {
    public final CaptionTrackConfig config;
    public final long duration;
    public final int entryCount;
    public final IndexEntry[] entries;
    public final long endTime;
    public final long startTime;
    public final int formatVersion;
    public final int magic;
    public final long[] offsets;
    public final int count;
    public final long[] sizes;

    /**
     * Parameters arrive in a different order from the field declarations. Arrays are assigned by
     * reference, so later writes to the caller's arrays are visible here.
     */
    public IndexHeader(int formatVersion, int magic, long startTime, long endTime, long duration, CaptionTrackConfig config, int count, IndexEntry[] entries, int entryCount, long[] offsets, long[] sizes) {
        this.formatVersion = formatVersion;
        this.magic = magic;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.config = config;
        this.count = count;
        this.entries = entries;
        this.entryCount = entryCount;
        this.offsets = offsets;
        this.sizes = sizes;
    }
}
