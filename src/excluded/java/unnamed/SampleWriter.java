/*
 * Writes caption samples to a track output, timed by a shared TimestampSource. onInit keeps the
 * timeline, obtains the output for the input state's track id with type 5, and publishes the
 * format whose MIME type comes from the codecs string. Each onStatus call reads the timestamp and
 * offset under the source's lock, skips the sample while either is unset, and otherwise writes
 * sampleData's remaining bits at that time.
 */
package unnamed;

public final class SampleWriter implements ConnectionListener {
    public TimestampSource timeline;
    public CaptionOutput output;
    public CaptionTrackConfig format;

    public SampleWriter(String codecs) {
        CaptionTrackConfig.Builder builder = new CaptionTrackConfig.Builder();
        builder.mimeType = MimeTypeResolver.getMimeType(codecs);
        this.format = new CaptionTrackConfig(builder);
    }

    @Override
    public final void onStatus(BitReader2 sampleData) {
        // timeline is set only by onInit, so onStatus expects onInit to have run first.
        CommonUtils2.checkNotNull(this.timeline);
        int level = BinarySearchUtil.LEVEL;
        TimestampSource source = this.timeline;
        long timestamp;
        // -9223372036854775807L marks an unset timestamp.
        synchronized (source) {
            long baseTimestamp = source.baseTimestamp;
            // With a base set, the time is base plus offset, e.g. base 1000 and offset 500 give
            // 1500; otherwise the source supplies its current timestamp.
            timestamp = baseTimestamp != -9223372036854775807L ? baseTimestamp + source.offset : source.getCurrentTimestamp();
        }
        TimestampSource offsetSource = this.timeline;
        long offset;
        synchronized (offsetSource) {
            offset = offsetSource.offset;
        }
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            CaptionTrackConfig current = this.format;
            // The format is rebuilt and re-sent only when the offset changes, so later samples
            // reuse the stored one.
            if (offset != current.subsampleOffsetUs) {
                CaptionTrackConfig.Builder builder = current.buildUpon();
                builder.subsampleOffsetUs = offset;
                CaptionTrackConfig updated = this.format = new CaptionTrackConfig(builder);
                this.output.setFormat(updated);
            }
            int size = sampleData.getBitsLeft();
            this.output.appendData(size, sampleData);
            this.output.sampleMetadata(timestamp, 1, size, 0, null);
        }
    }

    @Override
    public final void onInit(TimestampSource timeline, StubCallbacks callbacks, CaptionReader.CaptionInputState state) {
        this.timeline = timeline;
        state.start();
        state.stop();
        (this.output = callbacks.obtain(state.trackId, 5)).setFormat(this.format);
    }
}
