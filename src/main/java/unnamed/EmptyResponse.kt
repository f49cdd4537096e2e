package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of calls whose body carries nothing the app reads ("{}"). Written from its callers.
 */
@Serializable
class EmptyResponse
