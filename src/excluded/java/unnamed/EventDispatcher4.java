/*
 * Routes a subscribed event to one of three static handlers chosen by kind, passing the stored
 * target and the event cast to the type that handler expects.
 */
package unnamed;

import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class EventDispatcher4 implements IEventSubscriber {
    /**
     * 0 is the SdkDataWipeEvent path and 1 the next handler. Every other value takes the default
     * branch, so target and event must match the kind.
     */
    public final int kind;
    public final Object target;

    public EventDispatcher4(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        switch(this.kind) {
            case 0:
                ContentCardsFragment.B((ContentCardsFragment)this.target, (SdkDataWipeEvent)event);
                break;
            case 1:
                bo.app.rx.a((bo.app.rx)this.target, (bo.app.tx)event);
                break;
            default:
                bo.app.xv.a((bo.app.xv)this.target, (bo.app.of0)event);
        }
    }
}
