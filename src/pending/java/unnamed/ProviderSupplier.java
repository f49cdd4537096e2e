/*
 * Supplies a value chosen by kind: 0 returns the source cast to BaseActivity2, and any other kind
 * returns getComponent of the source as a SerializableTypeRegistry. The cast happens on each get,
 * so a source of the wrong type fails there and not at construction.
 */
package unnamed;

public final class ProviderSupplier implements Supplier2 {
    public final int kind;
    public final Object source;

    public ProviderSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (BaseActivity2) source;
            default:
                return ((SerializableTypeRegistry) source).getComponent();
        }
    }
}
