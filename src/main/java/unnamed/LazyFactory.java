/*
 * Returns a new card-number state factory on each call when kind is 0, otherwise a payment
 * provider type serializer.
 */
package unnamed;

public final class LazyFactory implements NoArgFunction {

    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0: {
            return new CardNumberStateFactory();
        }
        default: {
            return PaymentProviderType.Companion.serializer();
        }
        }
    }
}
