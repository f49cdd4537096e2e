package unnamed

import kotlinx.serialization.Serializable

/**
 * The support chat channel. No caller reads its fields.
 * Written from its callers (GetSupportChannelsResponse): no file of the first commit holds it.
 */
@Serializable
class IntercomChat
