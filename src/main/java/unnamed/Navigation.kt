// Written from its reader, OrderStateReducer4 (the profile's phone change): the moves its branches take. Back marks
// the phone input valid again; Close and Retry clear it. Nothing sends them.
package unnamed

/** Moves of the profile's phone change, as its reducer takes them. */
sealed class Navigation : ResultSource4 {
    data object Back : Navigation()

    data object Close : Navigation()

    data object Retry : Navigation()
}
