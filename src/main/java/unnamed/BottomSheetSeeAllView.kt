package unnamed

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R

/**
 * Bottom sheet listing the ride options, each cell bound to its own slice of state.
 *
 * The booking's options as the confirmation sheet's rows format them. The presenters' names are the first
 * commit's; each formats the cell its observer (the first commit's ConfirmationActionHandler, ConfirmationInvoker,
 * ConfirmationStateHandler, folded in below) binds: pickupTimePresenter the passenger, referencePresenter the pickup
 * time, passengerPresenter the chauffeur for a day, paymentPresenter the reference. A cell's state is the row's
 * ConfirmationAction.State (the first commit's Option: Unselected, Locked, Selected).
 */
public class BottomSheetSeeAllView(
    val rideContext: RideContext,
    container: ViewGroup,
) : InflatedViewHolder(container, R.layout.bottomsheet_see_all), StateBinder {

    override val state: AppState
        get() = store.state

    private val pickupTimeCell: MediumCell = view.findViewById(R.id.see_all_pickup_time)
    private val commentCell: MediumCell = view.findViewById(R.id.see_all_comment)
    private val chauffeurCell: MediumCell = view.findViewById(R.id.see_all_chauffeur_for_day)
    private val passengerCell: MediumCell = view.findViewById(R.id.see_all_passenger)
    private val referenceCell: MediumCell = view.findViewById(R.id.see_all_reference)

    private val pickupTimePresenter = RideConfirmationFactory(rideContext, context)
    private val commentPresenter = CommentConfirmationFactory(rideContext, context)
    private val referencePresenter = OptionBuilder(rideContext, context)
    /**
     * This factory feeds the chauffeur cell.
     */
    private val passengerPresenter = ChauffeurOptionFactory(rideContext, context)
    private val paymentPresenter = ReferenceConfirmation(rideContext, context)

    private val squareIcon: Drawable = context.getDrawableCompat(R.drawable.square_s)
    private val emphasisedTextColor: Int = context.getColor(R.color.emphasised_text_base)
    private val chevronIcon: Drawable = context.getDrawableCompat(R.drawable.arrow_chevron_right_thin_s)
    private val secondaryTextColor: Int = context.getColor(R.color.secondary_text_base)

    init {
        view.findViewById<SmallCell>(R.id.see_all_find_out_more).run {
            // LinkMovementMethod routes taps in the title text to the link span added below.
            val movementMethod = LinkMovementMethod.getInstance()
            setTitleMovementMethod(movementMethod)

            // Plain text, a line break, then the clickable link text
            val builder = SpannedTextBuilder()
            val text = context.getString(R.string.confirmation_see_all_customise_journey_text)
            builder.append(text)
            builder.append("\n")
            val linkText = context.getString(R.string.confirmation_see_all_customise_journey_link)
            // Pushed just before the link text and popped right after, so only the link is
            // clickable.
            builder.pushSpan(EssentialsLinkSpan(this@BottomSheetSeeAllView, this))
            builder.append(linkText)
            builder.popSpan()
            title = builder.build()
        }

        // ConfirmationStateHandler: the pickup time, hidden when the offer takes no prebookings.
        observe(this, { it.pickupTimeOptionData(rideContext) }) { data -> if (data != null) updatePickupTimeOption(data) }
        // Each observeDistinct call takes the state slice, the key read from it, and the update
        // to run with that slice.
        observeDistinct(this, { it.getRideStateAsActive(rideContext) }, { it?.comment }) { it?.let(::updateCommentOption) }
        observeDistinct(this, { it.getRideStateAsActive(rideContext) }, { it?.reference }) { it?.let(::updateReferenceOption) }
        // Bound inline because the chauffeur data goes to chauffeurCell, not the passenger cell.
        observe(this, { appState ->
            Triple(getMembership(appState), appState.getRideInfo(rideContext)?.getService(),
                appState.getRideStateAsActive(rideContext)?.longJourneyOption)
        }) { (membership, offer, option) ->
            // The sheet is a bottom sheet: a non-member's members-only option is hidden here.
            val data = passengerPresenter.buildDayOption(membership != null, offer, option, true)
            chauffeurCell.visibility = if (data != null) View.VISIBLE else View.GONE
            if (data != null) bindOption(chauffeurCell, data.text, data.detail, data.state, data.onClickAction)
        }
        observeDistinct(this, { it.getRideStateAsActive(rideContext) }, { it?.passenger }) { it?.let(::updatePassengerOption) }
        observeDistinct(this, { it.getOrderDetails() }, { it?.paymentMethod }, ::onPaymentMethodChange)
    }

    private fun updatePickupTimeOption(state: OptionData) {
        val option = referencePresenter.buildOption(state)
        pickupTimeCell.visibility = if (option != null) View.VISIBLE else View.GONE
        option?.let { bindOption(pickupTimeCell, it.text, null, it.state, it.onClickAction) }
    }

    /** ConfirmationInvoker: the comment cell is rebound from the presenter on every call, with no detail. */
    private fun updateCommentOption(confirmation: OrderState.BookingState) {
        val data = commentPresenter.createCommentAction(confirmation.comment.toFullComment())
        bindOption(commentCell, data.text, null, data.state, data.onClickAction)
    }

    /** ConfirmationActionHandler: the passenger cell, with no detail. */
    private fun updatePassengerOption(confirmation: OrderState.BookingState) {
        val data = pickupTimePresenter.createConfirmation(confirmation.passenger)
        bindOption(passengerCell, data.text, null, data.state, data.onClickAction)
    }

    private fun updateReferenceOption(confirmation: OrderState.BookingState) {
        val data = paymentPresenter.createConfirmation(confirmation.reference)
        bindOption(referenceCell, data.text, null, data.state, data.onClickAction)
    }

    /** The reference shows only for invoice or corporate-card methods, as on the confirmation sheet. */
    private fun onPaymentMethodChange(userState: UserState?) {
        val paymentMethod = userState?.paymentMethod
        referenceCell.visibility =
            if (paymentMethod?.isInvoice() == true || paymentMethod?.isCorporateCard() == true) View.VISIBLE else View.GONE
    }

    fun bindOption(
        cell: MediumCell,
        headline: String?,
        helperText: String?,
        option: ConfirmationAction.State,
        action: Action?,
    ) {
        cell.showDetail = false
        when (option) {
            // Unselected and Locked clear the subtitle, so headline is only shown when Selected.
            ConfirmationAction.State.NORMAL -> {
                cell.apply {
                    subtitle = ""
                    showAccessory = true
                    rightIcon = chevronIcon
                    rightIconTintColor = secondaryTextColor
                }
            }
            ConfirmationAction.State.DISABLED -> {
                cell.apply {
                    subtitle = ""
                    showAccessory = false
                    // Detail is shown only when helper text is present; null or empty hides it.
                    showDetail = !helperText.isNullOrEmpty()
                    detail = helperText
                }
            }
            ConfirmationAction.State.SELECTED -> {
                cell.apply {
                    subtitle = headline
                    showAccessory = true
                    rightIcon = squareIcon
                    rightIconTintColor = emphasisedTextColor
                }
            }
        }
        // A set subtitle shows its line.
        cell.showSubtitle = !cell.subtitle.isNullOrEmpty()
        // The listener is replaced on every bind, so a tap dispatches the latest action for any
        // option, including Locked.
        cell.setOnClickListener { action?.let(::dispatch) }
    }
}
