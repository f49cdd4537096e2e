/*
 * Converts Path2 directions to Android Path directions and builds a NativePath from 0.
 */
package unnamed

import android.graphics.Path

fun Path2.Direction.toPathDirection(): Path.Direction {
    // There is no else branch, so the when covers every Path2.Direction constant.
    val direction = when (this) {
        Path2.Direction.CLOCKWISE -> Path.Direction.CW
        Path2.Direction.COUNTER_CLOCKWISE -> Path.Direction.CCW
    }

    return direction
}

fun createNativePath(): NativePath {
    return NativePath(0)
}
