/*
 * Data-class screen state holding a name, a location, search origins with the selected one, a
 * route, a comment, flight and journey details, and a visibility flag.
 */
package unnamed

import com.ixratia.app.obj.LongJourney.LongJourneyKey

@Suppress("unused")
data class ScreenState4(

    val name: String?,

    val point: GeoPoint?,

    val items: List<SearchOrigin>?,

    val selectedItem: SearchOrigin?,

    val detail: ArrivalTime?,

    val route: RoutePoints,

    val comment: CommentSource,

    val status: ReferenceText?,

    val options: PassengerContact?,

    val filter: TravelItem?,

    val welcomeBoardState: AccessState,

    val extra: Flight?,

    val mode: LongJourneyKey?,

    val visible: Boolean

) {

    /**
     * Prints only the simple class name followed by empty parentheses, so no field values appear
     * in the string form.
     */
    override fun toString(): String {
        return getSimpleClassName(ScreenState4::class) + "()"
    }

}
