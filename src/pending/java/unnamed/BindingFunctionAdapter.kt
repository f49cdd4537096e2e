/*
 * Holds a receiver screen and pushes each incoming state into it when invoked. The postcode branch
 * rewrites the input text, then the cursor, then the error text. The web branch first configures
 * the action button, then builds request headers and loads the parsed URL.
 */
package unnamed

import android.view.View
import com.ixratia.commons.auth.model.AuthenticationToken

/**
 * Renders a state on one of two screens; [kind] 0 is the postcode input, any other value the web page.
 */
class BindingFunctionAdapter(
    private val receiver: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as PostcodeInputState
                val inputView = (receiver as AddCardScreen).binding.inputView
                inputView.input.setTextSuppressingWatchers(state.postcode, true)
                // The selection is applied after the text is replaced, because it must fall within
                // the new text's length.
                inputView.input.setSelection(state.selection)
                bindInputError(inputView, state.error, InputErrorText.Postcode)
            }
            else -> {
                val page = value as WebPageState
                val screen = receiver as WebPageScreen
                val button = page.button
                val actionButton = screen.actionButton
                // When the page has no button, the old title and listener are left as they were;
                // only the visibility below hides the button.
                if (button != null) {
                    actionButton.title = button.title
                    actionButton.setOnClickListener(ActionClickListener(screen, button, 4))
                    actionButton.showIcon = false
                    // appliedValue changes only when a button is present; otherwise it keeps its
                    // earlier value.
                    screen.appliedValue = screen.withButtonValue
                }
                actionButton.visibility = if (page.button != null) View.VISIBLE else View.GONE
                val parsedUrl = parseUrl(page.url)
                // If parseUrl returns null, nothing is loaded, and neither currentHost nor the
                // container's visibility is changed.
                if (parsedUrl != null) {
                    screen.currentHost = parsedUrl.host
                    screen.webContainer.visibility = View.VISIBLE
                    val webView = screen.webView
                    val resources = webView.resources
                    // DPR is the density's string form, so a density of 2.0 sends "2.0".
                    val headers = mutableMapOf(
                        Pair("Accept-Language", acceptLanguage(resources)),
                        Pair("DPR", resources.displayMetrics.density.toString()),
                    )
                    val token: AuthenticationToken? = screen.tokenStorage.token
                    // Authorization is added only when a token is stored; otherwise the page loads
                    // without it.
                    if (token != null) {
                        headers["Authorization"] = "Bearer " + token.access_token
                    }
                    webView.loadUrl(parsedUrl.url, headers)
                }
            }
        }
    }
}
