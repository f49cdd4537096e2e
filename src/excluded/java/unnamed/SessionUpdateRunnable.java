/*
 * Runnable that performs one of two session steps, chosen by kind. Kind 0 swaps a new completer
 * into a CaptureSession and starts an options update if the session is open. Any other kind hands
 * a SessionState to a Consumer.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.core.util.Consumer;

public final class SessionUpdateRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Note the argument order: first object, then kind, then second object.
     */
    public SessionUpdateRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Consumer consumer;
        switch (this.kind) {
            case 0:
                Callback3.Completer newCompleter = (Callback3.Completer) this.second;
                CaptureSession captureSession = (CaptureSession) this.first;
                captureSession.updatePending = true;
                CameraControl.OperationCanceledException cancellationException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                Callback3.Completer<Void> completer = captureSession.completer;
                // The previous completer is failed with a cancellation before it is replaced, so
                // only one caller waits at a time.
                if (completer != null) {
                    completer.setException(cancellationException);
                    captureSession.completer = null;
                }
                captureSession.completer = newCompleter;
                // If the session is not open, updatePending stays true and the new completer is
                // only stored.
                if (captureSession.isOpen) {
                    SessionOwner owner = captureSession.owner;
                    FutureChains.from(Callback3.getFuture(new OptionsUpdateResolver(0, owner))).addListener(new CaptureSessionTask(1, captureSession), captureSession.config);
                    captureSession.updatePending = false;
                    return;
                }
                return;
            default:
                consumer = (Consumer) this.first;
                SessionState sessionState = (SessionState) this.second;
                consumer.accept(sessionState);
                return;
        }
    }
}
