/*
 * Iterates over the text of a StringValue5 one char at a time, handing back each char as a new
 * single-character StringValue5; index is the next position to read and moves only in next().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIterator implements Iterator {
   public final StringValue5 source;
   /**
    * Public and mutable; both methods compare it with the current length of source.value on every
    * call.
    */
   public int index;

   public CharIterator(StringValue5 source) {
      this.source = source;
      this.index = 0;
   }

   @Override
   public final boolean hasNext() {
      int current = this.index;
      boolean hasMore;
      if(current < this.source.value.length()) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final Object next() {
      int current = this.index;
      StringValue5 string = this.source;
      if(current >= string.value.length()) {
         throw new NoSuchElementException();
      } else {
         String text = string.value;
         // The post-increment reads the current position and then advances, so on "ab" the first
         // call returns "a" and leaves index at 1.
         current = this.index++;
         return new StringValue5(String.valueOf(text.charAt(current)));
      }
   }
}
