/*
 * Supplier that returns a new IdentityHashMap on each call, whose keys compare by reference
 * instead of equals.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.function.Supplier;

public final class IdentityMapSupplier implements Supplier {

   @Override
   public final Object get() {
      return new IdentityHashMap<>();
   }
}
