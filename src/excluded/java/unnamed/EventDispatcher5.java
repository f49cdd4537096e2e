/*
 * Routes an event-bus message to one of three static handlers, chosen by the kind fixed at
 * construction; target and message are cast to the types that handler takes.
 */
package unnamed;

import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class EventDispatcher5 implements IEventSubscriber {

    public final int kind;
    public final Object target;

    public EventDispatcher5(int n, Object target) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void trigger(Object message) {

        // Any kind other than 0 or 1, negatives included, reaches the default branch, and a kind
        // that doesn't match the target's type throws ClassCastException.
        switch (this.kind) {
            case 0: 
                BrazeInAppMessageManager.C((BrazeInAppMessageManager) this.target, (SdkDataWipeEvent) message);
                break;
            case 1: 
                bo.app.rx.a((bo.app.rx) this.target, (bo.app.i70) message);
                break;
            default:
                bo.app.xv.a((bo.app.xv) this.target, (bo.app.wr) message);
        }
    }
}
