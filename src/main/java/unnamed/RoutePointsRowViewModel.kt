/*
 * Data for one route-points row; only title and color are required, the rest defaults to absent,
 * hidden or empty.
 */
package unnamed

data class RoutePointsRowViewModel(
    val title: String,
    val titleTextColor: Int,
    val subtitle: String? = null,
    val isAddButtonVisible: Boolean = false,
    val durationText: String = "",
)
