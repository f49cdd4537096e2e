/*
 * Handles the outcome of submitting a capture request group. Success only tells the worker's
 * tracker that the request finished. Failure, unless the group's completer has already completed,
 * reports a CaptureFailure for the group's first request to the dispatcher's error consumer and
 * then tells the tracker.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

import java.util.ArrayList;

public final class CaptureFailureCallback implements ResultCallback11 {
    public final Worker worker;
    public final CaptureRequestGroup captureRequest;

    public CaptureFailureCallback(Worker worker, CaptureRequestGroup captureRequest) {
        this.worker = worker;
        this.captureRequest = captureRequest;
    }

    @Override // unnamed.ResultCallback11
    public final void onSuccess(Object result) {
        Void unused = (Void) result;
        this.worker.tracker.onRequestFinished();
    }

    @Override // unnamed.ResultCallback11
    public final void onFailure(Throwable th) {
        // An already completed group returns here without reporting an error and without calling
        // onRequestFinished.
        if (((CallbackCompleter) this.captureRequest.completer).completed) {
            return;
        }
        // The capture id comes from the first request, so the request list must not be empty.
        int captureId = ((androidx.camera.core.impl.LPt4) ((ArrayList) this.captureRequest.requests).get(0)).C();
        if (th instanceof ImageCaptureException) {
            CaptureResultDispatcher dispatcher = this.worker.dispatcher;
            ImageCaptureException imageCaptureException = (ImageCaptureException) th;
            CaptureFailure failure = new CaptureFailure(captureId, imageCaptureException);
            dispatcher.getClass();
            // Both branches check for the main thread before the error consumer runs.
            ThreadChecks.ensureMainThread();
            dispatcher.config.errorConsumer.accept(failure);
        } else {
            CaptureResultDispatcher dispatcher2 = this.worker.dispatcher;
            // Other throwables are wrapped, with the original as cause, so the error consumer
            // always receives an ImageCaptureException.
            ImageCaptureException imageCaptureException2 = new ImageCaptureException("Failed to submit capture request", th);
            CaptureFailure failure2 = new CaptureFailure(captureId, imageCaptureException2);
            dispatcher2.getClass();
            ThreadChecks.ensureMainThread();
            dispatcher2.config.errorConsumer.accept(failure2);
        }
        // The tracker is told only after the failure has been handed to the error consumer.
        this.worker.tracker.onRequestFinished();
    }
}
