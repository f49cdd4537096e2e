/*
 * Reacts to a session config callback by recomputing the metering session's result. If the session
 * has a listener, it then asks the camera, by blocking on a future, whether metering repeating is
 * attached; when it is, a session update task carrying the new config and the METERING_REPEATING
 * capture type goes onto the camera's executor.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class MeteringAttachListener implements androidx.camera.core.impl.lpt6.CoM3 {
    public final MeteringSession owner;

    public MeteringAttachListener(MeteringSession session) {
        owner = session;
    }

    @Override
    public final void C(androidx.camera.core.impl.lpt6 lpt6) {
        MeteringSession session = owner;
        // The result is recomputed before the check, so the update sent below reads the fresh
        // config from meteringSession.result.
        session.result = session.compute();
        // If the metering session is attached, resubmit it with the METERING_REPEATING capture type.
        UnreadCountListener notifySurfaceAttachedListener = session.listener;
        if (notifySurfaceAttachedListener != null) {
            BatchWriter camera = (BatchWriter) notifySurfaceAttachedListener.target;
            boolean attached;
            try {
                // Blocks this thread until the camera task answers; an interruption or failed task
                // becomes a RuntimeException with the cause kept.
                attached = (Boolean) CallbackFutures.getFuture(new CameraTask(0, camera)).future.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException("Unable to check if MeteringRepeating is attached.", e);
            }
            if (attached) {
                MeteringSession meteringSession = camera.meteringSession;
                androidx.camera.core.impl.lpt6 sessionConfig = meteringSession.result;
                String id = BatchWriter.getMeteringSessionId(meteringSession);
                List captureTypes = Collections.singletonList(androidx.camera.core.impl.PrN.com9.METERING_REPEATING);
                SessionUpdateTask task = new SessionUpdateTask(camera, id, sessionConfig,
                        meteringSession.useCaseConfig, null, captureTypes);
                // The update runs later on the camera's executor, not on this callback's thread.
                camera.executor.execute(task);
            }
        }
    }
}
