/*
 * Refreshes a cached local host name. Each call looks up the local host's canonical name, stores
 * it in the shared state with an expiry of now plus the state's TTL, and returns null.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class HostNameResolver implements Callable {
    public final HostNameState state;

    public HostNameResolver(HostNameState state) {
        this.state = state;
    }

    @Override
    public final Object call() throws UnknownHostException {
        HostNameState state = this.state;
        try {
            state.clock.getClass();
            state.hostName = InetAddress.getLocalHost().getCanonicalHostName();
            state.expiresAtMillis = System.currentTimeMillis() + state.ttlMillis;
            return null;
        } finally {
            // Clears the refreshing flag even when the lookup throws, so a later caller can start
            // another refresh.
            state.refreshing.set(false);
        }
    }
}
