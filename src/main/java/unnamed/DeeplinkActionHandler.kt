/*
 * Handles deep-link actions: link data goes to DeeplinkRouter along with the current state, while
 * plain URLs are dispatched for sharing once one pattern group has been cut out.
 */
package unnamed

public class DeeplinkActionHandler : ReduxComponent<DeepLinkActions, AppState>() {
    override fun isRelevant(action: DeepLinkActions, taskState: AppState): Boolean {
        when (action) {
            is DeepLinkActions.DeepLink -> DeeplinkRouter.handleDeeplink(action.deeplink, taskState);
            is DeepLinkActions.Url -> {
                var url = action.url
                val match = DeepLinkResolver.mobileExplorePattern.find(url)
                if (match != null) {
                    // cut the first captured group out of the url
                    val group = requireNotNull(match.groups[1])
                    url = url.removeRange(group.range)
                }
                dispatch(DeepLinkAction.ShareText(url, null, false))
            }
        };
        // Returns false for every action once its side effect has run.
        return false
    }
}
