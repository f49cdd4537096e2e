/*
 * Events of the checkout screen, each carrying the OrderContext it belongs to. The three error
 * variants implement StateGuard: each builds its ScreenEffect once at construction and returns
 * that same instance from createTransition. The no-coverage dialog routes its main button back to
 * route point selection, while the other dialog buttons dismiss.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.DeliveryServiceOffer
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.wheely.R
import unnamed.Place.GeoPoint

sealed class CheckoutEvent : TextStyleSource {
  data class OpenParameters(override val context: OrderContext) : CheckoutEvent()

  data class OpenPaymentMethod(
    val phoneNumber: PhoneNumber?, override val context: OrderContext
  ) : CheckoutEvent(), Marker0 {
    /**
     * Hashes the same two properties the data class compares in equals, so equal events still hash
     * equally.
     */
    override fun hashCode(): Int = context.hashCode() * 31 + (phoneNumber?.hashCode() ?: 0)

    /**
     * Only the class name is returned, so the phone number does not appear in string output.
     */
    override fun toString(): String = getSimpleClassName(OpenPaymentMethod::class)
  }

  data class SetLoading(override val context: OrderContext) : CheckoutEvent()

  data class AddCardSuccess(
    override val context: OrderContext, override val extendedUser: ExtendedUser
  ): CheckoutEvent(), ExtendedUserHolder, HasFailureInfo

  /**
   * Pickup and time may be null; deliverTo and offer are required.
   */
  data class Update(
    override val context: OrderContext,
    val pickup: GeoPoint?,
    val deliverTo: GeoPoint,
    val time: ArrivalTime?,
    val offer: DeliveryServiceOffer
  ) : CheckoutEvent()

  data class ShowGenericError(
    override val context: OrderContext,
    val error: WheelyApiError
  ): CheckoutEvent(), StateGuard {
    /**
     * Not a constructor property, so it is left out of equals and hashCode; it follows from error.
     */
    val transition: ScreenEffect = ScreenEffect.ShowApiError(error, null)

    override fun createTransition(): InterceptorKey = transition
  }

  data class ShowNoCoverageError(
    override val context: OrderContext
  ): CheckoutEvent(), StateGuard {
    /**
     * The action button navigates back to route point selection without a new empty cell; cancel
     * only discards the dialog.
     */
    val transition: ScreenEffect = ScreenEffect.ShowDialog(
      message = Message3(
          title = MessageText.Resource(R.string.delivery_error_not_available_title),
        message = MessageText.Resource(R.string.delivery_error_not_available_message),
      ),
      primaryButton = DialogButton(titleRes = R.string.location_picker_choose_another_address, action = CatalogRequested(
          context, RoutePointsEvent.OtherRoutePoints(withNewEmptyCell = false)
      )),
      secondaryButton = DialogButton(titleRes = R.string.button_cancel, action = SerializerProvider())
    )

    override fun createTransition(): InterceptorKey = transition
  }

  data class ShowOutOfStockError(
    override val context: OrderContext
  ): CheckoutEvent(), StateGuard {
    /**
     * One close button, with the same action as the no-coverage dialog's cancel.
     */
    val transition: ScreenEffect = ScreenEffect.ShowDialog(
    message = Message3(
        title = MessageText.Resource(R.string.delivery_error_out_of_stock_title),
      message = MessageText.Resource(R.string.delivery_error_out_of_stock_message),
    ),
    primaryButton = DialogButton(titleRes = R.string.button_close, action = SerializerProvider())
  )

    override fun createTransition(): InterceptorKey = transition
  }

  data class OpenContactPicker(override val context: OrderContext) : CheckoutEvent()

  data class DeliveryNotesDone(override val context: OrderContext) : CheckoutEvent(), Marker1, Marker0

  data class ClearDeliveryNotes(override val context: OrderContext) : CheckoutEvent(), Marker0

  data class ClearRecipient(override val context: OrderContext) : CheckoutEvent(), Marker0
}
