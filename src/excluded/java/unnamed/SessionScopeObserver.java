/*
 * Sentry callback that updates the lpt7 object it receives, using the stored session record and
 * hints. It derives a status, a crashed flag, the request's user-agent header and an abnormal
 * mechanism, and passes them to Z. When Z returns true and the object's c is not Ok, it also calls
 * Code with LT3.m().
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionScopeObserver implements io.sentry.auX.com9 {

    public final io.sentry.cOm1 options;
    public final io.sentry.Lpt7 session;
    public final nK0 hints;

    public SessionScopeObserver(io.sentry.cOm1 options, io.sentry.Lpt7 session, nK0 hints) {
        this.options = options;
        this.session = session;
        this.hints = hints;
    }

    @Override // io.sentry.auX.com9
    public final void Code(io.sentry.lpt7 scope) {
        if (scope != null) {
            io.sentry.cOm1 sentryOptions = this.options;
            sentryOptions.getClass();
            io.sentry.Lpt7 session = this.session;
            io.sentry.lpt7.com9 status = null;
            io.sentry.protocol.Lpt7 exception = session.Code();
            if (exception != null) {
                status = io.sentry.lpt7.com9.Crashed;
            }
            boolean crashed = true;
            // crashed is true when an exception was found or session.Z() holds; with neither of
            // these and no cON hint, the status passed on stays null.
            if (io.sentry.lpt7.com9.Crashed != status && !session.Z()) {
                crashed = false;
            }
            io.sentry.lpt7.com9 sessionStatus = status;
            io.sentry.protocol.prN request = session.B;
            String userAgent = null;
            if (request != null) {
                ConcurrentHashMap headers = request.b;
                if (headers != null && headers.containsKey("user-agent")) {
                    userAgent = (String) session.B.b.get("user-agent");
                }
            }
            nK0 eventHints = this.hints;
            Object sdkHint = io.sentry.util.lPt7.Code(eventHints);
            String abnormalMechanism = null;
            if (sdkHint instanceof io.sentry.hints.cON) {
                abnormalMechanism = ((io.sentry.hints.cON) sdkHint).a();
                // A cON hint overrides the status with Abnormal but leaves crashed as computed, so
                // a record with an exception and such a hint reports Abnormal with crashed true.
                sessionStatus = io.sentry.lpt7.com9.Abnormal;
            }

            if (scope.Z(sessionStatus, userAgent, crashed, abnormalMechanism)) {
                if (scope.c != io.sentry.lpt7.com9.Ok) {
                    scope.Code(LT3.m());
                }
            }


        } else {
            // A null argument is only logged at INFO through the options' logger.
            this.options.C.getLogger().F(io.sentry.PRN.INFO, "Session is null on scope.withSession");
        }
    }


}
