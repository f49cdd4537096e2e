package unnamed

import kotlinx.serialization.Serializable

/**
 * The body updating the preferences. No caller builds it.
 * Written from its callers (ApiService.updatePreferences): no file of the first commit holds it.
 */
@Serializable
class UpdatePreferencesBody
