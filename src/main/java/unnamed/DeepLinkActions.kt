// Written from their callers: DeeplinkActionHandler (reads both), DeepLinkHandler (sends LaunchIntent for the intent
// the main activity was opened with), DestinationActionHandler (takes LaunchIntent; the first commit names it
// LaunchAction, a name its CompositeInvoker's image-load callback holds too).
package unnamed

/** What the app store's deep-link middleware takes: a link to open, or a web page's address to share. */
sealed class DeepLinkActions : Action2 {
    data class DeepLink(val deeplink: LinkData) : DeepLinkActions()
    data class Url(val url: String) : DeepLinkActions()
}

/** The main activity was opened (or reopened) with an intent asking for [launchData]. */
data class LaunchIntent(val launchData: IntentTarget) : Action2
