/*
 * Wraps another StubCallbacks. Requests for type-3 outputs are wrapped in SubtitleTrackOutput, and
 * every other call passes straight to the inner output. Wrappers are cached per id in a
 * SparseArray, so repeated obtain calls for the same id return the same wrapper.
 */
package unnamed;

import android.util.SparseArray;

public final class ExtractorOutputWrapper implements StubCallbacks {
    public final StubCallbacks output;
    public final SubtitleParser2.Factory subtitleParserFactory;
    /**
     * Keyed by the first obtain argument; only type-3 wrappers are stored here.
     */
    public final SparseArray<SubtitleTrackOutput> trackOutputs = new SparseArray<>();

    @Override
    public final void release() {
        StubCallbacks stubCallbacks = this.output;
        stubCallbacks.release();
    }

    public ExtractorOutputWrapper(StubCallbacks stubCallbacks, SubtitleParser2.Factory factory) {
        this.output = stubCallbacks;
        this.subtitleParserFactory = factory;
    }

    @Override
    public final CaptionOutput obtain(int i, int i2) {
        StubCallbacks stubCallbacks = this.output;
        // Only type 3 gets a wrapper. For id 5 and type 3, the first call creates and caches a
        // wrapper around output.obtain(5, 3). Later calls return that wrapper without asking the
        // inner output again.
        if (i2 != 3) {
            return stubCallbacks.obtain(i, i2);
        }
        SparseArray<SubtitleTrackOutput> sparseArray = this.trackOutputs;
        SubtitleTrackOutput subtitleTrackOutput = sparseArray.get(i);
        if (subtitleTrackOutput != null) {
            return subtitleTrackOutput;
        }
        SubtitleTrackOutput subtitleTrackOutput2 = new SubtitleTrackOutput(stubCallbacks.obtain(i, i2), this.subtitleParserFactory);
        sparseArray.put(i, subtitleTrackOutput2);
        return subtitleTrackOutput2;
    }

    @Override
    public final void attach(SeekMap2 seekMap2) {
        StubCallbacks stubCallbacks = this.output;
        stubCallbacks.attach(seekMap2);
    }
}
