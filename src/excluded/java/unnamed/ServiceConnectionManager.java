/*
 * Keeps one connection record per yv3 key, letting several vc3 callers share it. Binding either
 * creates a record and starts it with the given executor and string, or adds the caller to an
 * existing record. In both cases it returns the record's F flag.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionManager extends Ly {
    public final EV availability;
    public final Context context;
    public volatile dL3 handler;
    public final long connectTimeout = 5000;
    public final long unbindDelay = 300000;
    public final HashMap connections = new HashMap();

    public ServiceConnectionManager(Context context, Looper looper) {
        super(3);
        HZ3 callback = new HZ3(this);
        this.context = context.getApplicationContext();
        this.handler = new dL3(looper, callback);
        Looper.getMainLooper();
        this.availability = EV.Code();
    }

    public final boolean bindServiceConnection(YV3 yv3, VC3 vc3, String str, Executor executor) {
        boolean z;
        // Every read and write of connections happens under this lock, so concurrent binds for one
        // key end up sharing a single record.
        synchronized (this.connections) {
            vX3 connection = (vX3) this.connections.get(yv3);
            if (executor == null) {
                executor = null;
            }
            if (connection == null) {
                connection = new vX3(this, yv3);
                connection.C.put(vc3, vc3);
                connection.C(executor, str);
                this.connections.put(yv3, connection);
            } else {
                // Removes any queued message with code 0 for this key before the new caller joins.
                this.handler.removeMessages(0, yv3);
                // Registering the same vc3 twice under one key throws instead of adding it again.
                if (connection.C.containsKey(vc3)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=".concat(yv3.toString()));
                }
                connection.C.put(vc3, vc3);
                int i = connection.Z;
                // In state 1 the new caller gets onServiceConnected at once with the record's
                // stored values. State 2 starts the record again, and any other state only
                // registers the caller.
                if (i == 1) {
                    vc3.onServiceConnected(connection.b, connection.B);
                } else if (i == 2) {
                    connection.C(executor, str);
                }
            }
            z = connection.F;
        }
        return z;
    }
}
