// Written from its caller, ActiveRideReducer (the phone change's PIN step drops the automatic call's request time on
// each of these). No file of the first commit holds it; the phone change of the build places no automatic call, so
// nothing sends them yet.
package unnamed

/** How the automatic call that reads out the code ended. */
sealed interface CallAction : PinEntryAction {
    data object Ended : CallAction
    data object Declined : CallAction
    data object Dismissed : CallAction
}
