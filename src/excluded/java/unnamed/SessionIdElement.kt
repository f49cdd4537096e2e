/*
 * Writes a fixed session id under SESSION_ID_KEY onto each span passed in; restoring does nothing,
 * and it reports itself stateful and not skippable.
 */
package unnamed

class SessionIdElement(val sessionId: String) : SpanHandler {
    override fun restoreSession(mi: SpanData2) {}
    override fun isStateful(): Boolean {
        return true
    }

    override fun appendSessionId(parentContext: ExecutionContext, mi: SpanData2) {
        mi.setAttribute(SESSION_ID_KEY, sessionId)
    }

    override fun isSkippable(): Boolean {
        return false
    }
}
