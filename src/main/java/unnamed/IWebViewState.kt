// Written from its callers: WebViewBottomSheetModal (its state, selected through toWebView), the pending
// ServicePickerView.toWebViewModalState (DispatchingFunction8 case 2); Action4.WebView is one.
package unnamed

/** What the web view sheet shows: the page at url (with the user's authorization when authenticate) and a button. */
interface IWebViewState {
    val url: String
    val authenticate: Boolean
    val buttonViewModel: ButtonModel?
}
