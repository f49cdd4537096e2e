/*
 * Zero-argument callback that builds a value by kind: a new DefaultRegistry for 0, a new
 * RideDetails built with 0 for 1, and the result of TokenizationProvider.serializer3() for any
 * other kind.
 */
package unnamed;

public final class FactorySupplier implements Callback0 {

    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultRegistry();
            case 1:
                return new MapScreenState.RideDetails(0);
            default:
                return TokenizationProvider.serializer3();
        }
    }
}
