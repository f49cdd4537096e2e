/*
 * Abstract base holding a hash set of items, with clone narrowed to return this type.
 */
package unnamed;

import java.util.HashSet;

public abstract class CloneableSet<E> {
    public final HashSet items = new HashSet();

    @Override
    public abstract CloneableSet<E> clone();
}
