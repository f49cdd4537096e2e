/*
 * Result callback that calls startSyncIfNecessary on the enclosing FirebaseMessaging, through
 * this$0, only when the stored object's Code() returns true; the event record passed in is never
 * read.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class SyncOnConnectListener implements ResultCallback12 {
    public final FirebaseMessaging.cON listener;

    public SyncOnConnectListener(FirebaseMessaging.cON con) {
        this.listener = con;
    }

    @Override
    public final void onResult(EmptyEventRecord emptyEventRecord) {
        FirebaseMessaging.cON con = this.listener;
        if (!con.Code()) {
            return;
        }
        con.this$0.startSyncIfNecessary();
    }
}
