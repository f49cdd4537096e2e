/*
 * Forwards every RequestCoordinator call to one of two coordinators, chosen afresh on each call.
 * resolveDelegate uses the fallback source's coordinator whenever the selector source yields a
 * non-null value, and the primary one otherwise, so a change in the selector redirects later
 * calls.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;
import java.util.Set;

public final class DelegatingLauncher implements RequestCoordinator {
    public final ValueSource primary;
    public final ValueSource fallback;
    public final ValueSource selector;

    public DelegatingLauncher(ValueSource valueSource, ValueSource valueSource2, ValueSource valueSource3) {
        this.primary = valueSource;
        this.fallback = valueSource2;
        this.selector = valueSource3;
    }

    @Override // unnamed.RequestCoordinator
    public final void addListener(StateListener stateListener) {
        resolveDelegate().addListener(stateListener);
    }

    @Override // unnamed.RequestCoordinator
    public final Set<String> getKeys() {
        return resolveDelegate().getKeys();
    }

    @Override // unnamed.RequestCoordinator
    public final LoadResult<Void> cancel(int i) {
        return resolveDelegate().cancel(i);
    }

    @Override // unnamed.RequestCoordinator
    public final boolean startForResult(SessionState sessionState, ActivityResultLauncher<LaunchInput> launcher) {
        return resolveDelegate().startForResult(sessionState, launcher);
    }

    @Override // unnamed.RequestCoordinator
    public final LoadResult<Integer> fetchStatus(SessionRequest sessionRequest) {
        return resolveDelegate().fetchStatus(sessionRequest);
    }

    @Override // unnamed.RequestCoordinator
    public final LoadResult<List<SessionState>> getStates() {
        return resolveDelegate().getStates();
    }

    public final RequestCoordinator resolveDelegate() {
        // Each source is read on every call and cast to RequestCoordinator. For example, while
        // selector gives null, getKeys comes from primary, and once it gives any object, getKeys
        // comes from fallback; a value that is not a RequestCoordinator fails with
        // ClassCastException.
        return this.selector.getValue() != null ? (RequestCoordinator) this.fallback.getValue() : (RequestCoordinator) this.primary.getValue();
    }
}
