/*
 * Returns a new EmptyState on each invoke when kind is 0, and Unit.INSTANCE for any other kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFactory implements Function0 {
    public final int kind;

    public SwitchFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new EmptyState();
            default:
                return Unit.INSTANCE;
        }
    }
}
