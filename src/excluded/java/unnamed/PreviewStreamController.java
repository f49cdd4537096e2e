/*
 * Turns observed camera states into a preview stream state and publishes it through a value
 * holder. Open-like states start one asynchronous chain: a loader future, two transform steps on
 * the shared executor and a completion callback. Closing or released states cancel that chain. The
 * streaming flag blocks a second chain, and currentState stops the same state from being published
 * twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class PreviewStreamController implements StateObservable.Observer
{
    /**
     * Read and written only inside synchronized blocks; at construction it takes the holder's
     * current value.
     */
    public PreviewDisplay.StreamState currentState;
    public final CameraDeviceInfo config;
    /**
     * Null when no chain is pending; it is cancelled and cleared on close and on error.
     */
    public ChainedFuture streamFuture;
    public final ValueHolder<PreviewDisplay.StreamState> stateCallback;
    public boolean streaming;
    public final PreviewImplementation sessionFactory;
    
    public PreviewStreamController(final CameraDeviceInfo cameraDeviceInfo, final ValueHolder<PreviewDisplay.StreamState> stateCallback, final PreviewImplementation sessionFactory) {
        this.streaming = false;
        this.config = cameraDeviceInfo;
        this.stateCallback = stateCallback;
        this.sessionFactory = sessionFactory;
        synchronized (this) {
            this.currentState = stateCallback.getValue();
        }
    }
    
    @Override
    public final void onNewData(final Object o) {
        final CameraStateHolder.State state = (CameraStateHolder.State)o;
        final PreviewDisplay.StreamState idle = PreviewDisplay.StreamState.IDLE;
        // Any state outside the closing group returns below; only open-like states that arrive
        // while not streaming start a new chain, and all others change nothing.
        if (state != CameraStateHolder.State.CLOSING && state != CameraStateHolder.State.CLOSED && state != CameraStateHolder.State.RELEASING && state != CameraStateHolder.State.RELEASED) {
            if ((state == CameraStateHolder.State.OPENING || state == CameraStateHolder.State.OPEN || state == CameraStateHolder.State.PENDING_OPEN) && !this.streaming) {
                this.updateState(idle);
                final ArrayList list = new ArrayList();
                final CameraDeviceInfo config = this.config;
                // The same list is handed to the loader and to the final callback, so both work on
                // one shared list.
                final ChainedFuture code = ChainedFuture.from(Callback3.getFuture(new SqliteEventsLoader(this, config, list)));
                final StreamAsyncFunction asyncFunction = new StreamAsyncFunction(this);
                final TaskExecutor executor = MathUtils2.executor();
                // getClass here only forces a null check on the future before it is chained.
                code.getClass();
                final AsyncResult transformed = FutureUtils.chainFuture(code, asyncFunction, executor);
                final StreamFunction streamFunction = new StreamFunction(this);
                final TaskExecutor m = MathUtils2.executor();
                final ChainedFuture chainFuture = FutureUtils.chainFuture(transformed, new FunctionAdapter(streamFunction), m);
                this.streamFuture = chainFuture;
                chainFuture.addListener(new FutureUtils.CallbackRunnable<>(chainFuture, new StreamCallback(this, list, config)), MathUtils2.executor());
                this.streaming = true;
            }
            return;
        }
        this.updateState(idle);
        if (this.streaming) {
            this.streaming = false;
            final Future<?> streamFuture = this.streamFuture;
            if (streamFuture != null) {
                // cancel(false) lets a step that is already running finish rather than
                // interrupting it.
                streamFuture.cancel(false);
                this.streamFuture = null;
            }
        }
    }
    
    public final void updateState(final PreviewDisplay.StreamState obj) {
        // The compare and the assignment happen under the lock, but the log and setValue run
        // outside it, so only real changes are published.
        synchronized (this) {
            if (this.currentState.equals(obj)) {
                return;
            }
            this.currentState = obj;
        }
        Logger3.debug("StreamStateObserver", "Update Preview stream state to " + obj);
        this.stateCallback.setValue(obj);
    }
    
    @Override
    public final void onError(final Throwable t) {
        final Future<?> streamFuture = this.streamFuture;
        if (streamFuture != null) {
            streamFuture.cancel(false);
            this.streamFuture = null;
        }
        this.updateState(PreviewDisplay.StreamState.IDLE);
    }
}
