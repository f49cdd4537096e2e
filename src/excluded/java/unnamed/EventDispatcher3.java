/*
 * Event subscriber that sends each event to one static handler chosen by the type fixed at
 * construction. Both the stored target and the incoming event are cast to the types that handler
 * expects, so a mismatched pairing throws ClassCastException.
 */
package unnamed;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class EventDispatcher3 implements IEventSubscriber {

   public final int type;
   public final Object target;

   public EventDispatcher3(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void trigger(Object it) {
      switch (this.type) {
         case 0:
            // Type 0 hands the content cards update event to the fragment's static handler along
            // with the fragment itself.
            ContentCardsFragment.F((ContentCardsFragment)this.target, (ContentCardsUpdatedEvent)it);
            break;
         case 1:
            bo.app.rx.a((bo.app.rx) this.target, (bo.app.ux)it);
            break;
         case 2:
            bo.app.ur.a((bo.app.ur) this.target, (bo.app.lr)it);
            break;
         // Every type other than 0, 1 and 2 ends up here.
         default:
            bo.app.xv.a((bo.app.xv)this.target, (bo.app.u90)it);
      }

   }
}
