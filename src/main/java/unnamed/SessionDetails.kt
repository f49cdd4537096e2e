package unnamed

/**
 * Details of a session.
 *
 * @property sessionId Identifier of the current session.
 * @property firstSessionId Identifier of the first session.
 * @property sessionIndex Index of the session.
 * @property sessionStartTimestampUs Timestamp in microseconds when this session was started.
 */
public data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
) {
    /**
     * Gives exactly the text the generated data class toString would give, with all four
     * properties in declaration order.
     */
    override fun toString(): String {
        return "SessionDetails(sessionId=$sessionId, firstSessionId=$firstSessionId," +
                " sessionIndex=$sessionIndex, sessionStartTimestampUs=$sessionStartTimestampUs)"
    }
}
