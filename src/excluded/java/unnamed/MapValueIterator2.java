/*
 * Yields each Map.Entry's value from the wrapped iterator; any non-entry element throws
 * ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator2 extends TransformingIterator
{
    @Override
    public final Object transform(final Object o) {
        return ((Map.Entry)o).getValue();
    }

    public MapValueIterator2(final Iterator iterator, final int type) {
        super(iterator, type);
    }
}
