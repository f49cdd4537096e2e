package unnamed

// ImageVector is Compose ui's.
import androidx.compose.ui.graphics.vector.ImageVector

object Settings2 {
    /**
     * A process-wide mutable holder that stays null until something assigns it.
     */
    var current: ImageVector? = null
}
