/*
 * Captures a load error's arguments so the report can run later as a Runnable. run unpacks the
 * Pair and forwards everything to N on b of the owner's enclosing instance.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class ReportLoadErrorRunnable implements Runnable {
    public final androidx.media3.exoplayer.cOm4.cON owner;
    public final Pair info;
    public final Ef1 mediaInfo;
    public final Xm1 mediaLoad;
    public final IOException loadError;
    public final boolean finished;

    public ReportLoadErrorRunnable(androidx.media3.exoplayer.cOm4.cON owner, Pair info, Ef1 mediaInfo, Xm1 mediaLoad, IOException loadError, boolean finished) {
        super();
        this.owner = owner;
        this.info = info;
        this.mediaInfo = mediaInfo;
        this.mediaLoad = mediaLoad;
        this.loadError = loadError;
        this.finished = finished;
    }

    public final void run() {
        // info.first must be an Integer and info.second a com9, or the casts throw
        // ClassCastException when run executes.
        this.owner.this$0.b.N((Integer)this.info.first, (androidx.media3.exoplayer.source.COM4.com9)this.info.second, this.mediaInfo, this.mediaLoad, this.loadError, this.finished);
    }
}
