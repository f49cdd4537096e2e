/*
 * Runs one of six unrelated actions on a single target object, chosen by the int caseId fixed at
 * construction. Each case casts target to the type it needs, so a caseId paired with the wrong
 * kind of target fails with ClassCastException only when run() executes. The actions are: calling
 * Code() on a camera object, reporting an unexpected socket close to a connection state manager's
 * current state, wiping a file-backed store, firing a timeout scheduler, posting a camera action
 * adapter to a dispatcher, and setting an AtomicBoolean.
 */
package unnamed;

import com.sendbird.android.internal.network.connection.ConnectionStateManager;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;
import com.sendbird.android.internal.utils.TimeoutScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTaskRunner implements Runnable {
    public final int caseId;
    public final Object target;

    public BackgroundTaskRunner(int operationId, Object targetObject) {
        this.caseId = operationId;
        this.target = targetObject;
    }

    @Override
    public final void run() {
        File[] listFiles;
        // Ids 0 to 4 select specific actions; any other value, including negatives, runs the
        // default branch, which expects an AtomicBoolean.
        switch (caseId) {
            case 0:
                ((androidx.camera.core.coM9) target).Code();
                return;
            case 1:
                ConnectionStateManager connectionStateManager = (ConnectionStateManager) target;
                NullChecks.checkNotNull(connectionStateManager, "this$0");
                ((SocketConnectionState) connectionStateManager.getCurrentSocketState$sendbird_release().get()).onWebSocketClosedUnexpectedly(connectionStateManager);
                return;
            case 2:
                // The store's storage is cast down to SecureFileStorage, so this case works only
                // when the CachedStore holds that storage type.
                SecureFileStorage secureFileStorage = (SecureFileStorage) ((CachedStore) target).storage;
                // The file deletions and both cache clears run as one step for any other code that
                // locks the same storage object.
                synchronized (secureFileStorage) {
                    listFiles = secureFileStorage.directory.listFiles();
                    // File.listFiles returns null when the directory is missing or unreadable; the
                    // deletion is then skipped, but the index and memory cache are still cleared.
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            // The boolean from delete is not checked, so a file that cannot be
                            // removed stays on disk while its index entry is cleared anyway.
                            file.delete();
                        }
                    }
                    ((HashMap) secureFileStorage.lazyIndex.getValue()).clear();
                    secureFileStorage.memoryCache.clear();
                }
                return;
            case 3:
                TimeoutScheduler.C((TimeoutScheduler) target);
                return;
            case 4:
                CameraActionHost actionHost = (CameraActionHost) target;
                // getClass() throws NullPointerException for a null target, so this fails before
                // the adapter is built.
                actionHost.getClass();
                CameraActionAdapter cameraActionAdapter = new CameraActionAdapter(actionHost);
                actionHost.dispatcher.post(cameraActionAdapter);
                return;
            default:
                ((AtomicBoolean) target).set(true);
                return;
        }
    }
}
