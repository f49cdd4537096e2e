/*
 * Runs one of three deferred actions, chosen by kind, with three untyped slots whose meaning
 * depends on that kind. Kind 0 calls a function on an argument and rethrows any failure with extra
 * stack frames appended. Kind 1 forwards a caption track and an evaluation to an object reached
 * through a relay's callback. Any other kind runs a task and logs a warning if it fails.
 */
package unnamed;

public final class DispatchTask4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask4(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        StackTraceElement[] stackTrace;
        switch (kind) {
            case 0:
                Function1 block = (Function1) first;

                try {
                    block.invoke(second);
                } catch (Throwable th) {
                    // Append the caller's captured stack trace to the failure's own.
                    StackTraceElement[] stackTrace2 = th.getStackTrace();
                    stackTrace = (StackTraceElement[]) third;
                    // The failure's own frames come first and the frames held in third follow, so
                    // the trace still starts at the real throw point.
                    StackTraceElement[] stackTraceElements = (StackTraceElement[]) SharedHelpers.concatArrays(stackTrace2, stackTrace);
                    th.setStackTrace(stackTraceElements);
                    throw th;
                }
                break;
            case 1:
                PlayerEventRelay relay = (PlayerEventRelay) first;
                int index = BinarySearchUtil.INDEX;
                androidx.media3.exoplayer.cOm6 owner = relay.callback.this$0;
                owner.l.M((CaptionTrackConfig) second, (TrackEvaluation) third);
                break;
            default:
                io.sentry.android.core.cON boot = (io.sentry.android.core.cON) first;

                try {
                    ((Runnable) second).run();
                } catch (Throwable th2) {
                    // The failure is swallowed either way; third is an optional label, and nothing
                    // is logged without it.
                    String str = (String) third;
                    if (str != null) {
                        boot.Code.getLogger().F(io.sentry.SentryLevel.WARNING, "Failed to execute ".concat(str));
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
