/*
 * Builds a 4x4 matrix that maps view points to window coordinates, reusing one Matrix and one
 * location array across calls.
 */
package unnamed

import android.graphics.Matrix
import android.view.View

class ViewPointMapper {
    val matrix: Matrix = Matrix()
    val location: IntArray = IntArray(2)

    fun transformToWindow(view: View, destination: FloatArray) {
        var rootView: View? = view
        matrix.reset()
        rootView?.transformMatrixToGlobal(matrix)
        rootView = view
        var parent = rootView!!.parent
        while (parent is View) {
            rootView = parent
            parent = rootView!!.parent
        }
        val positions = location
        rootView!!.getLocationOnScreen(positions)
        val screenX = positions[0]
        val screenY = positions[1]
        rootView.getLocationInWindow(positions)
        // transformMatrixToGlobal maps to screen space, and this shift moves the result into
        // window space. For example, a window location of (0,0) and a screen location of (0,48)
        // shift by (0,-48).
        matrix.postTranslate((positions[0] - screenX).toFloat(), (positions[1] - screenY).toFloat())
        MatrixConversions.toMatrix4x4(matrix, destination)
    }
}
