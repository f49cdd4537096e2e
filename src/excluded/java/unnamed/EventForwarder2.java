/*
 * Event subscriber that passes each event, with the stored target, to one of two static handlers.
 * Type 0 picks the first handler and any other value picks the second, with both arguments cast to
 * that handler's types.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class EventForwarder2 implements IEventSubscriber {

   public final int type;
   public final Object target;

   public EventForwarder2(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void trigger(Object it) {
      switch (this.type) {
         case 0:
            bo.app.n60.a((bo.app.n60)this.target, (bo.app.o60)it);
            break;
         default:
            bo.app.ps.a((bo.app.ps)this.target, (bo.app.qs)it);
      }

   }
}
