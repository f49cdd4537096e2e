package unnamed

/**
 * Action subtype that adds no members of its own.
 */
internal interface WebViewEvent : Action
