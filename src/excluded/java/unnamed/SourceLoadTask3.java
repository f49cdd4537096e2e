/*
 * A Runnable that carries a pair and two callbacks and, when run, hands them to X on the object
 * reached through owner.
 */
package unnamed;

import android.util.Pair;

public final class SourceLoadTask3 implements Runnable {
    public final androidx.media3.exoplayer.cOm4.cON owner;
    public final Pair sourcePair;
    public final SourceLoadEvent sourceCallback;
    public final SourceLoadData completionCallback;

    public SourceLoadTask3(androidx.media3.exoplayer.cOm4.cON owner, Pair pair, SourceLoadEvent loadEvent, SourceLoadData loadData) {
        this.owner = owner;
        sourcePair = pair;
        sourceCallback = loadEvent;
        completionCallback = loadData;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.source.LPt4 lPt4 = owner.this$0.b;
        Pair pair = sourcePair;
        // The pair's first must be an Integer and its second the com9 type, otherwise the casts
        // throw ClassCastException.
        lPt4.X((Integer) pair.first, (androidx.media3.exoplayer.source.COM4.com9) pair.second, sourceCallback, completionCallback);
    }
}
