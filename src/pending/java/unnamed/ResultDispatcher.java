/*
 * Forwards one loading result to the matching listener by posting a runnable to
 * ImageLoader.handler. Failures go to a DispatchRunnable3, progress and size states go to their
 * listeners when those are set, and image states go to a TaskRunner. For a size state the calling
 * thread then waits on the latch handed to the SyncRunnable, so the call does not return before
 * that latch reaches zero.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import kotlin.NoWhenBranchMatchedException;

public final class ResultDispatcher implements wE0 {

    public final ImageLoader imageLoader;
    public final ListenerSet listeners;

    public ResultDispatcher(ImageLoader imageLoader, ListenerSet listeners) {
        this.imageLoader = imageLoader;
        this.listeners = listeners;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Runnable runnable = null;
            Object value = ((K92) obj).C;
            ImageLoader imageLoader = this.imageLoader;
            // getClass throws NullPointerException when imageLoader is null, before anything is
            // dispatched.
            imageLoader.getClass();
            CountDownLatch countDownLatch;
            // Only size states get a latch; for every other state the call returns right after
            // posting.
            if (value instanceof ImageState.SizeDetected) {
                countDownLatch = new CountDownLatch(1);
            } else {
                countDownLatch = null;
            }
            Throwable exceptionOrNull = K92.C(value);
            ListenerSet listeners = this.listeners;
            if (exceptionOrNull == null) {
                ImageState imageState = (ImageState) value;
                if (imageState instanceof ImageState.Progress) {
                    wE0 function1 = listeners.progressListener;
                    if (function1 != null) {
                        runnable = new DispatchRunnable(function1, 4, imageState);
                    }
                } else if (imageState instanceof ImageState.SizeDetected) {
                    KE0 function2 = listeners.sizeListener;
                    if (function2 != null) {
                        runnable = new SyncRunnable(function2, imageState, countDownLatch, 1);
                    }
                } else {
                    if (imageState instanceof ImageState.Image2) {
                        runnable = new TaskRunner(listeners, 5, imageState);
                    } else {
                        // A success value of any other ImageState type throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                }
            } else {
                runnable = new DispatchRunnable3(listeners, exceptionOrNull, imageLoader, 1);
            }
            // With no listener for the state, nothing is posted and nothing waits, so a missing
            // size listener cannot leave the caller blocked on the latch.
            if (runnable != null) {
                ImageLoader.handler.post(runnable);
                if (countDownLatch != null) {
                    countDownLatch.await();
                }
            }
            return HT2.C;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
