/*
 * A Function0 that, when invoked, passes the descriptor's fqName to a call reached through the
 * scope holder's nested fields and returns the result of m() on what comes back.
 */
package unnamed;

public final class TypeProvider implements Function0 {
    public final ScopeHolder scopeHolder;
    public final LazyTypeDescriptor descriptor;

    public TypeProvider(ScopeHolder scopeHolder, LazyTypeDescriptor lazyTypeDescriptor) {
        this.scopeHolder = scopeHolder;
        this.descriptor = lazyTypeDescriptor;
    }

    @Override
    public final Object invoke() {
        return this.scopeHolder.C.i.a.d(this.descriptor.fqName).m();
    }
}
