package unnamed

class ConfirmationActionHandler(private val receiver: BottomSheetSeeAllView) : Function1<OrderState.BookingState, Unit> {
  /**
   * Builds the passenger cell from the pickup-time action. The value is null, so the label carries
   * the action text.
   */
  override fun invoke(state: OrderState.BookingState) {
    val pickupTimeAction =
      receiver.pickupTimePresenter.createAction(state.passenger)
    val gotoScreen = pickupTimeAction.gotoScreen
    val showBankCardSelector = pickupTimeAction.showBankCardSelector
    val text = pickupTimeAction.text
    receiver.bindOption(
      cell = receiver.passengerCell,
      label = text,
      value = null,
      gotoScreen = gotoScreen,
      showBankCardSelector = showBankCardSelector,
    )
  }
}
