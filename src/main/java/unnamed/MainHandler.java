/*
 * A Handler bound to the Looper the caller passes in, so the messages it handles run on that
 * looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }
}
