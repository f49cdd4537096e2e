/*
 * Function0 that returns, by kind, either the ShowAddCardScreen outcome for kind 0 or the stored
 * preferred payment method id for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SupplierTask implements Function0 {
    public final int kind;

    public SupplierTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TokenizationOutcome.ShowAddCardScreen.INSTANCE;
            default:
                return UserPaymentMethodsKt.getStoredPreferredPaymentMethodId();
        }
    }
}
