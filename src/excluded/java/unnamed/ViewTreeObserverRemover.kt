/*
 * Completion callback that ignores the Throwable, null or not, and always detaches listener from
 * observer through viewRef's removePreDrawListener.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnPreDrawListener

class ViewTreeObserverRemover(
    private val viewRef: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val listener: OnPreDrawListener,
) : Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        viewRef.removePreDrawListener(observer, listener)
    }
}
