/*
 * Deferred lookup that resolves the owner's function descriptor within the holder's scope and
 * returns the resolver's result as a list. It recomputes the result on each invoke and never
 * caches it.
 */
package unnamed;

public final class ResolveFunction implements Function0 {
    public final ScopeHolder holder;
    public final DescriptorOwner owner;

    public ResolveFunction(DescriptorOwner owner, ScopeHolder holder) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ScopeHolder holder = this.holder;
        ResolveContext context = holder.context;
        FunctionDescriptor functionDescriptor = this.owner.descriptor;
        return CollectionUtils.toList(context.resolver.resolve(functionDescriptor, holder));
    }
}
