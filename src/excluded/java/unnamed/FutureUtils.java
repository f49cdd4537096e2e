/*
 * Helpers for listenable futures: chaining a transform, attaching a callback that receives the
 * finished value or the failure, reading a finished future without being cut short by interrupts,
 * and wrapping values as ready futures. addCallback registers a FutureCallbackRunnable as a
 * listener, and on completion that runnable uses getDoneValue and getUninterruptibly to fetch the
 * result and route it to onSuccess or onFailure.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureUtils {

    public static final class FutureCallbackRunnable<V> implements Runnable {
        public final ObservableFuture future;
        public final ResultCallback<? super V> listener;

        public FutureCallbackRunnable(ObservableFuture future, ResultCallback listener) {
            this.future = future;
            this.listener = listener;
        }

        @Override
        public final void run() {
            ResultCallback<? super V> listener = this.listener;
            V doneValue;
            try {
                doneValue = (V) FutureUtils.getDoneValue(future);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // Unwraps the ExecutionException so the listener sees the task's own failure; the
                // wrapper itself is passed on only when it has no cause.
                if (cause == null) {
                    listener.onFailure(e);
                    return;
                } else {
                    listener.onFailure(cause);
                    return;
                }
            } catch (RuntimeException | Error e2) {
                listener.onFailure(e2);
                return;
            }
            // Reached only when no exception was thrown, so each run calls exactly one of
            // onSuccess or onFailure.
            listener.onSuccess(doneValue);
        }

        @Override
        public final String toString() {
            return FutureCallbackRunnable.class.getSimpleName() + "," + String.valueOf(this.listener);
        }
    }

    public static TransformFuture chainFuture(ObservableFuture input, FutureTransform function, Executor executor) {
        // The transform runs as a listener on input through the given executor, and the returned
        // future is that same listener object.
        TransformFuture transformFuture = new TransformFuture(function, input);
        input.addListener(transformFuture, executor);
        return transformFuture;
    }

    public static Object getDoneValue(ObservableFuture future) throws ExecutionException {
        boolean isDone = future.isDone();
        CoreUtils.checkState("Future was expected to be done, " + String.valueOf(future), isDone);
        return getUninterruptibly(future);
    }

    // Waits through interrupts, then restores the thread's interrupt flag.
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                V result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void addCallback(boolean propagateCancellation, ObservableFuture future, CallbackFutures.Completer callback, CallbackExecutor callbackExecutor) {
        // The getClass calls throw NullPointerException for a null argument before any listener is
        // attached.
        future.getClass();
        callback.getClass();
        callbackExecutor.getClass();
        CompleterCallback callbackListener = new CompleterCallback(callback);
        FutureCallbackRunnable<Object> futureCallbackRunnable = new FutureCallbackRunnable<Object>(future, callbackListener);
        future.addListener(futureCallbackRunnable, callbackExecutor);
        // When requested, cancelling the callback's completer runs a CancelTask built for the
        // source future on a direct executor.
        if (propagateCancellation) {
            callback.addListener(new CancelTask(future), CameraXExecutors.directExecutor());
        }
    }

    public static <V> ObservableFuture<V> wrapIfNotDone(ObservableFuture<V> future) {
        future.getClass();
        // A done future is returned as is; any other is wrapped in a new future from
        // CallbackFutures.create.
        return future.isDone() ? future : CallbackFutures.create(new ImageCaptureCallback(future));
    }

    public static ImmediateFutures.ValueFuture immediateValue(Object obj) {
        // Null maps to the shared NULL instance rather than to a new object.
        return obj == null ? ImmediateFutures.ValueFuture.NULL : new ImmediateFutures.ValueFuture(obj);
    }

    public static final class IdentityFunction implements Mapper<Object, Object> {
        @Override
        public final Object apply(Object obj) {
            return obj;
        }
    }
}
