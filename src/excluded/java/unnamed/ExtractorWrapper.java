/*
 * Decorates a stream extractor so that its output goes through an ExtractorOutputWrapper built
 * with a subtitle parser factory. Reading, sniffing, closing and lookup pass straight to the
 * wrapped extractor. setCallback installs the output wrapper, and onProgress first resets the
 * subtitle parsers held by that wrapper's tracks.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorWrapper implements StreamExtractor {
    public final StreamExtractor extractor;
    public final SubtitleParserFactory factory;

    /**
     * Stays null until setCallback runs, and onProgress skips the parser reset while it is null.
     */
    public ExtractorOutputWrapper output;

    public ExtractorWrapper(StreamExtractor extractor, SubtitleParserFactory factory) {
        this.extractor = extractor;
        this.factory = factory;
    }

    @Override
    public final int readInto(StreamInput input, SeekPositionHolder seekPosition) throws IOException {
        return this.extractor.readInto(input, seekPosition);
    }

    @Override
    public final void close() {
        this.extractor.close();
    }

    @Override
    public final StreamExtractor getExtractor() {
        return this.extractor;
    }

    @Override
    public final boolean accept(StreamInput input) throws IOException {
        return this.extractor.accept(input);
    }

    @Override
    public final void onProgress(long first, long second) {
        // Reset every track's subtitle parser before passing the call on.
        ExtractorOutputWrapper extractorOutputWrapper = this.output;
        if (extractorOutputWrapper != null) {
            for (int i = 0; i < extractorOutputWrapper.trackOutputs.size(); i++) {
                SubtitleParser subtitleParser = extractorOutputWrapper.trackOutputs.valueAt(i).parser;
                if (subtitleParser != null) {
                    subtitleParser.reset();
                }
            }
        }
        this.extractor.onProgress(first, second);
    }

    @Override
    public final void setCallback(StubCallbacks extractorOutput) {
        // The wrapper is kept in output so that onProgress can reach its track parsers later, and
        // the wrapped extractor writes into it rather than into the caller's callback.
        ExtractorOutputWrapper extractorOutputWrapper = new ExtractorOutputWrapper(extractorOutput, this.factory);
        this.output = extractorOutputWrapper;
        this.extractor.setCallback(extractorOutputWrapper);
    }
}
