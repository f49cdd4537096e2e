package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.Offer
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.wheely.R
import unnamed.Places.GeoPoint

/**
 * Every event carries the OrderContext it belongs to.
 */
sealed class CheckoutEvent : TextStyleSource {
  data class OpenParameters(override val context: OrderContext) : CheckoutEvent()

  data class OpenPaymentMethod(
    val phoneNumber: PhoneNumber?, override val context: OrderContext
  ) : CheckoutEvent(), Marker0 {
    /**
     * Hashes the same two fields the generated equals compares, so equal events still hash alike.
     */
    override fun hashCode(): Int = context.hashCode() * 31 + (phoneNumber?.hashCode() ?: 0)

    /**
     * Prints only the class name, so the phone number never shows up in the string form.
     */
    override fun toString(): String = Constrains.className(OpenPaymentMethod::class)
  }

  data class SetLoading(override val context: OrderContext) : CheckoutEvent()

  data class AddCardSuccess(
    override val context: OrderContext, override val extendedUser: ExtendedUser
  ): CheckoutEvent(), ExtendedUserHolder, HasFailureInfo

  data class Update(
    override val context: OrderContext,
    val pickup: GeoPoint?,
    val deliverTo: GeoPoint,
    val time: DateTime?,
    val offer: Offer
  ) : CheckoutEvent()

  data class ShowGenericError(
    override val context: OrderContext,
    val error: WheelyApiError
  ): CheckoutEvent(), TransitionHolder {
    /**
     * Built once per event from the error; no second argument is passed.
     */
    override val transition: Transition = Analytics2.ErrorEvent(error, null)
  }

  data class ShowNoCoverageError(
    override val context: OrderContext
  ): CheckoutEvent(), TransitionHolder {
    /**
     * The action button navigates back to route point selection with forward = false; cancel only
     * discards the dialog.
     */
    override val transition: Transition = Analytics2.ShowDialog(
      message = Message(
          title = Strings2.Normal(R.string.delivery_error_not_available_title),
        message = Strings2.Normal(R.string.delivery_error_not_available_message),
      ),
      actionButton = Button(text = R.string.location_picker_choose_another_address, trigger = DialogButtonTrigger.Navigate(
          context, RoutePointsEvent.OtherRoutePoints(forward = false)
      )),
      cancelButton = Button(text = R.string.button_cancel, trigger = DiscardTrigger())
    )
  }

  data class ShowOutOfStockError(
    override val context: OrderContext
  ): CheckoutEvent(), TransitionHolder {
    /**
     * Unlike the no-coverage dialog, this one offers no action, only a close button.
     */
    override val transition: Transition = Analytics2.ShowDialog(
    message = Message(
        title = Strings2.Normal(R.string.delivery_error_out_of_stock_title),
      message = Strings2.Normal(R.string.delivery_error_out_of_stock_message),
    ),
    cancelButton = Button(text = R.string.button_close, trigger = DiscardTrigger())
  )
  }

  data class OpenContactPicker(override val context: OrderContext) : CheckoutEvent()

  data class DeliveryNotesDone(override val context: OrderContext) : CheckoutEvent(), Marker1, Marker0

  data class ClearDeliveryNotes(override val context: OrderContext) : CheckoutEvent(), Marker0

  data class ClearRecipient(override val context: OrderContext) : CheckoutEvent(), Marker0
}
