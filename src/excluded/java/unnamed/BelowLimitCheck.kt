/*
 * Reports whether the range's current offset lies strictly below its current limit, reading both
 * values again on each invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BelowLimitCheck(private val thresholds: ScrollRange) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        val invoke = thresholds.offset.currentValue()
        return invoke < thresholds.limit.currentValue()
    }
}
