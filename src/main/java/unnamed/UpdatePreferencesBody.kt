package unnamed

import kotlinx.serialization.Serializable

/**
 * The body updating the preferences: the whole list, the changed option selected
 * (SetFavoritePreferences). The field name is inferred.
 * Written from its callers (ApiService.updatePreferences): no file of the first commit holds it.
 */
@Serializable
class UpdatePreferencesBody(val preferences: List<Preference>)
