/*
 * Subclasses the platform EdgeEffect and sets pullDistance back to zero before each pull, release
 * or absorb is handed to the platform implementation. The class itself never sets pullDistance to
 * any value other than zero.
 */
package unnamed

import android.widget.EdgeEffect

class StretchEdgeEffect protected constructor() : EdgeEffect(null) {
    var pullDistance = 0F

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0F
        super.onAbsorb(velocity)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0F
        super.onPull(deltaDistance, displacement)
    }

    override fun onRelease() {
        pullDistance = 0F
        super.onRelease()
    }

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0F
        super.onPull(deltaDistance)
    }
}
