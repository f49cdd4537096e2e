/*
 * Holds a session id, and equality and hashing compare only sessionId.
 */
package unnamed

internal data class FeatureModuleSession(val sessionId: Int)
