/*
 * Plays one of two roles, set by the constructor used. As a Provider it builds a Repository from a
 * wrapped context, an event store and a reporter. As an error callback it forwards failures to a
 * LoadCallback. The untyped fields hold different types in each role, so calling the other role's
 * method throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

public final class ProviderCallback implements ErrorCallback2, Provider {
    public final Object initialData;
    public final Object listener;
    public final Object store;

    /**
     * Used for the error-callback role; the string and cached request are replayed on every error.
     */
    public ProviderCallback(LoadCallback loadCallback, String str, RequestData cachedResponse) {
        this.store = loadCallback;
        this.initialData = str;
        this.listener = cachedResponse;
    }

    /**
     * Used for the Provider role; each get call builds a new Repository from the providers'
     * current results.
     */
    public ProviderCallback(WrappedValue wrappedContext, Provider2 eventStoreProvider, ErrorReporter reporterProvider) {
        this.initialData = wrappedContext;
        this.listener = eventStoreProvider;
        this.store = reporterProvider;
    }

    @Override
    public Object get() {
        return new Repository((Context) ((WrappedValue) this.initialData).target, (EventStore) ((Provider2) this.listener).get(), (Reporter) ((ErrorReporter) this.store).get());
    }

    /**
     * The incoming string and map are dropped; the stored string and request data are passed in
     * their place.
     */
    @Override
    public void onError(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((LoadCallback) this.store).handleResult((String) this.initialData, i, iOException, bArr, (RequestData) this.listener);
    }
}
