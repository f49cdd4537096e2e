/*
 * Function1 adapter that checks an Action2 is non-null, hands it to the ReduxStore's onReceive,
 * and returns Unit. The variant value picks a switch branch, but every variant takes the same
 * path. Each call goes to the same store given at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddCardThreeDSecureAction implements Function1 {
    public final int variant;
    public final ReduxStore store;

    public AddCardThreeDSecureAction(ReduxStore reduxStore, int i) {
        this.variant = i;
        this.store = reduxStore;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Action2 action2 = (Action2) obj;
        switch (i) {
            case 0:
                // A null action throws here, naming the receiver parameter, before the store sees
                // it.
                Intrinsics.checkNotNullParameter(action2, "$this$AddCardThreeDSecureProvider");
                this.store.onReceive(action2);
                return Unit.INSTANCE;
            // Covers every variant other than 0, with the same behaviour as case 0.
            default:
                Intrinsics.checkNotNullParameter(action2, "$this$AddCardThreeDSecureProvider");
                this.store.onReceive(action2);
                return Unit.INSTANCE;
        }
    }
}
