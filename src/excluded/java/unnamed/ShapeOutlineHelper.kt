/*
 * Sets an Android Outline from a path, accepting only a FrameworkPath, whose native path goes to
 * setPath; any other Path2 throws UnsupportedOperationException.
 */
package unnamed

import android.graphics.Outline

object ShapeOutlineHelper {
    fun setOutlinePath(outline: Outline, path: Path2) {
        if (path is FrameworkPath) {
            outline.setPath(path.nativePath)
        } else {
            throw UnsupportedOperationException(
                "Unable to obtain android.graphics.Path"
            )
        }
    }
}
