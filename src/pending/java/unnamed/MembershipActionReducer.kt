package unnamed

class MembershipActionReducer(
  val interactor: DisplayCoordinator
) : Reducer<AppAction, AppState>() {

  /**
   * Always returns false, even for actions that triggered a reload.
   */
  override fun handle(action: AppAction, state: AppState): Boolean {
    when {
      action is HomeEvent.NotifyHomeAttached -> {
        dispatch(MembershipsViewAction.Loading)
        interactor.redeemIfRequiredValidate { dispatch(it) }
      }
      action is MembershipRedeemedEvent.HomeActivityFinish -> {
        dispatch(MembershipsViewAction.Loading)
        interactor.redeemIfRequiredValidate { dispatch(it) }
      }
      action is MembershipActionCreator.SourceChanged -> {
        // Source changes reload only for membership-redeem sources. All other actions are ignored.
        if (action.source.isMembershipRedeem)
        {
          dispatch(MembershipsViewAction.Loading)
          interactor.redeemIfRequiredValidate { dispatch(it) }
        }
      }
    }
    return false
  }
}
