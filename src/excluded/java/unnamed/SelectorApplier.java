/*
 * Applied to an InstrumentationScopeInfo, reads the selector and entries of the owner given at
 * construction. It returns null when there are no entries; otherwise the first entry ends the call
 * with an exception.
 */
package unnamed;

public final class SelectorApplier implements Mapper {
    public final SelectorOwner owner;

    public SelectorApplier(SelectorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        InstrumentationScopeInfo scope = (InstrumentationScopeInfo) o;
        SelectorOwner selectorOwner = this.owner;
        SpanDataSelector selector = selectorOwner.selector;
        // Fails with NullPointerException if the owner has no selector.
        selector.getClass();
        for (Object entry : selectorOwner.entries) {
            ((SelectorOwner.SelectorEntry) entry).getClass();
            throw null;
        }
        return null;
    }
}
