/*
 * Kotlin no-argument function with two behaviors by mode: mode 0 starts or clears an image request
 * for a listener set, and any other mode removes a global layout listener from a view group's tree
 * observer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.ViewGroup;

import java.util.concurrent.Future;

public final class LayoutListenerTask implements Function0 {
    public final int mode;
    public final Object owner;
    public final Object target;

    public LayoutListenerTask(Object obj, int i, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        if (i == 0) {
            ImageLoader loader = (ImageLoader) this.owner;
            ListenerSet set = (ListenerSet) this.target;
            // With no source, the request is only cleared and nothing is submitted.
            if (set.source == null) {
                ImageLoader.clearRequest(set);
            } else {
                ImageCallback callback = set.callback;
                // A callback, when present, is notified after the old request is cleared; without
                // one the old request is not cleared before the new load is submitted.
                if (callback != null) {
                    ImageLoader.clearRequest(set);
                    callback.onRequest(set);
                }
                Future future = ImageLoader.EXECUTOR.submit(new ImageLoadTask(loader, set));
                set.pendingTask = new titleUppercaseStyle(1, future);
            }
            return Unit.INSTANCE;
        }
        ((ViewGroup) this.owner).getViewTreeObserver().removeOnGlobalLayoutListener((LayoutListener) this.target);
        return Unit.INSTANCE;
    }
}
