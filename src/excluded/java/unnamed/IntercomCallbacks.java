/*
 * One Object field serves three callback interfaces, and each method casts it to the type it
 * needs. An instance therefore works only for the callbacks that match what it was built with: an
 * Application for addListener, and an AtomicBoolean for onSessionUpdate.
 */
package unnamed;

import android.app.Application;

import io.intercom.android.sdk.fcm.IntercomFcmMessengerService;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IntercomCallbacks implements ListenerSet3.Event2, OnCompleteRegistrar, Callback {
    public final Object target;

    /**
     * Only the list is stored as the target.
     */
    public IntercomCallbacks(StateListener.Events events, List list) {
        this.target = list;
    }

    public IntercomCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void addListener(LoadResult result) {
        IntercomFcmMessengerService.Z((Application) target, result);
    }

    @Override
    public void onSessionUpdate(io.sentry.cOm6 scope) {
        io.sentry.lpt7 session = scope.B();
        // A scope with no session, or a session with no start date, leaves the flag as it was.
        // Otherwise the flag is set to true, and it is never cleared here.
        if (session != null) {
            Date started = session.C;
            if ((started == null ? null : (Date) started.clone()) != null) {
                ((AtomicBoolean) target).set(true);
            }
        }
    }

    @Override
    public void invoke(Object o) {
        ((StateListener) o).getClass();
    }
}
