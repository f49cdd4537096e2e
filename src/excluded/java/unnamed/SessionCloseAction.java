/*
 * Listener that rebuilds its owning CaptureSession when invoked, but only if the session has a
 * config, and it ignores its source argument. It runs on the main thread and releases and clears
 * the pending operation and the surface. It then resets the pipeline and state, creates, stores
 * and submits a new initial session, and finishes.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.lpt6;
import androidx.camera.core.impl.prN;

import java.util.List;

public final class SessionCloseAction implements lpt6.CoM3 {
    public final CaptureSession owner;

    public SessionCloseAction(CaptureSession captureSession) {
        this.owner = captureSession;
    }

    @Override
    public final void C(lpt6 source) {
        CaptureSession captureSession = this.owner;
        if (captureSession.getConfig() != null) {
            ThreadChecker.assertMainThread();
            lpt6.lPt7 pendingOperation = captureSession.pendingOperation;
            // Each field is cleared after its release so a later call skips it.
            if (pendingOperation != null) {
                pendingOperation.Code();
                captureSession.pendingOperation = null;
            }
            DeferrableSurface deferrableSurface = captureSession.surface;
            if (deferrableSurface != null) {
                deferrableSurface.C();
                captureSession.surface = null;
            }
            captureSession.pipeline.reset();
            captureSession.resetState();
            prN sessionConfig = (prN) captureSession.sessionConfig;
            // Rebuild the session from its config and resubmit its request
            captureSession.submitRequests(List.of(
                    (captureSession.session = captureSession.createInitialSession(sessionConfig, captureSession.request)).Z()));
            // finish() comes last, after the new session is stored and its request submitted.
            captureSession.finish();
        }
    }
}
