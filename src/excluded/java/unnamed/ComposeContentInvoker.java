/*
 * Two-argument function that renders ComposableContent.Content for a stored unread count, taking
 * the Composer from its first argument and ignoring the second.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposeContentInvoker implements TwoArgFunction {
    public final int $unreadCount;
    public final int $$changed;

    public ComposeContentInvoker(int i, int i2) {
        this.$unreadCount = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 1 is set on the stored mask before it is normalized.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        ComposableContent.Content(this.$unreadCount, composer, flags);
        return Unit.INSTANCE;
    }
}
