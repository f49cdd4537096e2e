/*
 * Each dispatch call stores the fixed session id in the entry buffer under the session-id
 * attribute key.
 */
package unnamed

public class SessionIdDispatcher(val sessionId: String) : ShutdownableDispatcher {

    override fun dispatch(context: ExecutionContext, entries: LogEntryBuffer) {
        entries.put(AttributeKeys.SESSION_ID_KEY, sessionId)
    }
}
