/*
 * Forwards each MotionEvent it receives to its owner's onTouchEvent callback.
 */
package unnamed

import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

internal class TouchEventHandler(private val owner: TouchInteropFilter) : Lambda<Unit>(1), Function1<MotionEvent, Unit> {

    override fun invoke(event: MotionEvent) {
        owner.onTouchEvent.invoke(event)
    }
}
