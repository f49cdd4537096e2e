/*
 * Represents null among expression values. Every instance is equal to every other and hashes to 1.
 * It converts to 0.0, false and the string "null", and a function call on it throws
 * IllegalStateException naming the function.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue2 implements ExpressionValue {
   @Override
   public final boolean equals(Object other) {
      return other == this || other instanceof NullValue2;
   }

   @Override
   public final int hashCode() {
      return 1;
   }

   @Override
   public final ExpressionValue callFunction(String name, Environment2 environment, ArrayList arguments) {
      String message = "null has no function ";
      message = message.concat(name);
      throw new IllegalStateException(message);
   }

   @Override
   public final Double toNumber() {
      return 0.0D;
   }

   @Override
   public final Boolean toBoolean() {
      return Boolean.FALSE;
   }

   @Override
   public final ExpressionValue toUndefined() {
      return ExpressionValue.UNDEFINED;
   }

   @Override
   public final String asString() {
      return "null";
   }

   @Override
   public final Iterator<ExpressionValue> keyIterator() {
      // Returns null rather than an iterator, so callers must check before iterating.
      return null;
   }
}
