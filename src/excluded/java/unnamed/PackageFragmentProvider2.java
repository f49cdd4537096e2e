/*
 * Supplier that creates a new PackageFragment on every invoke, from the holder's source as read at
 * call time and the stored clock.
 */
package unnamed;

public final class PackageFragmentProvider2 implements uE0 {
    public final ProviderHolder provider;
    public final y21 clock;

    // Constructor
    public PackageFragmentProvider2(ProviderHolder provider, y21 clock) {
        this.provider = provider;
        this.clock = clock;
    }

    @Override
    public final Object invoke() {
        return new PackageFragment(provider.source, clock);
    }
}
