/*
 * Braze event subscriber whose kind picks which static handler receives the stored target and the
 * incoming event.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class EventTrigger
        implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public EventTrigger(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                bo.app.oe0.a((bo.app.oe0) obj2, (bo.app.fd0) obj);
                return;
            // Every kind other than 0 lands here, so the target and event must fit these casts or
            // a ClassCastException is thrown.
            default:
                bo.app.xv.a((bo.app.xv) obj2, (bo.app.tl) obj);
                return;
        }
    }
}
