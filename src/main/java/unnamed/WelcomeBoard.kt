// Written from its callers: WelcomeBoardMapperKt (PickupDetails.toWelcomeBoard builds a WelcomeBoard of a trip, the
// flight or the train the chauffeur meets, and a text: the passenger's own or the default one) and
// RideDetailsStateMapper (a past ride's meeting point shows for a custom text or a sign; the meet-and-greet cell
// shows boardText).
package unnamed

import android.content.Context
import com.ixratia.wheely.R

/** How the chauffeur meets the passenger at pickup: where they arrive from ([meetAt]) and the name board ([board]). */
data class WelcomeBoard(val meetAt: WelcomeBoardTrip, val board: WelcomeBoardText)

/** What the passenger arrives by. */
sealed interface WelcomeBoardTrip {
    /** A flight, its number when known. */
    data class Flight(val number: String?) : WelcomeBoardTrip

    /** Another transport, told by its details. */
    data class Transport(val transport: WelcomeBoardTransport) : WelcomeBoardTrip

    /** A meeting at a sign (RideDetailsStateMapper tests for it; no file builds it yet). */
    data object Sign : WelcomeBoardTrip
}

/** The details of a transport the passenger arrives by. */
sealed interface WelcomeBoardTransport {
    /** Where the passenger flies in from and when they land. */
    data class WelcomeBoardFlight(val origin: String, val arrivalTime: String) : WelcomeBoardTransport

    /** The train and carriage of a passenger arriving by rail. */
    data class WelcomeBoardServiceInfo(val trainNumber: String, val carriageNumber: String) : WelcomeBoardTransport
}

/** The name board's text. */
sealed interface WelcomeBoardText {
    /** The passenger's own text. */
    data class Custom(val text: String) : WelcomeBoardText

    /** The default board. */
    data object Default : WelcomeBoardText
}

/**
 * The meet-and-greet cell's text of a ride's details: a custom board shows its text, any other board the "name board
 * present" text (RideDetailsStateMapper shows the "name board absent" text for a ride with none).
 */
fun boardText(context: Context, welcomeBoard: WelcomeBoard): String = when (val board = welcomeBoard.board) {
    is WelcomeBoardText.Custom -> board.text
    WelcomeBoardText.Default -> context.getString(R.string.prebook_details_name_board_present)
}
