/*
 * Supplier that returns the shared SharedValue.INSTANCE when kind is 0, and otherwise a new
 * Wz2.com9 on each call.
 */
package unnamed;

import java.util.function.Supplier;

public final class ProtoSupplier implements Supplier {
    public final int kind;

    public ProtoSupplier(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.kind;
        if (i == 0) {
            return SharedValue.INSTANCE;
        }
        Wz2.com9 ctr = new Wz2.com9<>();
        return ctr;
    }
}
