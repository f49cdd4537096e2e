/*
 * Immutable display data for one service tab, including its selection and access state.
 */
package unnamed

data class ServiceTabViewModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val selected: Boolean,
    val isNoAccess: Boolean,
    val minWidth: Int,
)
