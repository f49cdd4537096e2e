package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.architecture.screens.home.ride.confirmation.ServiceRowView
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R

/**
 * Ride confirmation sheet. It binds its views once, attaches its side effects to the shared store
 * while started, and re-renders rows from state through the observe calls in the init block.
 *
 * Its parts that name types no file holds (the side effects and their requesters, the option
 * formatters and modal flows, the service row, pickup row, route points and option observers, the
 * confirm button's state and model) wait in src/pending/java/unnamed/ConfirmationSheet.2.kt.
 */
class ConfirmationSheet(
  activity: FragmentActivity,
  modalViewContainer: ViewGroup,
  container: ViewGroup,
  val rideContext: RideContext
) : BaseScreen(container, R.layout.view_confirmation_sheet),
  StateBinder {

  object IdleState : ScreenTag

  object ClearedState : ScreenTag

  object LoadedState : ScreenTag

  object ErrorState : ScreenTag

  override val screenName = "Ride - Confirmation"

  val activity: FragmentActivity = activity
  val modalViewContainer: ViewGroup = modalViewContainer

  internal val serviceRow: ServiceRowView =
    view.findViewById(R.id.confirmation_sheet_service_button)

  val paymentButton: View =
    view.findViewById(R.id.confirmation_sheet_payment_button)
  val paymentTitle: Text =
    view.findViewById(R.id.confirmation_sheet_payment_title)
  val paymentSubtitle: Text =
    view.findViewById(R.id.confirmation_sheet_payment_subtitle)
  val addCardIcon: ImageView =
    view.findViewById(R.id.confirmation_sheet_payment_add_card_view)

  val pickupCell: MediumCell =
    view.findViewById(R.id.confirmation_sheet_pickup)

  val routePointsCell: MediumCell =
    view.findViewById(R.id.confirmation_sheet_route_points)

  val routePointsAddView: View =
    view.findViewById(R.id.confirmation_sheet_route_points_add)
  val routePointsAddClick: View =
    view.findViewById(R.id.confirmation_sheet_route_points_add_click)

  val essentialsLabel: Text =
    view.findViewById(R.id.confirmation_sheet_essentials_label)
  val essentialsSeeAll: View =
    view.findViewById(R.id.confirmation_sheet_essentials_see_all)

  val pickupTimeAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_pickup_time)
  val chauffeurForDayAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_chauffeur_for_day)
  val commentAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_comment)
  val passengerAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_passenger)
  val referenceAction: ConfirmationAction =
    view.findViewById(R.id.confirmation_sheet_action_reference)

  val confirmContainer: View =
    view.findViewById(R.id.confirmation_sheet_confirm_button_container)
  val confirmButton: BigButton =
    view.findViewById(R.id.confirmation_sheet_confirm)

  // Action dispatched from the pickup row; replaced whenever the pickup site changes.
  var pendingEffect: Action = CatalogRequested(rideContext, RoutePointsEvent.PickupRoutePoint)

  init {
    // Keyboard insets go only to the confirm container; the rest of the view gets window insets.
    applyInsets(view, false, true, false)
    applyInsets(confirmContainer, false, true, true)

    pickupCell.setOnClickListener { dispatchAction(pendingEffect) }
    essentialsSeeAll.setOnClickListener { dispatchAction(BookingEvent.OpenSeeAll(rideContext)) }
    // The add button of the route points asks for the catalog of the other route points.
    routePointsAddClick.setOnClickListener {
      dispatchAction(CatalogRequested(rideContext, RoutePointsEvent.OtherRoutePoints(true)))
    }
    // The comment row (ConfirmationCommentOption.kt).
    bindCommentOption()

    observeDistinct(this, { it.getOrderDetails() }, { it?.paymentMethod }, ::onPaymentMethodChange)
    updateEssentialsLabel()
  }

  override val state: AppState
    get() = store.state

  override fun onResume() {
    super.onResume()
    // Opened is dispatched after the base activation runs, each time the screen activates.
    dispatch(ConfirmationIntent.Opened(rideContext))
  }

  companion object {
    @JvmStatic
    fun isSelected(action: ConfirmationAction): Boolean =
      action.state == ConfirmationAction.State.SELECTED
  }

  /**
   * Only actions that are both SELECTED and VISIBLE are counted. With comment and passenger
   * selected, and reference selected but GONE, the label ends in " (2)". With a count of zero, the
   * label has no suffix at all.
   */
  fun updateEssentialsLabel() {
    var activeCount = 0
    if (isSelected(pickupTimeAction) && pickupTimeAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (chauffeurForDayAction.state == ConfirmationAction.State.SELECTED &&
        chauffeurForDayAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (commentAction.state == ConfirmationAction.State.SELECTED &&
        commentAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (passengerAction.state == ConfirmationAction.State.SELECTED &&
        passengerAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    if (referenceAction.state == ConfirmationAction.State.SELECTED &&
        referenceAction.getVisibility() == View.VISIBLE) {
      activeCount++
    }
    val labelText = StringBuilder().run {
      append(context.getText(R.string.confirmation_sheet_essentials_label))
      if (activeCount > 0) {
        append(" (")
        append(activeCount.toString())
        append(")")
      }
      return@run toString()
    }
    essentialsLabel.setText(labelText)
  }

  private fun onPaymentMethodChange(userState: UserState?) {
    val paymentMethod = userState?.paymentMethod
    // The reference action shows only for invoice or corporate-card methods. With no selected
    // method it is GONE.
    referenceAction.visibility =
      if (paymentMethod?.isInvoice() == true || paymentMethod?.isCorporateCard() == true) View.VISIBLE else View.GONE
    val context = context
    val method = if (paymentMethod != null) {
      PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(context::getString, paymentMethod)
    } else {
      null
    }
    // Every method gives the same row action, opening payment methods. Only the absence of a
    // method switches the row to the add-card intent.
    val row = if (method != null) {
      PaymentRowModel(
        UiAction.SelectPaymentMethodForConfirmation(rideContext),
        PaymentRowContent.Method(method.displayText(context))
      )
    } else {
      PaymentRowModel(BookingEvent.OpenAddCard(rideContext), PaymentRowContent.AddCard)
    }
    // Each branch hides the view the other branch shows. The subtitle is always rewritten, so no
    // stale text remains.
    when (val content = row.content) {
      is PaymentRowContent.Method -> {
        paymentTitle.text = content.title
        paymentTitle.visibility = View.VISIBLE
        paymentSubtitle.text = context.getText(R.string.confirmation_service_payment_switch)
        addCardIcon.visibility = View.GONE
      }
      is PaymentRowContent.AddCard -> {
        addCardIcon.visibility = View.VISIBLE
        paymentTitle.visibility = View.GONE
        paymentSubtitle.text = context.getText(R.string.confirmation_service_payment_add_card)
      }
    }
    // The listener is replaced on every change, so a tap always acts on the latest row.
    paymentButton.setOnClickListener { dispatchAction(row.action) }
  }
}
