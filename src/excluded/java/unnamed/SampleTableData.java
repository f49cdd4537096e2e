/*
 * Mutable per-track sample tables plus timing and state. The arrays start empty rather than null,
 * so their lengths can be read before any table is loaded.
 */
package unnamed;

public final class SampleTableData {
    public long[] sampleOffsets = new long[0];
    public int[] chunkOffsets = new int[0];
    public int[] sampleSizes = new int[0];
    public long[] sampleTimes = new long[0];
    public boolean[] syncFlags = new boolean[0];
    public boolean[] dependencyFlags = new boolean[0];
    public long mediaTime;
    public int chunkCount;
    public int sampleCount;
    public Insets2 sampleEntry;
    public long timeOffset;
    public boolean hasEdits;
    public long baseTime;
    public TrackDetails trackInfo;
    /**
     * Final, so the same reader object lasts for the whole life of the holder.
     */
    public final BitReader2 pendingBuffer = new BitReader2();
    public boolean hasSyncSamples;
    public boolean hasCompositionOffsets;
}
