/*
 * Pairs session data with application info; equality compares only those two fields, while the
 * hash and text also fold in the fixed SESSION_START event type.
 */
package unnamed

class SessionEvent(
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo2
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SessionEvent -> false
        sessionData != other.sessionData -> false
        applicationInfo != other.applicationInfo -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = EventType.SESSION_START.hashCode()
        result = result * 31 + sessionData.hashCode()
        return result * 31 + applicationInfo.hashCode()
    }

    override fun toString() = "SessionEvent(eventType=${EventType.SESSION_START}, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}
