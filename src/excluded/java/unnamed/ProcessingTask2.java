/*
 * Runnable that picks one of three jobs by kind, which is set at construction, and runs that job
 * with its own failure handling. Kind 0 runs a runnable and hands any Exception to the owner job's
 * outer handler before rethrowing it. Kind 1 runs capture processing and posts either the
 * resulting image or an ImageCaptureException to the main handler. Every other kind runs a
 * runnable and hands any Throwable to the observer's logger instead of propagating it.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class ProcessingTask2 implements Runnable {
    /**
     * Selects the branch in run; the two-argument constructor fixes it to 2, which takes the
     * default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public ProcessingTask2(io.sentry.cache.lpT2 observer, Runnable runnable) {
        this.kind = 2;
        this.owner = observer;
        this.target = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((TaskRunner.Job) this.owner).outer.handleFailure(e);
                    // The owner job's outer handler has already seen the failure at this point;
                    // rethrowing keeps the caller failing too.
                    throw e;
                }
            case 1:
                CaptureProcessingNode processingNode = (CaptureProcessingNode) this.target;
                CaptureProcessingNode.Input input = (CaptureProcessingNode.Input) this.owner;
                // Read before the try so that every success and failure path reports against the
                // same request.
                CaptureJob request = input.getRequest();
                try {
                    input.getRequest().getClass();
                    final androidx.camera.core.ImageProxy result = processingNode.process(input);
                    // The result is delivered on the main handler, not on the thread that ran
                    // processing.
                    CommonHelpers2.getMainHandler().execute(new RequestCallbackTask(request, 1, result));
                    return;
                } catch (ImageCaptureException e2) {
                    CommonHelpers2.getMainHandler().execute(new RunnableDispatcher(request, 2, e2));
                    return;
                } catch (OutOfMemoryError e3) {
                    // Out-of-memory is wrapped in an ImageCaptureException so the request fails
                    // through the same path as ordinary processing errors.
                    final ImageCaptureException imageCaptureException = new ImageCaptureException("Processing failed due to low memory.", e3);
                    CommonHelpers2.getMainHandler().execute(new RunnableDispatcher(request, 2, imageCaptureException));
                    return;
                } catch (RuntimeException e4) {
                    final ImageCaptureException imageCaptureException2 = new ImageCaptureException("Processing failed.", e4);
                    CommonHelpers2.getMainHandler().execute(new RunnableDispatcher(request, 2, imageCaptureException2));
                    return;
                }
            default:
                Runnable runnable2 = (Runnable) this.target;
                io.sentry.cache.lpT2 observer = (io.sentry.cache.lpT2) this.owner;
                observer.getClass();
                try {
                    runnable2.run();
                    return;
                } catch (Throwable th) {
                    // Any Throwable, including Errors, ends up here with ERROR level and a
                    // message, and the task then returns normally.
                    observer.C.getLogger().Z(io.sentry.SentryLevel.ERROR, "Serialization task failed", th);
                    return;
                }
        }
    }

    /**
     * General constructor; target and owner must have the types that the chosen kind casts them
     * to, or run throws ClassCastException.
     */
    public ProcessingTask2(Object target, int kind, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }
}
