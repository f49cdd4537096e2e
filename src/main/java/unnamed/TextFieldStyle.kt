/*
 * Immutable style flags plus optional fallback, leading and trailing styles.
 */
package unnamed

class TextFieldStyle(
    val visible: Boolean = true,
    val focused: Boolean = true,
    val pressed: Boolean = false,
    val hovered: Boolean = false,
    val dragged: Boolean = false,
    val fallback: TextFieldStyle? = null,
    val clipped: Boolean = true,
    val leading: TextFieldStyle? = fallback,
    val trailing: TextFieldStyle? = fallback,
    val animated: Boolean = false
) {
    companion object {
        /**
         * DEFAULT is exposed to Java as a static field. It turns off visible and focused and falls
         * back to an all-default style, which also becomes its leading and trailing style.
         */
        @JvmField
        val DEFAULT = TextFieldStyle(
            visible = false,
            focused = false,
            fallback = TextFieldStyle()
        )
    }
}
