package unnamed

/**
 * Utility object for creating actions and data objects used in comment handling.
 *
 * This object provides factory methods to create various configurations and actions
 * required for managing and interacting with comments in an application.
 */
object CommentFactory {
    /**
     * Creates an `OpenComment` object that represents actions related to managing a comment
     * within the context of an input configuration and comment details.
     *
     * @param commentContext Configuration data for inputting or modifying a comment.
     * @param context Optional details about a full comment.
     * @param tip Optional details about the tip amount related to the comment.
     *             Defaults to null if not provided.
     * @param commentSource Source that provides tracking or categorization for the action.
     * @param commentType Type of reference associated with the comment action.
     *              Defaults to `ReferenceType.CommentType`.
     * @return An instance of `OpenComment` representing the comment-related actions.
     */
    fun createCommentContext(
        commentContext: CommentInputConfig,
        context: FullComment?,
        tip: GratitudeState? = null,
        commentSource: OrderTag,
        commentType: ReferenceKind = ReferenceType.CommentType
    ): OpenComment = OpenComment(commentContext, commentContext.rideContext, context, tip, commentSource, commentType)

    /**
     * Creates a `ShowWebView` instance with the specified configuration parameters.
     *
     * @param title The title to display for the web view. Defaults to `null`.
     * @param url The URL of the web page to be displayed in the web view.
     * @param shareInfo Information for sharing via the web view. Defaults to `null`.
     * @param displayShare Share display flag. Defaults to `true`.
     * @param actionButton A `SupportTopic2` instance configuring the primary action button. Defaults to `null`.
     * @param showLoader Loader flag. Defaults to `true`.
     * @return A `ShowWebView` instance configured with the provided parameters.
     */
    fun createWebViewAction(
        title: String? = null,
        url: String,
        shareInfo: ShareReceipt? = null,
        displayShare: Boolean = true,
        actionButton: SupportTopic2? = null,
        showLoader: Boolean = true
    ): ShowWebView = ShowWebView(actionButton, shareInfo, null, title, url, displayShare, showLoader)
}
