/*
 * Carries a session identifier, compared by value as a data class.
 */
package unnamed

data class SessionResult(val sessionId: String)
