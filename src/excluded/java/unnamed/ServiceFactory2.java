/*
 * Builds a new ServiceImpl on each getValue call from the owner's payload context and a
 * StorageSizer obtained from the wrapped provider.
 */
package unnamed;

public final class ServiceFactory2 implements ResultProvider {
    public final JpegEndFinder owner;
    public final ResultProvider provider;

    public ServiceFactory2(JpegEndFinder owner, ResultProvider resultProvider) {
        this.owner = owner;
        this.provider = resultProvider;
    }

    @Override
    public final Object getValue() {
        return new ServiceImpl(((ContextHolder11) this.owner.payload).context, (StorageSizer) this.provider.getValue());
    }
}
