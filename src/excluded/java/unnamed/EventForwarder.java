/*
 * Adapts one of two handlers to the event-subscriber interface. Kind 0 passes the target and the
 * event to mf.a, and any other kind passes them to xv.a, with each cast to the expected type.
 */
package unnamed;

import bo.app.hd0;
import bo.app.mf;
import bo.app.t80;
import bo.app.xv;

import com.braze.events.IEventSubscriber;

public final class EventForwarder implements IEventSubscriber {
    public final Object target;
    public final int kind;

    public EventForwarder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void trigger(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                mf.a((mf) obj2, (t80) obj);
                return;
            default:
                xv.a((xv) obj2, (hd0) obj);
                return;
        }
    }
}
