/*
 * Builds the 24dp close icon on first read of closeIcon and returns the cached instance after
 * that.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object CloseIcon {

    private var cachedCloseIcon: ImageVector? = null
    val closeIcon: ImageVector
        get() {
            val iconVectorValue = cachedCloseIcon
            if (iconVectorValue != null)
                return iconVectorValue
            // The 24 by 24 viewport matches the 24dp size, so one path unit is one dp.
            val value = ImageVector.Builder(
                "Filled.Close",
                24.dp,
                24.dp,
                24f,
                24f,
                autoMirror = false
            ).addPath(
                pathData = PathBuilder().apply {
                    // The twelve points trace the outline of two diagonal bars, each about 1.41
                    // units wide, crossing at (12, 12). close() seals the X shape.
                    moveTo(19f, 6.41f)
                    lineTo(17.59f, 5f)
                    lineTo(12f, 10.59f)
                    lineTo(6.41f, 5f)
                    lineTo(5f, 6.41f)
                    lineTo(10.59f, 12f)
                    lineTo(5f, 17.59f)
                    lineTo(6.41f, 19f)
                    lineTo(12f, 13.41f)
                    lineTo(17.59f, 19f)
                    lineTo(19f, 17.59f)
                    lineTo(13.41f, 12f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black)
            ).build()
            // Later reads return this same ImageVector without building it again.
            cachedCloseIcon = value
            return value
        }
}
