/*
 * Tracks camera sessions in three insertion-ordered sets that share one lock, and reacts to camera
 * device state changes through stateCallback. On close, disconnect or error, the callback first
 * queues work on the executor over a copy of the pending and active sessions. It then takes a
 * snapshot of the sessions, clears all three sets under the lock, and calls finish on each
 * snapshotted entry after the lock is released. Errors also queue a NotifyAllTask that carries the
 * error code.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class CameraSessionRegistry {

    // This object lock will guard the sets, any usage or copy of these sets needs to be synchronized
    // with this lock.
    public final Object lock = new Object();
    // Collections that holds the camera session info
    public final LinkedHashSet activeSessions = new LinkedHashSet();
    public final LinkedHashSet closingSessions = new LinkedHashSet();
    public final LinkedHashSet pendingSessions = new LinkedHashSet();

    /**
     * Every terminal event queues its notifications before closeSessions runs, because the copies
     * must be taken while the sets still hold the sessions.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        // Empties the registry and finishes the sessions that were live when it was emptied.
        public final void closeSessions() {
            ArrayList sessions;
            Object lock = CameraSessionRegistry.this.lock;
            synchronized (lock) {
                // The snapshot is taken before clearing so the entries can still be finished; it
                // holds only active and pending entries, so closing entries are cleared without a
                // finish call.
                sessions = snapshotAll();
                pendingSessions.clear();
                activeSessions.clear();
                closingSessions.clear();
            }
            // finish is called after the lock is released, so it never runs while this thread
            // holds lock.
            for (SessionEntry it : (ArrayList<SessionEntry>) sessions) {
                it.finish();
            }
        }

        public final void notifyPending() {
            // Uses a set, so a session found in both pending and active is passed once; the copy
            // lets the queued task work on it after the lock is released.
            final AbstractCollection nonPending = new LinkedHashSet();
            Object lock = CameraSessionRegistry.this.lock;
            synchronized (lock) {
                nonPending.addAll(pendingSessions);
                nonPending.addAll(activeSessions);
            }
            // Runs later on the executor, possibly after closeSessions has cleared the sets; the
            // task sees only its own copy.
            executor.execute(new TaskRunner11(1, nonPending));
        }

        @Override
        public void onClosed(CameraDevice cameraDevice) {
            // The order matters: if closeSessions ran first, notifyPending would copy empty sets.
            this.notifyPending();
            this.closeSessions();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            this.notifyPending();
            this.closeSessions();
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            this.notifyPending();
            // This second copy is built like the one in notifyPending and goes, together with the
            // error code, to NotifyAllTask before the sets are cleared.
            final LinkedHashSet unconfigured = new LinkedHashSet();
            // Here lock resolves to the registry's lock field, the same monitor that closeSessions
            // and notifyPending use.
            final Object sessionLock = lock;
            synchronized (sessionLock) {
                unconfigured.addAll(pendingSessions);
                unconfigured.addAll(activeSessions);
            }
            final NotifyAllTask runnable = new NotifyAllTask(unconfigured, error);

            executor.execute(runnable);
            this.closeSessions();
        }

        @Override
        public void onOpened(CameraDevice cameraDevice) {
        }
    };

    /**
     * Runs the notification tasks that stateCallback queues.
     */
    public final CameraThreadExecutor executor;

    public CameraSessionRegistry(CameraThreadExecutor executor) {
        this.executor = executor;
    }

    // Helper function that returns the active sessions
    public final ArrayList snapshotActive() {
        synchronized (lock) {
            return new ArrayList(activeSessions);
        }
    }

    // Helper function that returns all sessions
    public final ArrayList snapshotAll() {
        ArrayList liveSessions;
        synchronized (lock) {
            liveSessions = new ArrayList();
            // snapshotActive takes lock again. Java monitors are reentrant, so the nested
            // acquisition does not deadlock. Active sessions are added first, then pending ones.
            liveSessions.addAll(snapshotActive());
            ArrayList pending;
            synchronized (lock) {
                pending = new ArrayList(pendingSessions);
            }
            liveSessions.addAll(pending);
        }
        return liveSessions;
    }
}
