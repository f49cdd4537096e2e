/*
 * Makes uO's C produce a new empty LinkedHashSet on each call, which keeps insertion order and
 * drops duplicates.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class LinkedHashSetFactory extends uO {
    public LinkedHashSetFactory(L31 delegate) {
        super(delegate);
    }

    @Override // unnamed.uO
    public final Collection C() {
        return new LinkedHashSet();
    }
}
