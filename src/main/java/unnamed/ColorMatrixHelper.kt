/*
 * Copies the filter's colour matrix into a new ColorMatrix and returns its 20 floats, the
 * row-major 4x5 matrix.
 */
package unnamed

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

object ColorMatrixHelper {
    fun colorMatrixColorFilterToColorMatrix(
        colorMatrixColorFilter: ColorMatrixColorFilter,
    ): FloatArray {
        val colorMatrix = ColorMatrix()
        colorMatrixColorFilter.getColorMatrix(colorMatrix)
        return colorMatrix.array
    }
}
