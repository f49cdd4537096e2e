/*
 * Appends the Mo of each accepted provider to the owner's items; an element that is not a
 * MoProvider fails the cast with ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class OwnerListConsumer implements Consumer {
    public final OwnerHost.Owner owner;

    public OwnerListConsumer(OwnerHost.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        MoProvider provider = (MoProvider) obj;
        this.owner.items.add(provider.getMo());
    }
}
