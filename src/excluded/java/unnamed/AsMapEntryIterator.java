/*
 * Iterates a multimap's backing map as key-to-list entries, wrapping each value list so it stays
 * tied to its owner and key. next() remembers the raw value collection, which remove() needs, and
 * remove() is valid once per next().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class AsMapEntryIterator implements Iterator {
   public final MutableMap multimap;
   public final Iterator entryIterator;
   public Collection currentValues;

   public AsMapEntryIterator(MutableMap asMap) {
      this.multimap = asMap;
      this.entryIterator = asMap.map.entrySet().iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.entryIterator.hasNext();
   }

   @Override
   public final Object next() {
      Map.Entry entry = (Map.Entry)this.entryIterator.next();
      this.currentValues = (Collection)entry.getValue();
      Object key = entry.getKey();
      Collection values = (Collection)entry.getValue();
      ListBackedMultimap owner = (ListBackedMultimap)this.multimap.owner;
      List list = (List)values;
      WrappedList wrapped;
      // Lists that support RandomAccess get the RandomAccessWrappedList variant, and any other
      // list gets the plain WrappedList.
      if (list instanceof RandomAccess) {
         wrapped = new RandomAccessWrappedList(owner, key, list, null);
      } else {
         wrapped = new WrappedList(owner, key, list, null);
      }

      return new KeyValueEntry(key, wrapped);
   }

   @Override
   public final void remove() {
      boolean hasCurrent;
      if (this.currentValues != null) {
         hasCurrent = true;
      } else {
         hasCurrent = false;
      }

      if (!hasCurrent) {
         throw new IllegalStateException("no calls to next() since the last call to remove()");
      } else {
         this.entryIterator.remove();
         LongMultimap owner = this.multimap.owner;
         Collection values = this.currentValues;
         values.size();
         // The value collection is emptied as well as unlinked from the map, so the removed key
         // leaves no values behind in that list.
         values.clear();
         // Resetting to null makes a second remove() without an intervening next() throw
         // IllegalStateException.
         this.currentValues = null;
      }
   }
}
