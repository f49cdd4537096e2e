/*
 * A mode of 0 gives the anchored drag offset's fraction between two anchors; any other mode
 * cancels the target.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import kotlin.math.abs

class FractionLambda(val mode: Int, val target:Any) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = when (mode){
        0 -> {
            (target as AnchoredDragScope).run {
                val fromPx = this.density.toPx(this.from.value)
                val range = this.density.toPx(this.to.value) - fromPx
                val abs = abs(range)
                val isNan = abs.isNaN()
                // (offset−from)/(to−from) snaps to 0 or 1 near the ends, so from 0, to 200, offset
                // 50 gives 0.25; a NaN or tiny span gives 1.
                if (!isNan && abs > 1.0E-6f) {
                    val fraction = (this.offset - fromPx) / range
                    if (fraction < 1.0E-6f) 0.0f else if (fraction > 0.999999f) 1.0f else fraction
                } else 1.0f
            }
        }
        else -> { (target as Cancellable).cancel() }
    }
}
