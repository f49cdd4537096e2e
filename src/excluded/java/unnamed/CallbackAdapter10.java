/*
 * Adapts one target object to four callback interfaces: each method casts the shared target to the
 * type its callback needs, so an instance is usable only through the interface matching what it
 * was built with, and a mismatched call throws ClassCastException.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

import com.sendbird.android.internal.network.connection.ConnectionStateManager;
import com.sendbird.android.internal.utils.TimeoutScheduler;

import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter10 implements TimeoutScheduler.TimeoutEventHandler, ListenerSet3.Event2, CameraHolder.Callback, AsyncTransform {
    public final Object target;

    @Override
    public boolean dispatchEvent(ApiObjectWrapper event) {
        for (EventListener4 eventListener4 : ((CameraState) this.target).listeners) {
            eventListener4.onEvent(event);
        }
        return true;
    }

    @Override
    public Object apply(Object obj) {
        ProcessingSession session = (ProcessingSession) this.target;
        Void ignored = (Void) obj;
        CaptureSessionHandle captureSession = session.captureSession;
        // Any state other than SESSION_INITIALIZED leaves the session untouched.
        if (session.state == ProcessingSession.SessionState.SESSION_INITIALIZED) {
            List<DeferrableSurface> list = session.processorSessionConfig.getSurfaces();
            ArrayList providerSurfaces = new ArrayList();
            for (DeferrableSurface surface : list) {
                // Every processor surface must be a ProviderSurface, since RequestProcessorImpl is
                // built from the cast list.
                CommonHelpers2.checkArgumentWithMessage(surface instanceof ProviderSurface, "Surface must be SessionProcessorSurface");
                providerSurfaces.add((ProviderSurface) surface);
            }
            session.requestProcessor = new RequestProcessorImpl(captureSession, providerSurfaces);
            Logger3.debug("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + session.instanceId + ")");
            session.sessionProcessor.onCaptureSessionStart();
            session.state = ProcessingSession.SessionState.ON_CAPTURE_SESSION_STARTED;
            androidx.camera.core.impl.lpt6 sessionConfig = session.sessionConfig;
            if (sessionConfig != null) {
                session.setSessionConfig(sessionConfig);
            }
            // Queued capture configs are issued once, then cleared so a later call does not issue
            // them again.
            if (session.pendingCaptureConfigs != null) {
                session.issueCaptureRequests(session.pendingCaptureConfigs);
                session.pendingCaptureConfigs = null;
                return null;
            }
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        ((ProgressBuilder.Listener) obj).onProgressChanged(((ProgressOwner) this.target).progress);
    }

    @Override
    public void onTimeout(Object obj) {
        ConnectionStateManager.C((ConnectionStateManager) this.target);
    }

    public CallbackAdapter10(Object obj) {
        this.target = obj;
    }
}
