/*
 * Adapter that forwards eo0 calls to a Kx0 delegate, returning its lists unchanged.
 */
package unnamed;

import java.util.List;

public final class DelegatingSource2<T extends bo0> implements eo0<T> {
    public final Kx0 delegate;

    public DelegatingSource2(Kx0 delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.eo0
    public final List<T> C(dl attributes) {
        return this.delegate.C(attributes);
    }

    @Override // unnamed.eo0
    public final void Code(long value, dl attributes, mX context) {
        Z(value, attributes, context);
    }

    @Override // unnamed.eo0
    public final void Z(double value, dl attributes, mX context) {
        this.delegate.Z(value, attributes, context);
    }
}
