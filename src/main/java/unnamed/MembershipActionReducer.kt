/*
 * On home attach, on resume, or on a promo redeemed as membership, dispatches Loading and then
 * fetches membership details. Each result from the interactor is dispatched as it arrives.
 */
package unnamed

class MembershipActionReducer(
  val interactor: MembershipDetailsInteractor
) : ReduxComponent<Action, AppState>() {

  override fun isRelevant(action: Action, state: AppState): Boolean {
    when {
      action is HomeEvent.NotifyHomeAttached -> {
        dispatch(MembershipDetailsLoad.Loading)
        interactor.fetchMembershipDetails { dispatch(it) }
      }
      action is MembershipActions.Resumed -> {
        dispatch(MembershipDetailsLoad.Loading)
        interactor.fetchMembershipDetails { dispatch(it) }
      }
      action is ApiResult.PromoRedeemed -> {
        if (action.promo.isMembershipRedeem)
        {
          dispatch(MembershipDetailsLoad.Loading)
          interactor.fetchMembershipDetails { dispatch(it) }
        }
      }
    }
    // Always returns false; these actions only trigger the side effects above.
    return false
  }
}
