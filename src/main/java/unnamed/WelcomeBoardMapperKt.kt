/*
 * Builds a WelcomeBoard from pickup details by first picking a trip kind, then its sign text; when
 * no trip kind matches, the result is null.
 */
package unnamed

import com.ixratia.app.obj.PickupDetails

fun PickupDetails.toWelcomeBoard(): WelcomeBoard? {
    var welcomeBoard: WelcomeBoard? = null
    // A welcome board without any transport details is treated as a flight without a number
    val trip: WelcomeBoardTrip? = if (welcome_board == true && !welcome_board_text.isNullOrEmpty() &&
        flight_number == null && train_number == null && origin == null && arrival_time == null &&
        carriage_number == null
    ) {
        WelcomeBoardTrip.Flight(null)
    } else if (flight_number != null) {
        WelcomeBoardTrip.Flight(flight_number)
    } else if (origin != null && arrival_time != null) {
        WelcomeBoardTrip.Transport(WelcomeBoardTransport.WelcomeBoardFlight(origin, arrival_time))
    } else if (train_number != null && carriage_number != null) {
        WelcomeBoardTrip.Transport(WelcomeBoardTransport.WelcomeBoardServiceInfo(train_number, carriage_number))
    } else {
        null
    }

    if (trip != null) {
        val board = welcome_board?.takeIf { it }
        val text = welcome_board_text?.takeIf { it.isNotEmpty() }
        // Custom text needs welcome_board true and non-empty text; any other trip, such as a
        // flight number with welcome_board false, gets Default text.
        if (board != null && text != null) {
            welcomeBoard = WelcomeBoard(trip, WelcomeBoardText.Custom(text))
        }
        if (welcomeBoard == null) {
            welcomeBoard = WelcomeBoard(trip, WelcomeBoardText.Default)
        }
    }
    return welcomeBoard
}
