/*
 * Single-constant enum holding a shared AtomicReference, which the static initializer sets up
 * holding null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum SingletonHolder2 {
   INSTANCE;

   public static final AtomicReference reference;

   SingletonHolder2() {
   }

   static {
      reference = new AtomicReference<>(null);
   }
}
