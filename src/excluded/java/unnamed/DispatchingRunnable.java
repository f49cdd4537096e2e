/*
 * Runs one of four deferred calls chosen by kind, with first as the target and second as its
 * argument. Both are stored untyped and cast only at run time, so a pair that does not match kind
 * fails with ClassCastException there.
 */
package unnamed;

import android.view.ViewGroup;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                CrashlyticsCore.L((CrashlyticsCore) obj2, (String) obj);
                return;
            case 1:
                DefaultInAppMessageViewWrapper$open$2.C((DefaultInAppMessageViewWrapper) obj2, (ViewGroup) obj);
                return;
            case 2:
                ((CrashlyticsRemoteConfigListener) obj2).onRolloutsStateChanged((CommonRolloutsState) obj);
                return;
            // Any kind other than 0, 1 or 2 lands here, so the rollout listener path is also the
            // fallback.
            default:
                ((RolloutsHolder.Listener) obj2).accept((RolloutPayload) obj);
                return;
        }
    }
}
