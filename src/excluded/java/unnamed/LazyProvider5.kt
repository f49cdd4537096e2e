/*
 * Zero-argument provider chosen by type. 0 wraps the held function in CallbackWrapper. 1 keeps the
 * back-stack entries whose navigator is "composable". Any other type returns the Context's assets.
 */
package unnamed

import android.content.Context

public class LazyProvider5(
    private val type: Int,
    private val instance: Any,
) : () -> Any? {
    override public fun invoke(): Any? {
        return when (type) {
            0 -> CallbackWrapper((instance as MutableValue<*>).value as Function1<Any, Any?>)
            1 -> ((instance as MutableValue<*>).value as List<*>)
                .filter { (it as BackStackEntry).destination.navigatorName == "composable" }
            else -> (instance as Context).assets
        }
    }
}
