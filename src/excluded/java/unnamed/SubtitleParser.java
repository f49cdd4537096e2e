/*
 * Contract for parsers that turn a byte range of subtitle data into cues passed to a sink, with a
 * factory interface that reports format support and builds parsers. parseSample is a shortcut that
 * parses the given range with default seek options and wraps the gathered cues in a
 * CueGroupTimeline. reset does nothing unless an implementation overrides it.
 */
package unnamed;

public interface SubtitleParser {

    public interface Factory {
        /**
         * Null-object factory: supports returns false for every config and create throws
         * IllegalStateException, so callers must check supports before creating.
         */
        public static final Factory UNSUPPORTED = new Factory() {
            @Override
            public final int getFormatSupport(CaptionTrackConfig captionTrackConfig) {
                return 1;
            }

            @Override
            public final SubtitleParser create(CaptionTrackConfig captionTrackConfig) {
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
            }

            @Override
            public final boolean supports(CaptionTrackConfig captionTrackConfig) {
                return false;
            }
        };

        boolean supports(CaptionTrackConfig captionTrackConfig);

        int getFormatSupport(CaptionTrackConfig captionTrackConfig);

        SubtitleParser create(CaptionTrackConfig captionTrackConfig);
    }

    /**
     * Immutable pair of a time value and a flag; DEFAULT combines a fixed sentinel time with
     * false.
     */
    public static final class SeekOptions {
        public static final SeekOptions DEFAULT = new SeekOptions(-9223372036854775807L, false);
        public final boolean closestSync;
        public final long timeUs;

        public SeekOptions(long j, boolean z) {
            this.timeUs = j;
            this.closestSync = z;
        }
    }

    default TrackIndex parseSample(int offset, int length, byte[] data) {
        com.google.common.collect.ImmutableList.com9 sentinel = com.google.common.collect.ImmutableList.Z;
        com.google.common.collect.ImmutableList.Builder builder = new com.google.common.collect.ImmutableList.Builder<>();
        // Parses from the given offset with default seek options; cues are gathered through the callback
        // into the builder.
        parse(data, offset, length, SeekOptions.DEFAULT, new DelegatingCallback(builder));
        return new CueGroupTimeline(builder.b());
    }

    default void reset() {
    }

    void parse(byte[] data, int offset, int length, SeekOptions seekOptions, Sink<Cue> sink);
}
