/*
 * Wraps several deferred actions in one Runnable. The kind picks which cast and call runs on the
 * stored target, so the kind must match the target's type or run throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.source.LpT8;
import androidx.media3.exoplayer.source.Lpt3;

import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredAction3 implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MarkerAnimator) this.target).setProgress(1.0f);
                return;
            case 1:
                BaseActivity2 baseActivity2 = (BaseActivity2) this.target;
                Intrinsics.F(baseActivity2, "this$0");
                // Back navigation is attempted. The two exceptions whose messages match exactly
                // are swallowed so that the press is simply dropped, and any other exception is
                // rethrown.
                try {
                    BaseActivity2.access$onBackPressed$s1027565324(baseActivity2);
                    return;
                } catch (IllegalStateException e) {
                    if (Intrinsics.C(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (Intrinsics.C(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e2;
                }
            case 2:
                Fetcher fetcher = (Fetcher) this.target;
                // The scheduled flag is set before fetch runs, so fetch already sees it as set.
                fetcher.scheduled = true;
                fetcher.fetch();
                return;
            case 3:
                ((ScheduledAction) this.target).execute();
                return;
            // Sets the shared flag to true, which any other holder of the same AtomicBoolean can
            // then observe.
            case 4:
                ((AtomicBoolean) this.target).set(true);
                return;
            case 5:
                LpT8 period = (LpT8) this.target;
                // Nothing happens when period.W is set; otherwise getClass forces a null check on
                // m before it is called with the period.
                if (!period.W) {
                    Lpt3.cON callback = period.m;
                    callback.getClass();
                    callback.b(period);
                    return;
                }
                return;
            default:
                ((TextInputLayout) this.target).a.requestLayout();
                return;
        }
    }
}
