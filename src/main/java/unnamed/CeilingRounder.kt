/*
 * Rounds a float up to the next whole number and returns it as an Int.
 */
package unnamed

import kotlin.math.ceil

object CeilingRounder {
    fun roundUp(value: Float): Int {
        return Math.round(ceil(value))
    }
}
