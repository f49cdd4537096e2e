/*
 * Captures a pair, an event dispatcher and a completion, and on run forwards them to W on the
 * source held by the owner's enclosing instance.
 */
package unnamed;

import android.util.Pair;

public final class SourceLoadTask2 implements Runnable {
    public final androidx.media3.exoplayer.cOm4.cON owner;
    public final Pair periodIdAndRequest;
    public final LoadMediaData completion;
    public final LoadEventDetails eventDispatcher;

    public SourceLoadTask2(androidx.media3.exoplayer.cOm4.cON owner, Pair pair, LoadEventDetails eventDispatcher, LoadMediaData completion) {
        this.owner = owner;
        this.periodIdAndRequest = pair;
        this.eventDispatcher = eventDispatcher;
        this.completion = completion;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.source.LPt4 source = this.owner.this$0.b;
        final Pair pair = this.periodIdAndRequest;
        // The pair must hold an Integer first and a com9 second; otherwise the casts throw
        // ClassCastException when run.
        source.W((Integer) pair.first, (androidx.media3.exoplayer.source.COM4.com9) pair.second, this.eventDispatcher, this.completion);
    }
}
