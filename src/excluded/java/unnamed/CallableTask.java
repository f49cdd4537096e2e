/*
 * Callable whose kind picks the work: kind 0 runs a timestamped update on a v60 while holding its
 * lock, and any other kind calls invoke on a uE0.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
   public final int kind;
   public final Object target;

   public CallableTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0:
            v60 controller = (v60)this.target;
            synchronized(controller) {
               ((bK0)controller.C.get()).b(System.currentTimeMillis(), controller.Z.get().C());
               return null;
            }
         // Every kind other than 0 lands here, so target must then be a uE0.
         default:
            return ((uE0)this.target).invoke();
      }
   }
}
