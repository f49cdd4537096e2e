/*
 * Fans session state events out to several listeners. The outer list forwards each wrapper event,
 * with the same session and surface arguments, to its stored listeners in list order. The nested
 * adapter works the other way round: it unwraps each wrapper to the platform CameraCaptureSession
 * and feeds a single platform StateCallback, chosen by how many callbacks it was given.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CaptureSessionCallbackList extends SessionWrapper.StateListener {
    /**
     * Holds its own copy of the listeners passed in, so later changes to the caller's list do not
     * change who is notified.
     */
    public final ArrayList callbacks = new ArrayList();

    public CaptureSessionCallbackList(List<SessionWrapper.StateListener> list) {
        this.callbacks.addAll(list);
    }

    @Override // unnamed.SessionWrapper.StateListener
    public final void onActive(SessionWrapperImpl session) {
        // Forwarding stops at the first listener that throws, so listeners later in the list never
        // see that event. Every event below uses the same loop.
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onActive(session);
        }
    }

    @Override // unnamed.SessionWrapper.StateListener
    public final void onCaptureQueueEmpty(SessionWrapperImpl session) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onCaptureQueueEmpty(session);
        }
    }

    /**
     * onClosed, onConfigureFailed and onSessionFinished take the base SessionWrapper type, while
     * the other events take SessionWrapperImpl, matching the overridden signatures.
     */
    @Override // unnamed.SessionWrapper.StateListener
    public final void onClosed(SessionWrapper session) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onClosed(session);
        }
    }

    @Override // unnamed.SessionWrapper.StateListener
    public final void onConfigureFailed(SessionWrapper session) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onConfigureFailed(session);
        }
    }

    @Override // unnamed.SessionWrapper.StateListener
    public final void onConfigured(SessionWrapperImpl session) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onConfigured(session);
        }
    }

    @Override // unnamed.SessionWrapper.StateListener
    public final void onReady(SessionWrapperImpl session) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onReady(session);
        }
    }

    @Override // unnamed.SessionWrapper.StateListener
    public final void onSessionFinished(SessionWrapper session) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onSessionFinished(session);
        }
    }

    @Override // unnamed.SessionWrapper.StateListener
    public final void onSurfacePrepared(SessionWrapperImpl session, Surface surface) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionWrapper.StateListener) it.next()).onSurfacePrepared(session, surface);
        }
    }

    /**
     * Lets platform CameraCaptureSession.StateCallback objects be used where a
     * SessionWrapper.StateListener is expected, by sending every wrapper event on to one platform
     * callback.
     */
    public static final class CaptureStateCallbackAdapter extends SessionWrapper.StateListener {
        public final CameraCaptureSession.StateCallback stateCallback;

        public CaptureStateCallbackAdapter(List<CameraCaptureSession.StateCallback> callbacks) {
            // Picks the callback by list size. An empty list gives a NoOpSessionStateCallback, a
            // single callback is used as is with no wrapper, and two or more (for example three)
            // are wrapped together in a CompositeStateCallback.
            int size = callbacks.size();
            if (size == 0) {
                this.stateCallback = new NoOpSessionStateCallback();
            } else if (size == 1) {
                this.stateCallback = callbacks.get(0);
            } else {
                this.stateCallback = new CompositeStateCallback(callbacks);
            }
        }

        @Override // unnamed.SessionWrapper.StateListener
        public final void onActive(SessionWrapperImpl session) {
            // Each event reaches the platform session through getCompat().impl.session and passes
            // that session, not the wrapper, to the platform callback.
            CameraCaptureSession captureSession = session.getCompat().impl.session;
            this.stateCallback.onActive(captureSession);
        }

        @Override // unnamed.SessionWrapper.StateListener
        public final void onCaptureQueueEmpty(SessionWrapperImpl session) {
            CameraCaptureSession captureSession = session.getCompat().impl.session;
            this.stateCallback.onCaptureQueueEmpty(captureSession);
        }

        @Override // unnamed.SessionWrapper.StateListener
        public final void onClosed(SessionWrapper session) {
            // onClosed and onConfigureFailed unwrap the same way, but start from the base
            // SessionWrapper type.
            CameraCaptureSession captureSession = session.getCompat().impl.session;
            this.stateCallback.onClosed(captureSession);
        }

        @Override // unnamed.SessionWrapper.StateListener
        public final void onConfigureFailed(SessionWrapper session) {
            CameraCaptureSession captureSession = session.getCompat().impl.session;
            this.stateCallback.onConfigureFailed(captureSession);
        }

        @Override // unnamed.SessionWrapper.StateListener
        public final void onConfigured(SessionWrapperImpl session) {
            CameraCaptureSession captureSession = session.getCompat().impl.session;
            this.stateCallback.onConfigured(captureSession);
        }

        @Override // unnamed.SessionWrapper.StateListener
        public final void onReady(SessionWrapperImpl session) {
            CameraCaptureSession captureSession = session.getCompat().impl.session;
            this.stateCallback.onReady(captureSession);
        }

        @Override // unnamed.SessionWrapper.StateListener
        public final void onSurfacePrepared(SessionWrapperImpl session, Surface surface) {
            CameraCaptureSession captureSession = session.getCompat().impl.session;
            // The surface is passed through unchanged together with the unwrapped session.
            this.stateCallback.onSurfacePrepared(captureSession, surface);
        }

        // The platform callback has no counterpart for this event.
        @Override // unnamed.SessionWrapper.StateListener
        public final void onSessionFinished(SessionWrapper session) {
        }
    }
}
