package unnamed

import android.graphics.Color

/** The status bar the app's screens start with: transparent, with dark icons over light content. */
object StatusBarDefaults {
    const val color: Int = Color.TRANSPARENT
    const val lightIcons: Boolean = false
}
