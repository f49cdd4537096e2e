/*
 * Home preferences screen state: it starts out loading, with preferences null until a list is set.
 */
package unnamed

data class HomePreferencesState(
    val isLoading: Boolean = true,
    val isUpdating: Boolean = false,
    val preferences: List<Preference>? = null
) : State2
