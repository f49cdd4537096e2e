/*
 * Abstract set whose removeAll goes through SharedHelpers2.removeAllCollection while retainAll
 * keeps the AbstractSet behavior; subclasses still supply iterator and size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class FilteredSet extends AbstractSet {
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean removeAll(Collection collection) {
        return SharedHelpers2.removeAllCollection(this, collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean retainAll(Collection collection) {
        return super.retainAll((Collection) collection);
    }
}
