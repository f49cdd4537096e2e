/*
 * Supplier keyed by type: 0 yields a new DefaultService per call, and any other type gives the
 * shared EmptyJob.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
   public final int type;

   public ServiceSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            return new DefaultService();
         default:
            return EmptyJob.INSTANCE;
      }
   }
}
