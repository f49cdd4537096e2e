/*
 * Reports whether the range's current offset is above zero, reading the offset again on each
 * invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PositiveCheck(private val thresholds: ScrollRange) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        val invoke = thresholds.offset.currentValue()
        return invoke > 0f
    }
}
