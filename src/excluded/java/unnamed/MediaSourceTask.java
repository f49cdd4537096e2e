/*
 * Captures a request, a loader and two detail objects so that one call can run later. When run, it
 * passes the request's C and Code values, with the stored source and allocator, to the loader's W
 * method.
 */
package unnamed;

import androidx.media3.exoplayer.source.LPt4;

public final class MediaSourceTask implements Runnable {
    public final LPt4.cON request;
    public final Object loader;
    public final MediaLoadDetails allocator;
    public final LoadEventDetails source;

    public MediaSourceTask(LPt4.cON request, LPt4 loader, LoadEventDetails source, MediaLoadDetails allocator) {
        this.request = request;
        // The loader is held as Object and cast back to LPt4 in run.
        this.loader = loader;
        this.source = source;
        this.allocator = allocator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((LPt4) this.loader).W(this.request.C, this.request.Code, this.source, this.allocator);
    }
}
