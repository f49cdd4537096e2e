/*
 * Runnable that applies a requested on/off state to a CameraFeatureControl and settles a
 * completer. It records the state and, when the camera is active, registers a
 * PendingResultListener built from the updateSessionConfig return value and the completer.
 * Otherwise the completer fails with OperationCanceledException.
 */
package unnamed;

import androidx.camera.core.CameraControl;

public final class ActivationTask implements Runnable {
    public final boolean enabled;
    public final FutureAdapter.Completer completer;
    public final CameraFeatureControl owner;

    @Override
    public final void run() {
        final CameraFeatureControl owner = this.owner;
        final boolean active = this.enabled;
        final FutureAdapter.Completer completer = this.completer;
        // The owner's previously stored listener is unregistered before being replaced below, so
        // it is not left on the dispatcher alongside the new one.
        owner.cameraControl.resultDispatcher.listeners.remove(owner.resultListener);
        owner.requestedState = active;
        if (owner.isActive) {
            final long n = owner.cameraControl.updateSessionConfig();
            final PendingResultListener listener = new PendingResultListener(owner, n, completer);
            owner.resultListener = listener;
            owner.cameraControl.addResultListener(listener);
            return;
        }
        completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
    }

    public ActivationTask(final CameraFeatureControl owner, final boolean enabled, final FutureAdapter.Completer completer) {
        this.owner = owner;
        this.enabled = enabled;
        this.completer = completer;
    }
}
