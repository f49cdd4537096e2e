/*
 * Outcome holding one arbitrary value. Equality and hashing are based on that value, and the
 * string form appends the value and then ')'.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueWrapper extends Outcome {
   public final Object value;

   public ValueWrapper(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && ValueWrapper.class == other.getClass()) {
         return Intrinsics.areEqual(this.value, ((ValueWrapper)other).value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Object current = this.value;
      int hash;
      // A null value hashes to 0, in line with equals treating two nulls as equal.
      if(current != null) {
         hash = current.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
