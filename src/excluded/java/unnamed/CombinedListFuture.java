/*
 * Combines a list of futures into one future whose result is a list holding each input's result at
 * that input's index. The constructor builds the delegate around a CompleterResolver, fills the
 * results list with nulls, then attaches an ElementDoneListener for each input on the given
 * executor. Those helpers share results, remaining and resultCompleter with this object. Listener
 * registration, get, isDone and isCancelled go to the delegate, while cancel also cancels every
 * input. The blocking get first waits on the inputs itself before reading the delegate.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedListFuture<V> implements rf1 {
    public ArrayList futures;
    public final boolean allMustSucceed;
    public final Callback3.WrappedFuture delegate;
    public ArrayList results;
    /**
     * Number of inputs not yet finished; it starts at the input count.
     */
    public final AtomicInteger remaining;
    public Callback3.ResultSetter<List<V>> resultCompleter;

    public CombinedListFuture(ArrayList futures, boolean allMustSucceed, Executor listenerExecutor) {
        this.futures = futures;
        this.results = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        this.delegate = Callback3.create(new CompleterResolver(this));
        // Runs a CleanupRunnable when the combined future completes, directly on the completing
        // thread.
        this.C(new CleanupRunnable(0, this), CameraXExecutors.directExecutor());

        // With no inputs, the result is completed at once with an empty list through the
        // resultCompleter that is in place once the delegate exists, and no listener is attached.
        if (this.futures.isEmpty()) {
            this.resultCompleter.set(new ArrayList(this.results));
        } else {
            int i;
            // Every index from 0 to n-1 exists before any listener is attached, so each listener
            // has its own slot whatever order the inputs finish in.
            for(i = 0; i < this.futures.size(); ++i) {
                this.results.add((Object)null);
            }

            i = 0;

            for(ArrayList fs = this.futures; i < fs.size(); ++i) {
                rf1 future = (rf1)fs.get(i);
                future.C(new ElementDoneListener(this, i, future), listenerExecutor);
            }

        }
    }

    @Override
    public final void C(Runnable listener, Executor executor) {
        this.delegate.inner.C(listener, executor);
    }

    /**
     * Each input is cancelled first, then the delegate; the return value reflects only the
     * delegate.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (this.futures != null) {
            Iterator iterator = this.futures.iterator();

            while(iterator.hasNext()) {
                rf1 future = (rf1)iterator.next();
                future.cancel(mayInterruptIfRunning);
            }
        }

        return this.delegate.cancel(mayInterruptIfRunning);
    }

    public final Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return this.delegate.inner.get(timeout, unit);
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isDone() {
        return this.delegate.inner.isDone();
    }

    public final Object get() throws ExecutionException, InterruptedException {
        // Blocks on each unfinished input in turn. Errors and interruption propagate. Other
        // failures are swallowed, so the outcome is read from the delegate; when allMustSucceed is
        // set, the first such failure ends the waiting loop at once.
        if (this.futures != null && !this.isDone()) {
            awaitAll:
            for(Iterator iterator = this.futures.iterator(); iterator.hasNext(); ) {
                Future future;
                for(future = (Future)iterator.next(); !future.isDone(); ) {
                    try {
                        future.get();
                    } catch (Error e) {
                        throw e;
                    } catch (InterruptedException e) {
                        throw e;
                    } catch (Throwable e) {
                        if (this.allMustSucceed) {
                            break awaitAll;
                        }
                    }
                }
            }
        }

        return this.delegate.inner.get();
    }
}
