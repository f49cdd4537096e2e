/*
 * Holds exactly one element as an immutable set, and answers membership, size, hashing, iteration
 * and text form straight from that element with no backing collection.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends com.google.common.collect.COM4<E> {
   public final transient E element;

   public SingletonImmutableSet(E element) {
      // Calling getClass rejects a null element with NullPointerException, so every later method
      // can call into element directly.
      element.getClass();
      this.element = element;
   }

   @Override
   public boolean contains(Object var1) {
      return this.element.equals(var1);
   }

   @Override
   public Iterator iterator() {
      return this.v_2();
   }

   @Override
   public ReadOnlyIterator v_2() {
      return new SingleElementIterator(this.element);
   }

   @Override
   public com.google.common.collect.coM9<E> L() {
      return com.google.common.collect.coM9.O(this.element);
   }

   @Override
   public int size() {
      return 1;
   }

   @Override
   public int hashCode() {
      // The set's hash equals the element's hash, which matches the set rule that a set's hash is
      // the sum of its elements' hashes.
      return this.element.hashCode();
   }

   @Override
   public boolean g() {
      return false;
   }

   @Override
   public int F(int index, Object[] target) {
      // Copies the element into target at index and returns the next free index, so index 3 writes
      // target[3] and returns 4.
      target[index] = this.element;
      return index + 1;
   }

   @Override
   public String toString() {
      String text = this.element.toString();
      StringBuilder builder = new StringBuilder(String.valueOf(text).length() + 2);
      builder.append('[');
      builder.append(text);
      builder.append(']');
      return builder.toString();
   }
}
