package unnamed

/** The main activity was opened (or reopened) with an intent that asks for target. */
data class DeepLinkEvent(val target: IntentTarget)
