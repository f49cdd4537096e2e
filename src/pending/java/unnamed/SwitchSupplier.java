/*
 * ValueProducer whose invoke returns a new ValueFactory when kind is 0 and
 * SearchConfig.Defaults.create() for any other kind.
 */
package unnamed;

public final class SwitchSupplier implements ValueProducer {
    public final int kind;


    public SwitchSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ValueFactory();
            default:
                return SearchConfig.Defaults.create();
        }
    }
}
