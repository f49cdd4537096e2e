// Written from its caller, LambdaSwitch case 0 (the active ride sheet's binding), with only what it builds and reads.
// The first commit names it BookButtonState, its route RouteState and its main action ClickHandler11: three names the
// build's other classes hold (the book button's state, the vehicles' route state, a view's click handler).
package unnamed

/**
 * What the active ride sheet shows for one tracked order: the pickup, the route, the header's subtitle, the chauffeur,
 * the search for one (its elapsed time and steps), the meeting section and its hint, and the chat and main actions.
 */
data class ActiveRideInfo(
    @JvmField val pickup: LaterState?,
    @JvmField val route: Route,
    @JvmField val subtitle: String?,
    @JvmField val chauffeur: DriverViewModel?,
    @JvmField val searchElapsedMs: Long?,
    @JvmField val searchConfig: List<SearchConfig>?,
    @JvmField val showMeetingHint: Boolean,
    @JvmField val meetingInfo: MeetingInfo?,
    @JvmField val chatTitle: String,
    @JvmField val mainAction: MainAction,
    @JvmField val isSearching: Boolean,
) {
    /** The route cell: the drop-off (or the stops' count), none yet (the add-stop hint), or hidden. */
    sealed class Route {
        data class Address(@JvmField val title: String?, @JvmField val subtitle: String?) : Route()

        data object Empty : Route()

        data object Hidden : Route()
    }

    /** The main action's title and what a tap on it sends. */
    data class MainAction(@JvmField val title: String, @JvmField val action: Action)
}

/** The pickup cell (written from LambdaSwitch case 0): its title and subtitle, and whether the pickup can be moved. */
data class LaterState(@JvmField val title: String, @JvmField val subtitle: String?, @JvmField val adjustable: Boolean)

/**
 * The chauffeur part of the active ride (written from its makers, RideInfoMapper.toRideInfo, and its reader, LambdaSwitch
 * case 0, which names it ChauffeurInfo): the name, the rating, the photo's address, the car, the plate and the name
 * board's text.
 */
data class DriverViewModel(
    val driverName: String?,
    val driverRating: String?,
    val driverPhotoUrl: String?,
    val carName: String?,
    val plateNumber: String?,
    val welcomeBoardText: String?,
)
