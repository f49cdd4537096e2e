/*
 * Holds several one-argument callbacks in one class, with parameterConst choosing which one runs.
 * Each case casts input and receiver to the types it expects. The secondary constructor wraps a
 * plain function as case 5, which falls into the else branch.
 */
package unnamed

import android.os.Bundle
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class ForwardingCallback2(
  @JvmField val parameterConst: Int,
  @JvmField val receiver: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

  constructor(function: Function1<*, *>) : this(5, function as Lambda<*>)

  override operator fun invoke(input: Any?): Any? = with(parameterConst) {
    when (this) {
      0 -> {
        val list = input as List<*>
        // Elements strictly between the two given indices.
        val range = IntRange((list[0] as Number).toInt() + 1, (list[1] as Number).toInt() - 1)
        (receiver as ArrayList<*>).slice(range)
      }
      // True when the bundle lacks the key.
      1 -> !(receiver as Bundle).containsKey(input as String)
      2 -> {
        val backEvent = input as BackEventCompat
        val dispatcher = receiver as OnBackPressedDispatcher
        // An in-progress callback takes precedence. Otherwise the most recently added enabled
        // callback gets the progress, and none means nothing happens.
        val callback = dispatcher.inProgressCallback
          ?: dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
        callback?.handleOnBackProgressed(backEvent)
        Unit
      }
      3 -> {
        (receiver as ValueConsumer).accept(input)
        Unit
      }
      4 -> {
        // Any typed text clears the flag. Empty text leaves it unchanged.
        if ((input as InputState).field.content.text.value.length > 0) {
          (receiver as BooleanHolder).value = false
        }
        Unit
      }
      else -> {
        // The number is narrowed to Long before the wrapped function is called.
        val value = (input as Number).toLong()
        ((receiver as Lambda<*>) as (Long) -> Any?).invoke(value)
      }
    }
  }
}
