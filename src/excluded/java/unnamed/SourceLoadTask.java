/*
 * Defers a call to X on the stored LPt4 source until run, passing the key's C and Code fields with
 * the stored listener and callback.
 */
package unnamed;

import androidx.media3.exoplayer.source.LPt4;

public final class SourceLoadTask implements Runnable {
    public final LPt4.cON key;
    public final Object source;
    public final LoadEventDetails listener;
    public final MediaLoadDetails callback;

    public SourceLoadTask(LPt4.cON eventKey, LPt4 source, LoadEventDetails listener, MediaLoadDetails callback) {
        this.key = eventKey;
        // Stored as Object and cast back in run. Any object other than the LPt4 given to the
        // constructor would fail that cast.
        this.source = source;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LPt4.cON eventKey = this.key;
        int i = eventKey.C;
        ((LPt4) this.source).X(i, eventKey.Code, this.listener, this.callback);
    }
}
