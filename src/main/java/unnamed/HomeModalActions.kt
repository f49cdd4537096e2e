// Written from its callers: ConversationReducer (the home screen's modal), SwitchRunnable's default case
// (StateResetter, pending: it logs "ResetStateToRoot activated" and dispatches it) and ClickDispatcher7 case 1
// (PayDebtNotifySheet: its pay button sends ActionEvents.RunAction(doAfterSuccess), this Dispatch),
// VisibilityReducer (the membership details' loading), MembershipActionReducer and MembershipDetailsInteractor (which
// send the load). No file of the first commit holds them.
package unnamed

/** Brings the home screen back to its root: every modal closes except the pay-debt notice. */
data object ResetStateToRoot : ContinuationHelper, Action2

/** The pay-debt notice's navigation. */
sealed class ScreenNavigation : ContinuationHelper, Action2 {
    /** Opens the pay-debt sheet; action is dispatched once the debt is paid. */
    data class Dispatch(val action: Action?) : ScreenNavigation()

    /** Closes the modal. */
    data object Back : ScreenNavigation()
}

/** The membership details modal's load: in progress while Loading, until Finished (with the details) or Cancelled (failed). */
sealed class MembershipDetailsLoad : RideStatusSource, Action2 {
    data object Loading : MembershipDetailsLoad()

    data class Finished(val details: com.ixratia.app.obj.MembershipDetails) : MembershipDetailsLoad()

    data object Cancelled : MembershipDetailsLoad()
}
