package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Shape whose outline is the closed path built by [drawer].
 */
class DrawnShape(
    private val drawer: Path.(size: Size, layoutDirection: LayoutDirection) -> Unit,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // A new path is made on every call, so drawer always starts from an empty path.
        val path = Path()
        path.drawer(size, layoutDirection)
        // The path is always closed here, so drawer does not need to close it.
        path.close()
        return Outline.Generic(path)
    }

    /**
     * Equality is by identity of the drawer lambda. Two shapes built from separately created but
     * identical lambdas are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return (other as? DrawnShape)?.drawer === drawer
    }

    override fun hashCode(): Int {
        return drawer.hashCode()
    }
}
