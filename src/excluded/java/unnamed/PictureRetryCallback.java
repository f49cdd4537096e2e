/*
 * When invoked while the use case has an attached camera, aborts the picture request in flight,
 * puts it back at the head of the queue, rebuilds the capture pipeline and resumes the queue. The
 * queue is paused before the abort and unpaused only after the new session config is applied. The
 * aborted request's future is cancelled, its failure callback gets an ImageCaptureException, and
 * its completion callback gets null before it is re-queued. Each step asserts the main thread.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

import java.util.List;
import java.util.Objects;

public final class PictureRetryCallback implements androidx.camera.core.impl.lpt6.CoM3 {
    public final CaptureUseCase controller;

    public PictureRetryCallback(CaptureUseCase useCase) {
        this.controller = useCase;
    }

    @Override
    public final void C(androidx.camera.core.impl.lpt6 cam) {
        CaptureUseCase useCase = this.controller;
        // With no attached camera, nothing happens.
        if (useCase.getAttachedCamera() != null) {
            PictureRequestQueue requestQueue = useCase.requestQueue;
            ThreadChecks.assertMainThread();
            requestQueue.paused = true;
            CallbackCompleter callbackCompleter = requestQueue.activeRequest;
            if (callbackCompleter != null) {
                ThreadChecks.assertMainThread();
                // A request whose future has already completed is left alone and not retried.
                if (!callbackCompleter.cancelFuture.future.isDone()) {
                    ImageCaptureException imageCaptureException = new ImageCaptureException("The request is aborted silently and retried.", (Throwable) null);
                    ThreadChecks.assertMainThread();
                    callbackCompleter.completed = true;
                    TransformFuture transformFuture = callbackCompleter.listener;
                    Objects.requireNonNull(transformFuture);
                    transformFuture.cancel(true);
                    callbackCompleter.failCallback.onFailure(imageCaptureException);
                    callbackCompleter.completeCallback.onComplete(null);
                    PictureRequestQueue retryQueue = callbackCompleter.queue;
                    PictureRequest request = callbackCompleter.owner;
                    ThreadChecks.assertMainThread();
                    Logger3.debug("TakePictureManager", "Add a new request for retrying.");
                    // addFirst places the retried request ahead of everything already waiting.
                    retryQueue.pendingRequests.addFirst(request);
                    retryQueue.issueNextRequest();
                }
            }
            useCase.clearPipeline(true);
            // The new builder is stored in sessionConfigBuilder before its build() result is
            // applied, so the use case keeps the builder for the recreated pipeline.
            useCase.updateSessionConfig(List.of((useCase.sessionConfigBuilder = useCase.createPipeline(useCase.getCameraId(),
                    (androidx.camera.core.impl.cOm1) useCase.currentConfig, useCase.attachedStreamSpec)).build()));
            useCase.notifyReset();
            PictureRequestQueue resumedQueue = useCase.requestQueue;
            ThreadChecks.assertMainThread();
            resumedQueue.paused = false;
            // Once unpaused, the next request issued is the retried one, because it was put at the
            // front.
            resumedQueue.issueNextRequest();
        }
    }
}
