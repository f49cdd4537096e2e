/*
 * Adapts a BmpExtractor to the Listener2 interface. Reading, input sniffing, progress and callback
 * setup are forwarded to one extractor, created with fixed arguments in the constructor. Close
 * does nothing.
 */
package unnamed;

import java.io.IOException;

public final class BmpExtractorWrapper implements Listener2 {
    public final BmpExtractor bmpExtractor;

    public BmpExtractorWrapper() {
        this.bmpExtractor = new BmpExtractor(16973, 2, "image/bmp");
    }

    @Override
    public final int readInto(final ByteStreamReader input, final PositionHolder positionHolder) throws IOException {
        return this.bmpExtractor.readInto(input, positionHolder);
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean accept(final ByteStreamReader input) throws IOException {
        return this.bmpExtractor.accept(input);
    }

    @Override
    public final void onProgress(final long n, final long n2) {
        this.bmpExtractor.onProgress(n, n2);
    }

    @Override
    public final void setCallback(final StubCallbacks callbacks) {
        this.bmpExtractor.setCallback(callbacks);
    }
}
