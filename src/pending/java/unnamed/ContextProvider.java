/*
 * Supplies a value chosen by kind from a wrapped Context. Kind 0 builds a new DependencyBundle on
 * every call; any other kind returns the package name.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements TypedSource {

    public final int kind;

    public final WrappedValue contextHolder;

    public ContextProvider(WrappedValue factory, int i) {
        this.kind = i;
        this.contextHolder = factory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextHolder.target;
                // The three parts are created afresh on each call, so callers share no state
                // through them.
                DispatcherProvider dispatcherProvider = new DispatcherProvider(22);
                CarriedValue carriedValue = new CarriedValue();
                return new DependencyBundle(context, dispatcherProvider, carriedValue);
            default:
                String packageName = ((Context) this.contextHolder.target).getPackageName();
                // A null package name is reported as a NullPointerException instead of being
                // returned.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
        }
    }
}
