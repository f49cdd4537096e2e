package unnamed

/**
 * A TransitionMarker that exposes a token, null when none is present.
 */
internal interface SessionTokenProvider : TransitionMarker {
    val token: String?
}
