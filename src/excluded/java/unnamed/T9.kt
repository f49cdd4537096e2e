/*
 * Sets a view's pointer icon from an icon type: platform icons clear it to null, system icons look
 * up their type, and anything else uses system icon 1000.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconApplier {

    fun applyPointerIcon(view: View, iconType: PointerIconType?) {
        val icon: PointerIcon? = when (iconType) {
            is PlatformPointerIcon -> null
            is SystemPointerIcon -> PointerIcon.getSystemIcon(view.context, iconType.type)
            else -> PointerIcon.getSystemIcon(view.context, 1000) // arrow
        }

        // Assigns only when the icon differs.
        if (view.pointerIcon != icon) {
            view.pointerIcon = icon
        }
    }
}
