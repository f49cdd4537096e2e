/*
 * Pairs a pre-booking's meeting point with its welcome board.
 */
package unnamed

data class PreBookDetails(val meetAt: MeetingPoint, val welcomeBoard: WelcomeBoard)
