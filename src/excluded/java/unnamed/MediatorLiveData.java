/*
 * Combines several LiveValue sources: each source is wrapped in a MediatorSource holding its own
 * observer. Becoming active subscribes every wrapper to its source for good, and becoming inactive
 * removes those same wrappers, so forwarding happens only between the two calls.
 */
package unnamed;

import java.util.Map;

/**
 * Forwards changes from every registered source while this instance is active.
 *
 * @param <T> The type of data held by this instance
 */
public class MediatorLiveData<T> extends LiveValue<T> {
    public final IterableMap<androidx.lifecycle.aux<?>, MediatorSource<?>> sources = new IterableMap<>();

    @Override
    public final void onActive() {
        // Each wrapper subscribes itself with observeForever, so it stays attached until
        // onInactive takes it off.
        for (Map.Entry<androidx.lifecycle.aux<?>, MediatorSource<?>> source : sources) {
            source.getValue().plugIn();
        }
    }

    @Override
    public final void onInactive() {
        for (Map.Entry<androidx.lifecycle.aux<?>, MediatorSource<?>> source : sources) {
            MediatorSource<?> value = source.getValue();
            // The wrapper itself is the registered observer, so it is what gets removed.
            value.liveData.removeObserver(value);
        }
    }

    public static final class MediatorSource<V> implements ValueObserver<V> {
        /**
         * Starts at -1 so the first change seen is delivered; afterwards only changes whose
         * liveData.version differs from the last one forwarded reach the observer.
         */
        public int version = -1;
        public final LiveValue liveData;
        public final ResponseHandler3 observer;

        public MediatorSource(LiveValue liveData, ResponseHandler3 observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        @Override
        public final void onChanged(V e) {
            int current = liveData.version;
            if (version != current) {
                version = current;
                observer.notifyResult(e);
            }
        }

        public final void plugIn() {
            liveData.observeForever(this);
        }
    }
}
