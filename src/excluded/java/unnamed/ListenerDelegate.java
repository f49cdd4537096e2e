package unnamed;

import androidx.core.util.Consumer;

/**
 * Forwards accepted values to a {@link Consumer} that is assigned after construction.
 *  @param <T> the type of the input to the operation
 */
public final class ListenerDelegate<T> implements Consumer<T> {

    public Consumer<T> listener;

    /**
     * Performs this operation on the given argument.
     *
     * <p>The value is passed on to the listener, which has to be set first.
     */
    @Override
    public void accept(T t) {
        NullChecks.checkNotNull(this.listener, "Listener is not set.");
        this.listener.accept(t);
    }
}
