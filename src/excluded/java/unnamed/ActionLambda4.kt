/*
 * One callback object whose behavior is picked by kind: 0 taps the TapTarget only when it is
 * enabled, 1 stores a laid-out element's window position and size in a BoundsTracker and notifies
 * it, and any other value scrolls a ScrollScope by the current animated value of a holder. Every
 * branch returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// One class for three callbacks, chosen by [kind].
class ActionLambda4(val kind: Int, val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val tapTarget = target as TapTarget
                if (tapTarget.enabled) {
                    tapTarget.onTap()
                }
                return Unit
            }
            1 -> {
                val layoutCoordinates = (p1 as ReadyState).parent()!!
                val layout = layoutCoordinates.size()
                val windowPosition = layoutCoordinates.localToWindow(0L)
                // The window offset's x and y are each rounded to an int and packed into one
                // value, which is stored together with the size.
                val tmp2 = InteractionData(IntOffsetPacking.pack(Rounding.roundToInt(PackedOffset.getX(windowPosition)), Rounding.roundToInt(PackedOffset.getY(windowPosition))), layout)
                val boundsTracker = target as BoundsTracker
                val mutableState = boundsTracker.bounds
                mutableState.setValue(tmp2)
                boundsTracker.onBoundsChanged()
                return Unit
            }
            else -> {
                val animateScrollBy = ((target as AnimatedStateHost.Holder).animatedValue.value as Number).toFloat()
                (p1 as ScrollScope).scrollBy(animateScrollBy)
                return Unit
            }
        }
    }
}
