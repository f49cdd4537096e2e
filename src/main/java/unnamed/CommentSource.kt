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

    /**
     * Written from its caller, CellBinder (the return trip's comment, from NONE and the trip's new pickup). Guess: a
     * pickup picked from the passenger's favorites brings the favorite's saved comment when the booking has none;
     * any other source stands as it is.
     */
    object CommentResolver {
        fun resolve(source: CommentSource, pickup: SearchOrigin): CommentSource {
            val saved = (pickup as? SearchOrigin.FromFavoriteOrigin)?.descendantFavorite?.comment
            return if (source == NONE && !saved.isNullOrBlank()) AutoComment(FullComment.from(saved)) else source
        }
    }
}
