/*
 * Creates HandlerMessageQueue sessions on a Looper and reports time; defaultFactory is implicitly
 * static, so one instance is shared.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface SessionFactory {
    HandlerClockFactory defaultFactory = new HandlerClockFactory();

    public HandlerMessageQueue createSession(Looper looper, Handler.Callback callback);

    long now();

}
