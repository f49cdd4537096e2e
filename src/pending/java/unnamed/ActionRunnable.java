/*
 * Runs one of three deferred actions chosen by kind: announcing a ready context, refreshing a
 * tracker, or dismissing a holder.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object data1;

    public ActionRunnable(int kind, Object data1) {
        this.kind = kind;
        this.data1 = data1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ServicesMiddleware middleware = (ServicesMiddleware) data1;
                ServiceContext context = middleware.context;
                // The context is checked before the action is built, so a missing context fails
                // here rather than inside the dispatch.
                NullChecks.checkNotNullField(context, "context");
                MiddlewareDispatcher.Companion.dispatch(middleware, new ServicesAction.ContextReady(context));
                break;
            }
            case 1: {
                ScreenStateTracker tracker = (ScreenStateTracker) data1;
                // State is captured before listeners are told, so they see the new state.
                tracker.captureState();
                tracker.notifyListeners();
                break;
            }
            default:
                ((SwipeDismissHolder) data1).dismiss();
        }
    }

    /**
     * Fixes kind at 1, so run always takes the tracker branch.
     */
    public ActionRunnable(ScreenStateTracker tracker, Bitmap bitmap) {
        this.kind = 1;
        this.data1 = tracker;
    }
}
