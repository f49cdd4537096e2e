/*
 * A callback that, when invoked, removes the stored dispatcher from the store's subscribers and
 * then calls setRetryEnabled(true) on it, returning Unit. Removal happens before the flag is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveEntryAction implements Function0 {
    public final ReduxStore owner;
    public final StoreDispatcher entry;

    public RemoveEntryAction(ReduxStore owner, StoreDispatcher entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // If the entry is not among the subscribers, the removal does nothing and the flag is
        // still set.
        owner.getSubscribers().remove(entry);
        entry.setRetryEnabled(true);
        return Unit.INSTANCE;
    }
}
