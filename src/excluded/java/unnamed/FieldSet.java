/*
 * Holds descriptor-keyed field values in a SmallSortedMap of array and overflow entries, and can
 * be frozen once. makeImmutable freezes nested ImmutableMessage values, then the map, then sets a
 * flag so later calls do nothing. entryIterator hands the entries out, wrapped when the set is
 * lazy. Equality and hashing use only the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet<T extends FieldDescriptor<T>> {
   /**
    * Backing map. Array entries are read by index, and the rest are read through the overflow
    * entry set.
    */
   public final SmallSortedMap fields;
   public boolean isImmutable;
   /**
    * When true, entryIterator wraps the map's iterator in an IteratorWrapper, and the empty-set
    * path of clone copies it.
    */
   public boolean isLazy;
   /**
    * Shared empty set, built through the one-argument constructor, so it is already immutable.
    */
   public static final FieldSet<?> EMPTY = new FieldSet(null);

   public FieldSet() {
      this.fields = new SmallSortedMap();
   }

   /**
    * The argument is ignored, and the new empty map is frozen right away.
    */
   public FieldSet(Object obj) {
      SmallSortedMap arrayFieldEntry = new SmallSortedMap();
      this.fields = arrayFieldEntry;
      this.makeImmutable();
      this.makeImmutable();
   }

   public static int getEntryNumber(Map.Entry entry) {
      FieldDescriptor<?> descriptor = (FieldDescriptor)entry.getKey();
      Object value = entry.getValue();
      descriptor.getJavaType();
      throw null;
   }

   public static int checkFieldValue(FieldDescriptor<?> descriptor, Object obj) {
      descriptor.getFieldType();
      throw null;
   }

   public static <T extends FieldDescriptor<T>> boolean isInitializedEntry(Map.Entry<T, Object> entry) {
      entry.getKey().getJavaType();
      throw null;
   }

   public void makeImmutable() {
      // Guarded by the flag, so any repeat call returns at once without touching the map.
      if (!this.isImmutable) {
         SmallSortedMap arrayFieldEntry = this.fields;
         int size = arrayFieldEntry.numArrayEntries;

         // Array entries are visited by index up to numArrayEntries, then overflow entries through
         // their iterator, so both parts of the map are covered.
         for (int i = 0; i < size; ++i) {
            Object value = arrayFieldEntry.getArrayEntry(i).value;
            if (value instanceof ImmutableMessage) {
               ImmutableMessage immutableMessage = (ImmutableMessage)value;
               immutableMessage.makeImmutable();
            }
         }

         Iterator iterator = arrayFieldEntry.getOverflowEntrySet().iterator();

         while (iterator.hasNext()) {
            Object value = ((Map.Entry) iterator.next()).getValue();
            if (value instanceof ImmutableMessage) {
               ImmutableMessage immutableMessage = (ImmutableMessage)value;
               immutableMessage.makeImmutable();
            }
         }

         // The map is frozen only after the nested messages, and the flag is set last, so an
         // exception partway leaves isImmutable false.
         arrayFieldEntry.makeImmutable();
         this.isImmutable = true;
      }
   }

   public Iterator<Map.Entry<T, Object>> entryIterator() {
      SmallSortedMap arrayFieldEntry = this.fields;
      // An empty map yields the shared empty iterator without checking the lazy flag.
      if (arrayFieldEntry.isEmpty()) {
         return Collections.emptyIterator();
      }
      // Lazy sets return the map's entries through an IteratorWrapper rather than directly.
      if (this.isLazy) {
         Iterator iterator = arrayFieldEntry.entrySet().iterator();
         IteratorWrapper wrapper = new IteratorWrapper();
         wrapper.iterator = iterator;
         return wrapper;
      }
      return arrayFieldEntry.entrySet().iterator();
   }

   public void writeField(Map.Entry<T, Object> entry) {
      FieldDescriptor<?> descriptor = entry.getKey();
      boolean lazyValue = entry.getValue() instanceof LazyField;
      descriptor.isRepeated();
      throw null;
   }

   public boolean isInitialized() {
      BaseSortedMap arrayFieldEntry = this.fields;
      if (arrayFieldEntry.numArrayEntries > 0) {
         isInitializedEntry(arrayFieldEntry.getArrayEntry(0));
         throw null;
      }

      Iterator iterator = arrayFieldEntry.getOverflowEntrySet().iterator();
      if (iterator.hasNext()) {
         isInitializedEntry((Map.Entry) iterator.next());
         throw null;
      }

      return true;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      FieldSet copy = new FieldSet();
      BaseSortedMap arrayFieldEntry = this.fields;
      // With no array entries and no overflow entries, the copy is a new mutable set that keeps
      // only the lazy flag.
      if (arrayFieldEntry.numArrayEntries <= 0) {
         Iterator iterator = arrayFieldEntry.getOverflowEntrySet().iterator();
         if (!iterator.hasNext()) {
            copy.isLazy = this.isLazy;
            return copy;
         }

         Map.Entry entry = (Map.Entry) iterator.next();
         FieldDescriptor<?> descriptor = (FieldDescriptor)entry.getKey();
         entry.getValue();
         descriptor.isRepeated();
         throw null;
      }

      SortedFieldEntry firstEntry = arrayFieldEntry.getArrayEntry(0);
      FieldDescriptor<?> descriptor = (FieldDescriptor)firstEntry.key;
      Object value = firstEntry.value;
      descriptor.isRepeated();
      throw null;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj instanceof FieldSet) {
         return this.fields.equals(((FieldSet<?>)obj).fields);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.fields.hashCode();
   }
}
