package unnamed

import unnamed.CommonUtils.Companion.displayName

/** Actions of the comments input; the bottom-sheet slice reduces them into the draft (CommentsReducer). */
sealed class CommentsAction2 : ScreenAction, HasAnalyticsString {

    override fun toString(): String = this::class.displayName()

    /**
     * New comment text is entered.
     */
    data class Text(val text: String) : CommentsAction2() {
        // Prints only the class name, so the entered text never appears in toString output.
        override fun toString(): String = Text::class.displayName()
    }

    /**
     * Recent comments are loaded.
     */
    data class RecentCommentsLoaded(val recentComments: List<RecentComment>) : CommentsAction2() {
        /**
         * Prints only the list size, for example RecentCommentsLoaded(recentComments.size=3),
         * never the comments themselves.
         */
        override fun toString(): String =
            RecentCommentsLoaded::class.displayName() + "(recentComments.size=" + recentComments.size + ")"
    }

    /**
     * A recent comment is selected.
     */
    data class RecentSelected(val comment: String, val commentId: String?) : CommentsAction2(), SelectedAction, CommentsAction

    /**
     * A recent comment is to be deleted.
     */
    data class DeleteRecent(val id: String) : CommentsAction2(), RecentDeleted, RecentCommentsAction
}
