package unnamed

import android.graphics.Matrix

/**
 * Caches the 4x4 values that transform produces, plus their inverse. Call invalidate whenever the
 * input value changes.
 */
class TransformCache<T>(val transform: (value: T, matrix: Matrix) -> Unit) {
    private var matrix: Matrix? = null

    private var invertible = true
    private var dirtyForward = true
    private var dirtyInverse = true

    private var forwardValues: FloatArray? = null
    private var inverseValues: FloatArray? = null

    private var previousMatrix: Matrix? = null

    fun invalidate() {
        dirtyForward = true
        dirtyInverse = true
    }

    fun getInverseValues(value: T): FloatArray? {
        var result = inverseValues ?: MatrixFactory.create().also { inverseValues = it }
        if (dirtyInverse) {
            // The inverse is rebuilt from the forward values, which are refreshed first if they
            // are dirty.
            invertible = invertMatrix(getForwardValues(value), result)
            dirtyInverse = false
        }

        // Null means the matrix is singular; the stale array is kept but not returned.
        return if (invertible) result else null
    }

    fun getForwardValues(value: T): FloatArray {
        var result = forwardValues ?: MatrixFactory.create().also { forwardValues = it }
        if (dirtyForward) {
            val forward = matrix ?: Matrix().also { matrix = it }
            transform(value, forward)

            // Only recalculate the FloatArray if the current values differ from
            // the outputs of the previous transform
            if (previousMatrix == null || forward != previousMatrix) {
                forward.toMatrix4x4(result)

                // Swap current and previously used Matrix objects for equality checks
                // for the next invocation
                matrix = previousMatrix
                previousMatrix = forward
            }
            dirtyForward = false
        }
        return result
    }


}
