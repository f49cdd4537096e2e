// Written from its callers: CommentFactory.createWebViewAction (the legal and support links),
// ActionReducer7 and ActionHandler10 (which read ShowWebView's fields). Only ShowWebView so far:
// the other members its pending callers name (OpenComment, ContactSupport, ...) are still to come.
package unnamed

/** The actions a screen sends to open something for the user: a web page, a sheet, a picker. */
sealed interface UiAction : Action {

    /**
     * Opens url in the app's web view under title. context is the support topic the page belongs
     * to (what analytics reports it under), shareAction what its share button sends,
     * buttonViewModel a button under the page; authenticate sends the user's authorization with
     * the request.
     */
    data class ShowWebView(
        val context: SupportTopic2?,
        val shareAction: Action?,
        val buttonViewModel: ButtonModel?,
        val title: String?,
        val url: String,
        val authenticate: Boolean,
        val showShareButton: Boolean,
    ) : UiAction
}
