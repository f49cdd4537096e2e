/*
 * Future whose result comes from applying function to the value of inputFuture and then waiting on
 * the future that function returns. run is meant to execute once inputFuture is done; it stores
 * the returned future in transformedFuture and reports the outcome through the inherited
 * completer, while cancellation goes through the inherited delegate. cancelQueue carries the
 * mayInterruptIfRunning flag from cancel to run, and doneLatch lets the get methods wait until run
 * has finished before they read transformedFuture.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TransformFuture<I, O> extends CompleterFuture<O> implements Runnable {

    public FutureFunction<? super I, ? extends O> function;
    public ObservableFuture<? extends I> inputFuture;
    public volatile ObservableFuture<? extends O> transformedFuture;
    /**
     * Capacity 1: holds the interrupt flag from a successful cancel until run takes it.
     */
    public final LinkedBlockingQueue<Boolean> cancelQueue = new LinkedBlockingQueue<>(1);
    /**
     * Counted down once, in run's finally block, whichever path run takes.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public TransformFuture(FutureFunction<? super I, ? extends O> fn,
                    ObservableFuture<? extends I> inputFuture) {
        this.function = fn;
        this.inputFuture = Objects.requireNonNull(inputFuture);
    }

    // Takes the next element, retrying on interruption and restoring the interrupt flag afterwards.
    public static <E> E takeUninterruptibly(LinkedBlockingQueue<E> queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // When delegate.cancel returns false, nothing else happens and false is returned;
        // otherwise the flag is handed on and both the input and output futures are cancelled.
        boolean value = delegate.cancel(mayInterruptIfRunning);
        if (value) {
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        // Retries the put across interrupts so that a run blocked in
                        // takeUninterruptibly receives the flag, then restores the interrupt.
                        cancelQueue.put(mayInterruptIfRunning);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Each field is read into a local once because run may set it to null concurrently.
            ObservableFuture<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.cancel(mayInterruptIfRunning);
            }
            ObservableFuture<? extends O> transformedFuture = this.transformedFuture;
            if (transformedFuture != null) {
                transformedFuture.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        // Waits in order: first the input, then the latch so that run has stored transformedFuture
        // if it ever will, then the output future. Failures of those futures surface here before
        // delegate.get is called.
        if (!delegate.isDone()) {
            ObservableFuture<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.get();
            }
            doneLatch.await();
            ObservableFuture<? extends O> transformedFuture = this.transformedFuture;
            if (transformedFuture != null) {
                transformedFuture.get();
            }
        }
        return delegate.get();
    }

    @Override
    public void run() {
        try {
            final I v;
            try {
                // If the input was cancelled, this future is cancelled without interrupting; if
                // the input failed, its cause is passed on unwrapped.
                v = (I) FutureHelpers.getDone(inputFuture);
            } catch (CancellationException cancellationException) {
                cancel(false);
                return;
            } catch (ExecutionException executionException) {
                Throwable t = executionException.getCause();
                final Callback3.Completer<O> listener = completer;
                if (listener == null) return;
                listener.setException(t);
                return;
            }
            final I inputValue = v;
            final ObservableFuture<? extends O> outputFuture = function.apply(inputValue);
            // Stored before isCancelled is checked: a racing cancel either sees this field and
            // cancels the output itself, or leaves the delegate cancelled so that the check below
            // does it.
            transformedFuture = outputFuture;
            if (delegate.isCancelled()) {
                // takeUninterruptibly blocks until the racing cancel has put its flag, so the
                // output is cancelled with the caller's mayInterruptIfRunning value.
                outputFuture.cancel((takeUninterruptibly(cancelQueue)));
                transformedFuture = null;
                return;
            }

            outputFuture.addListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on MathUtils2.getExecutor() once the output completes; the finally
                        // block clears transformedFuture however it ended.
                        O resultValue = (O) FutureHelpers.getDone(outputFuture);
                        final Callback3.Completer<O> listener = completer;
                        if (listener == null) return;
                        listener.set(resultValue);
                    } catch (CancellationException cancellationException) {
                        cancel(false);
                        return;
                    } catch (ExecutionException executionException) {
                        Throwable t = executionException.getCause();
                        final Callback3.Completer<O> listener = completer;
                        if (listener == null) return;
                        listener.setException(t);
                        return;
                    } finally {
                        transformedFuture = null;
                    }
                }
            }, MathUtils2.getExecutor());
        } catch (UndeclaredThrowableException undeclaredThrowableException) {
            // The cause is unwrapped so that callers see the original exception, not the wrapper.
            final Throwable t = undeclaredThrowableException.getCause();
            final Callback3.Completer<O> listener = completer;
            if (listener == null) return;
            listener.setException(t);
            return;
        } catch (Exception exception) {
            final Callback3.Completer<O> listener = completer;
            if (listener == null) return;
            listener.setException(exception);
            return;
        } catch (Error error) {
            final Callback3.Completer<O> listener = completer;
            if (listener == null) return;
            listener.setException(error);
            return;
        } finally {
            // On every exit from run, early returns included, this drops the input and function
            // references and releases waiters in get.
            inputFuture = null;
            function = null;
            doneLatch.countDown();
        }
    }

    @Override
    public O get(long timeout, TimeUnit units) throws TimeoutException, ExecutionException, InterruptedException {
        if (!delegate.isDone()) {
            // Converts to nanoseconds so that each stage's elapsed time can be subtracted: 2 ms
            // becomes 2,000,000 ns, and if the input took 500,000 ns the latch gets 1,500,000.
            TimeUnit ns = TimeUnit.NANOSECONDS;
            if (units != ns) {
                timeout = ns.convert(timeout, units);
                units = ns;
            }
            ObservableFuture<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                long start = System.nanoTime();
                inputFuture.get(timeout, units);
                // Math.max stops a backwards clock reading from enlarging the remaining budget.
                timeout -= Math.max(0, System.nanoTime() - start);
            }
            long start = System.nanoTime();
            boolean lockObtained = doneLatch.await(timeout, units);
            if (!lockObtained) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0, System.nanoTime() - start);
            ObservableFuture<? extends O> transformedFuture = this.transformedFuture;
            if (transformedFuture != null) {
                transformedFuture.get(timeout, units);
            }
        }
        return delegate.get(timeout, units);
    }
}
