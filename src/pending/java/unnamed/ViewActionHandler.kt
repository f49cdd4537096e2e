/*
 * Selects behaviour by kind: 0 writes the string payload and a zero float into a KeyValueReceiver;
 * other kinds dispatch a MotionEvent to the payload view.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Lambda

internal class ViewActionHandler(val kind: Int, val payload: Any?) : Lambda<Any>(1), (Any?) -> Any {
  override fun invoke(anyKey: Any?): Any {
    when (kind) {
      0 -> {
        val receiver = anyKey as KeyValueReceiver
        receiver.putValue(StateRecordKey.StringEntry, payload as String)
        receiver.putValue(StateRecordKey.FloatEntry, 0F)
      }
      else -> {
        val event = anyKey as MotionEvent
        val view: View = payload as HostView
        // Touch and pointer actions go through dispatchTouchEvent; any other action, such as hover
        // or scroll, goes to dispatchGenericMotionEvent.
        return when (event.actionMasked) {
          MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL,
          MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_POINTER_DOWN,
          MotionEvent.ACTION_POINTER_UP -> view.dispatchTouchEvent(event)
          else -> view.dispatchGenericMotionEvent(event)
        }
      }
    }
    // Reached only by kind 0.
    return Unit
  }
}
