/*
 * Groups a background with enabled and disabled text and icon colors.
 */
package unnamed

data class ContextMenuColors(
    val backgroundColor: MO,
    val textColor: MO,
    val iconColor: MO,
    val disabledTextColor: MO,
    val disabledIconColor: MO
)
