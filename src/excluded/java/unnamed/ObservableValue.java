/*
 * Observable holder that keeps one wrapper per listener, each pairing an executor with an active
 * flag, in a map also used as the lock. Adding a listener already present flags its old wrapper
 * inactive before storing the new one, and both adding and removing hand a follow-up task to the
 * main handler instead of doing that work inline. Results reach a wrapper through onResult, which
 * passes delivery to the executor given at registration.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableValue<T> implements ObservableSource<T> {
    public final HashMap observers;
    public final ValueStream<Result<T>> results;

    public ObservableValue() {
        ValueStream<Result<T>> stream = new ValueStream<>();
        this.results = stream;
        this.observers = new HashMap();
    }

    @Override
    public final void addObserver(Executor executor, ObservableSource.Listener<? super T> observer) {
        synchronized (this.observers) {
            // Read without removing, since put replaces the entry under the same key; old and new
            // wrappers both go to the posted task.
            Observer<T> removeFirst = (Observer) this.observers.get(observer);
            if (removeFirst != null) {
                removeFirst.active.set(false);
            }
            Observer<T> observerC = new Observer<>(executor, (ObserverCallback) observer);
            this.observers.put(observer, observerC);
            DispatchRunnable9 sideEffect = new DispatchRunnable9(this, removeFirst, observerC, 1);
            CommonHelpers2.getMainHandler().execute(sideEffect);
        }
    }

    @Override
    public final void removeObserver(ObservableSource.Listener<? super T> observer) {
        synchronized (this.observers) {
            Observer<T> removeFirst = (Observer) this.observers.remove(observer);
            // Removing an unknown listener changes nothing and posts nothing.
            if (removeFirst != null) {
                removeFirst.active.set(false);
                ObserverDetach sideEffect = new ObserverDetach(this, 1, removeFirst);
                CommonHelpers2.getMainHandler().execute(sideEffect);
            }
        }
    }


    /**
     * Wraps one outcome value; with value 5, toString gives [Result: <Value: 5>].
     */
    public static final class Result<T> {
        public final Outcome.Value value;

        public Result(Outcome.Value value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            String v = "Value: " + value;
            return "[Result: <" + v + ">]";
        }
    }

    public static final class Observer<T> implements ResultCallback {
        public final Executor executor;
        public final ObserverCallback listener;
        /**
         * Starts true and is cleared when this wrapper is replaced or removed.
         */
        public final AtomicBoolean active = new AtomicBoolean(true);

        public Observer(Executor executor, ObserverCallback listener) {
            this.executor = executor;
            this.listener = listener;
        }

        @Override
        public final void onResult(Object result) {
            Result wrappedResult = (Result) result;
            // Delivery runs on this wrapper's executor, not on the thread that produced the
            // result.
            ResultDelivery task = new ResultDelivery(this, 2, wrappedResult);
            executor.execute(task);
        }
    }

}
