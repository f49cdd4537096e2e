package unnamed

/**
 * Utility object for creating actions and data objects used in comment handling.
 *
 * This object provides factory methods to create various configurations and actions
 * required for managing and interacting with comments in an application. Its comment part,
 * createCommentContext, stands beside it in CommentContextFactory.kt.
 */
object CommentFactory {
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
        shareInfo: Action? = null,
        displayShare: Boolean = true,
        actionButton: SupportTopic2? = null,
        showLoader: Boolean = true
    ): UiAction.ShowWebView = UiAction.ShowWebView(actionButton, shareInfo, null, title, url, displayShare, showLoader)
}
