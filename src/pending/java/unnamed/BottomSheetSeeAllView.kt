package unnamed

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R

/**
 * Bottom sheet listing the ride options, each cell bound to its own slice of state.
 */
public class BottomSheetSeeAllView(
    private val rideContext: RideContext,
    container: ViewGroup,
) : InflatedViewHolder(container, R.layout.bottomsheet_see_all), StateBinder {

    private val pickupTimeCell: MediumCell = view.findViewById(R.id.see_all_pickup_time)
    private val commentCell: MediumCell = view.findViewById(R.id.see_all_comment)
    private val chauffeurCell: MediumCell = view.findViewById(R.id.see_all_chauffeur_for_day)
    private val passengerCell: MediumCell = view.findViewById(R.id.see_all_passenger)
    private val referenceCell: MediumCell = view.findViewById(R.id.see_all_reference)

    private val pickupTimePresenter = RideConfirmationFactory(rideContext, context)
    private val commentPresenter = CommentConfirmationFactory(rideContext, context)
    private val referencePresenter = OptionBuilder(rideContext, context)
    /**
     * This factory feeds both the chauffeur cell and the passenger cell.
     */
    private val passengerPresenter = ChauffeurOptionFactory(rideContext, context)
    private val paymentPresenter = ReferenceConfirmation(rideContext, context)

    /**
     * The !! fails construction if either drawable resource cannot be loaded.
     */
    private val squareIcon: Drawable = DrawableLoader.load(context, R.drawable.square_s)!!
    private val emphasisedTextColor: Int = context.getColor(R.color.emphasised_text_base)
    private val chevronIcon: Drawable = DrawableLoader.load(context, R.drawable.arrow_chevron_right_thin_s)!!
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
            builder.pushSpan(FindOutMoreSpan(this@BottomSheetSeeAllView, this))
            builder.append(linkText)
            builder.pop()
            title = builder.build()
        }

        bindState(this, { pickupTimePresenter.buildData(it) }, ::updatePickupTimeOption)
        // Each bindStateDistinct call takes the state slice, the key read from it, and the update
        // to run with that slice.
        bindStateDistinct(this, { rideContext.confirmation(it) }, { it.comment }, ::updateCommentOption)
        bindStateDistinct(this, { rideContext.confirmation(it) }, { it.reference }, ::updateReferenceOption)
        // Bound inline because the chauffeur data goes to chauffeurCell, not the passenger cell.
        bindState(this, { passengerPresenter.chauffeurData(it) }) { data ->
            bindOption(chauffeurCell, data.subtitle, data.detail, data.option, data.action)
        }
        bindStateDistinct(this, { rideContext.confirmation(it) }, { it.passenger }, ::updatePassengerOption)
        bindStateDistinct(this, { it.user }, { it.paymentMethod }, ::onPaymentMethodChange)
    }

    private fun updatePickupTimeOption(data: PickupTimeOptionData) {
        bindOption(pickupTimeCell, data.subtitle, data.detail, data.option, data.action)
    }

    private fun updateCommentOption(confirmation: RideSubState.Confirmation) {
        val data = commentPresenter.buildData(confirmation)
        bindOption(commentCell, data.subtitle, data.detail, data.option, data.action)
    }

    private fun updatePassengerOption(confirmation: RideSubState.Confirmation) {
        val data = passengerPresenter.buildData(confirmation)
        bindOption(passengerCell, data.subtitle, data.detail, data.option, data.action)
    }

    private fun updateReferenceOption(confirmation: RideSubState.Confirmation) {
        val data = referencePresenter.buildData(confirmation)
        bindOption(referenceCell, data.subtitle, data.detail, data.option, data.action)
    }

    private fun onPaymentMethodChange(userState: UserState) {
        val data = paymentPresenter.buildData(userState)
        bindOption(referenceCell, data.subtitle, data.detail, data.option, data.action)
    }

    fun bindOption(
        cell: MediumCell,
        headline: String?,
        helperText: String?,
        option: ConfirmationAction.Option,
        action: Action2,
    ) {
        when (option) {
            // Unselected and Locked clear the subtitle, so headline is only shown when Selected.
            ConfirmationAction.Option.Unselected -> {
                cell.apply {
                    subtitle = ""
                    showAccessory = true
                    rightIcon = chevronIcon
                    rightIconTintColor = secondaryTextColor
                }
            }
            ConfirmationAction.Option.Locked -> {
                cell.apply {
                    subtitle = ""
                    showAccessory = false
                    // Detail is shown only when helper text is present; null or empty hides it.
                    showDetail = !helperText.isNullOrEmpty()
                    detail = helperText
                }
            }
            ConfirmationAction.Option.Selected -> {
                cell.apply {
                    subtitle = headline
                    showAccessory = true
                    rightIcon = squareIcon
                    rightIconTintColor = emphasisedTextColor
                }
            }
        }
        // The listener is replaced on every bind, so a tap dispatches the latest action for any
        // option, including Locked.
        cell.setOnClickListener { dispatch(action) }
    }
}
