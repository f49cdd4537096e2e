/*
 * Each invoke resolves a value for the stored ModuleName against the holder's current resolver
 * state. It goes through ResolutionEngine with the shared ResolverRegistry.mapping and returns the
 * get() result; nothing is cached between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScopedFlowSupplier implements Function0 {
    public final ComponentHolder context;
    public final ModuleName rideProvider;

    public ScopedFlowSupplier(ComponentHolder context, ModuleName rideProvider) {
        this.context = context;
        this.rideProvider = rideProvider;
    }

    @Override
    public final Object invoke() {
        ComponentHolder context = this.context;
        ResolverState state = context.resolve().state;
        ResolverRegistry.INSTANCE.getClass();
        return ResolutionEngine.resolve(state, ResolverRegistry.mapping, new ModuleHolder(this.rideProvider, context.resolve().state)).get();
    }
}
