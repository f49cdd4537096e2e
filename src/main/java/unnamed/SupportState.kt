/*
 * Support UI state; the defaults mean nothing unread, no bottom sheet and the chat closed.
 */
package unnamed

data class SupportState(
    val unreadCount: Int = 0,
    val bottomSheetState: SupportBottomSheetState? = null,
    val chatIsOpen: Boolean = false,
)
