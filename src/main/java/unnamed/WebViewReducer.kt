// Written from its callers: WebViewBottomSheetModal (built per sheet, handed to its WebViewSubscriber).
package unnamed

/**
 * The web view sheet's middleware over the app store's WebViewEvent actions. No file of the first commit names a
 * WebViewEvent kind it takes, so every such action goes on to the reducer.
 */
internal class WebViewReducer : ReduxComponent<WebViewEvent, AppState>() {
    override fun isRelevant(action: WebViewEvent, state: AppState): Boolean = false
}
