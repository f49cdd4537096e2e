/*
 * Supplies a value chosen by kind: kinds 0 and 2 both return HT2.C, kind 1 returns a new
 * SuppliedValue on each call, and any other kind returns PaymentProviderAction's serializer.
 */
package unnamed;

public final class ProviderSupplier3 implements uE0 {
    public final int kind;

    public ProviderSupplier3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
        case 0:
            return HT2.C;
        case 1:
            return new SuppliedValue();
        case 2:
            return HT2.C;
        default:
            return PaymentProviderAction.createSerializer();
        }
    }
}
