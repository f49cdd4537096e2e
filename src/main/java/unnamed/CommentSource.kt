package unnamed

/**
 * The comment of a booking. A new booking has none; one rebooked from an order or opened by a link
 * gets that order's comment, and one the passenger types is a manual comment (which may be blank).
 * Written from its callers.
 */
sealed interface CommentSource {

    data object NONE : CommentSource

    data class AutoComment(val comment: FullComment) : CommentSource

    data class ManualComment(val comment: String?) : CommentSource
}
