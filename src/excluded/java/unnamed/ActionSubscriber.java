/*
 * Event subscriber that passes each triggered event to one of two static handlers. The kind is
 * fixed at construction and selects the handler, and the target and event are cast to the types
 * that handler takes.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class ActionSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public ActionSubscriber(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(final Object event) {
        // Only kind 0 goes to pc; every other kind falls to xv. A target or event of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                final bo.app.pc subscriber = (bo.app.pc)this.target;
                final bo.app.ma0 payload = (bo.app.ma0)event;
                bo.app.pc.a(subscriber, payload);
                break;
            }
            default: {
                final bo.app.xv subscriber = (bo.app.xv)this.target;
                final bo.app.jd0 payload = (bo.app.jd0)event;
                bo.app.xv.a(subscriber, payload);
                break;
            }
        }
    }
}
