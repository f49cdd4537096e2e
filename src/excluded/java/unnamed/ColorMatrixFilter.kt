/*
 * Wraps an Android ColorFilter and exposes its color matrix as a float array, read from a
 * ColorMatrixColorFilter on first request and then kept in cachedMatrix. Equality compares matrix
 * contents and hashCode hashes the same array, so both go through getColorMatrix. toString only
 * looks at the cache and never triggers a read.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.ColorMatrixColorFilter

internal class ColorMatrixFilter(
    colorFilter: ColorFilter,
) : ColorFilterWrapper(
    colorFilter
) {

    /**
     * Stays null until getColorMatrix succeeds once; a failed read caches nothing, so every later
     * call tries again.
     */
    private var cachedMatrix: FloatArray? = null

    fun getColorMatrix(): FloatArray {
        // The matrix values are read from the Android filter once and then cached.
        return cachedMatrix ?: run {
            val androidColorFilter = colorFilter
            if (androidColorFilter is ColorMatrixColorFilter) {
                val colorMatrix = ColorMatrixHelper.toColorMatrixArray(androidColorFilter)
                cachedMatrix = colorMatrix
                colorMatrix
            } else {
                throw IllegalArgumentException(
                    "Unable to obtain ColorMatrix from Android ColorMatrixColorFilter. " +
                            "This method was invoked on an unsupported Android version"
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ColorMatrixFilter) return false

        if (!getColorMatrix().contentEquals(other.getColorMatrix())) return false
        return true
    }

    override fun hashCode(): Int {
        return try {
            getColorMatrix().contentHashCode()
        } catch (e: IllegalArgumentException) {
            // Filters whose matrix cannot be read all hash to 0.
            0
        }
    }

    override fun toString(): String {
        // Reads the cache directly, so this prints "null" until getColorMatrix has succeeded at
        // least once.
        val stringColorMatrix = if (cachedMatrix == null) {
            "null"
        } else {
            "ColorMatrix(" + "values=${cachedMatrix.contentToString()})"
        }
        return "ColorMatrixColorFilter(colorMatrix=$stringColorMatrix)"
    }
}
