/*
 * Iterator adapter that yields the value of each Map.Entry from the wrapped iterator. A non-entry
 * element fails the cast.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformedIterator {
   public MapValueIterator(Iterator iterator, int mode) {
      super(iterator, mode);
   }

   @Override
   public final Object transform(Object entry) {
      return ((Map.Entry)entry).getValue();
   }
}
