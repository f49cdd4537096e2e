/*
 * Binds the rate-journey bottom sheet to app state. The init block wires click listeners that
 * dispatch rating and order actions. It also subscribes to four slices read through rateContext:
 * the rate state, the order, the survey and the feedback-and-gratitude state. Each handler sets
 * visibilities and texts, and the rate, survey and feedback handlers launch in scope.
 * updateRateState first waits, through ratingState, for the stars to animate to a new rating, then
 * shows the send button and the rows that depend on the rating. The nested factory derives the tip
 * options, offered only for a five-star rating, and onResume2 asks for the rate details.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.ixratia.app.architecture.screens.home.rate.RatePopoverReasonsView
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.User
import com.ixratia.app.obj.isDelivery
import com.ixratia.uilib.widget.WheelyImageView
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlin.math.floor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Inflates bottomsheet_rate_journey into container. rateContext picks the rate state that every
 * slice below reads, and it is passed with every rating action this sheet dispatches.
 */
class RateJourneyBottomSheet(container: ViewGroup, val rateContext: NavigationRoute) :
    InflatedViewHolder(container, R.layout.bottomsheet_rate_journey),

    StateBinder {

    /**
     * Set by the first survey update, so the slide-in transition runs on that update only.
     */
    private var surveyShown = false
    /**
     * Rewritten on every DEFAULT-mode feedback update and used to set the tips row's visibility.
     */
    private var gratitudeShown = false
    /**
     * The rating the stars were last awaited for. It is null before the first rate state, so the
     * first update with any rating waits once.
     */
    private var renderedRating: Int? = null

    private val scrollView: ScrollView = view.findViewById(R.id.rate_journey_scroll_view)
    private val driverPhoto: WheelyImageView = view.findViewById(R.id.rate_journey_driver_photo)
    private val titleCell: LargeCell = view.findViewById(R.id.rate_journey_title_cell)
    private val starsContainer: ViewGroup = view.findViewById(R.id.rate_journey_stars_container)
    private val surveyContainer: ViewGroup = view.findViewById(R.id.rate_journey_survey_container)
    private val questionContainer: ViewGroup = view.findViewById(R.id.rate_journey_question_container)
    private val questionText: WheelyTextView = view.findViewById(R.id.rate_journey_question_text)
    private val questionAnswersContainer: ViewGroup = view.findViewById(R.id.rate_journey_question_answers_container)
    private val reasonsView: RatePopoverReasonsView = view.findViewById(R.id.rate_journey_reasons)
    private val gratuityContainer: ViewGroup = view.findViewById(R.id.rate_journey_gratuity_container)
    private val gratuityAmount: WheelyTextView = view.findViewById(R.id.rate_journey_gratuity_amount)
    private val feedbackContainer: ViewGroup = view.findViewById(R.id.rate_journey_feedback_container)
    private val feedbackText: WheelyTextView = view.findViewById(R.id.rate_journey_feedback_text)
    private val shareJourneyDetails: MediumCell = view.findViewById(R.id.rate_journey_share_journey_details)
    private val spacer: View = view.findViewById(R.id.rate_journey_spacer)
    private val privacyNote: WheelyTextView = view.findViewById(R.id.rate_journey_privacy_note)
    private val sendButton: BigButton = view.findViewById(R.id.rate_journey_button_send)

    private val scrollHelper = ButtonAnimator(scrollView, sendButton)

    /**
     * Because this is a delegated property, each access runs ImageLoaderDelegate.getValue, so each
     * driver photo load requests the loader from the registry again.
     */
    private val imageLoader by ImageLoaderDelegate(SerializableTypeRegistry)

    private val priceFormatter = PriceFormatter()

    private var contentState: ContentState = ContentState.Idle

    /**
     * Starts with no comment. updateFeedbackAndGratitudeState replaces it, so a tap on the
     * feedback row opens the input with the latest comment and tips.
     */
    private var openComment: UiAction.OpenComment =
        CommentFactory.createCommentContext(CommentInputConfig.RateComment(rateContext = rateContext), null, commentSource = OrderTag.RatePopover)

    /**
     * Created lazily on the first survey update and reused on every later one.
     */
    private val surveyChips by lazy { SurveyChipsBinder(reasonsView) }

    /**
     * Each answer the user picks dispatches AnswerQuestion carrying this sheet's rateContext, the
     * question and the answer.
     */
    private val questionAnswers by lazy {
        QuestionAnswersBinder(questionText, questionAnswersContainer) { question, answer ->
            dispatch(RatingAction.AnswerQuestion(rateContext, question, answer))
        }
    }

    /**
     * awaitRating suspends until this value reaches the selected rating; it starts at 0. The stars
     * (RateStarsContent) set it to the rating they show.
     */
    val ratingState = MutableStateFlow(0)

    /**
     * Inflated once when the sheet is built. The `!!` makes a null inflation fail here rather than
     * at the first survey update.
     */
    private val slideInTransition: Transition =
        TransitionInflater.from(context).inflateTransition(R.transition.slide_in)!!

    /**
     * The part of RateState that the survey block draws; NavigationRoute.survey builds it.
     */
    data class SurveyState(
        val rating: Int,
        val survey: ChipState,
        val question: RateJourneyQuestion?,
        val chipsReasons: SurveyChipsReasons?,
        val questionAnswer: RateJourneyQuestion.Option?,
    )

    /**
     * The slice for the feedback row and the tips row. gratitudeState is null whenever tips must
     * not be offered.
     */
    data class FeedbackAndGratitudeState(
        val rateMode: RateJourneyMode,
        val rating: Int,
        val comment: String,
        val gratitudeState: GratitudeState?,
    ) {
        object FeedbackAndGratitudeStateFactory {
            /**
             * Returns null only when rateState is null. Otherwise it always returns a state, and
             * gratitude is set only when the rating is exactly 5 and every check below passes.
             */
            fun create(rateState: RateState?, user: User?): FeedbackAndGratitudeState? {
                if (rateState != null) {

                    val rating = rateState.selectedRating
                    // Tips are offered only after a five-star rating of an order paid with a method the user still has.
                    val gratitudeState: GratitudeState? = if (rating == 5) run gratitude@{
                        // Each missing piece (order, payment currency code, tips) drops gratitude
                        // to null rather than failing.
                        val existingOrder = rateState.order ?: return@gratitude null
                        val currency = existingOrder.data?.payment?.currency?.currencyCode ?: return@gratitude null
                        val tips = rateState.tips ?: return@gratitude null
                        // The offer needs at least one positive amount.
                        if (!tips.available_amounts.any { it.amount > 0L }) {
                            return@gratitude null
                        }

                        // The offer also needs a zero amount, the no-tip choice, so a list such as
                        // 100, 200 offers no tips.
                        if (!tips.available_amounts.any { it.amount == 0L }) {
                            return@gratitude null
                        }

                        val fullPaymentMethod = existingOrder.data?.payment?.paymentMethod?.toFullPaymentMethod()
                        val paymentMethods = user?.payment_methods ?: emptyList()
                        // The order's payment method must match one of the user's methods by id. A
                        // null user gives an empty list and so no match.
                        paymentMethods.find { it.id == fullPaymentMethod?.id } ?: return@gratitude null
                        // If any amount is already selected, the list is kept as is. Otherwise the
                        // first one is preselected: for example, 100, 0, 200 with none selected
                        // becomes 100 (selected), 0, 200, and an empty list stays empty.
                        val availableAmounts = if (tips.available_amounts.any { it.selected }) {
                            tips.available_amounts
                        } else {
                            // Nothing selected yet: preselect the first amount.
                            buildList {
                                tips.available_amounts.firstOrNull()?.let {
                                    add(it.copy(selected = true))
                                }
                                addAll(tips.available_amounts.drop(1))
                            }
                        }
                        // Choosing a custom amount clears isSelected on every preset. The subtitle
                        // is "15%" for a percent of 15, and empty for a percent of 0 or null. The
                        // title formats the amount as a Double in the order's currency.
                        val formattedAvailableAmounts = availableAmounts.map {
                            FormattedAvailableAmount(
                                percent = it.percent ?: 0,
                                isSelected = it.selected && !rateState.isCustomAmountSelected,
                                title = PriceFormatter.DEFAULT.formatAmount(it.amount.toDouble(), currency),
                                amount = it.amount,
                                subtitle = when (val percentAmount = it.percent) {
                                    0, null -> ""
                                    else -> "$percentAmount%"
                                }
                            )
                        }
                        // When custom amounts are enabled, one custom item is appended. A
                        // customAmount of 0 or less leaves its subtitle and formattedAmount empty,
                        // and the tips row then shows the add label.
                        val customAmount = when {
                            tips.customAmountEnabled -> {
                                val formattedCustomAmount = rateState.customAmount.takeIf { it > 0L }?.let { customAmount ->
                                    PriceFormatter.DEFAULT.formatAmount(customAmount.toDouble(), currency)
                                } ?: ""
                                listOf(
                                    CustomAmountItem(
                                        subtitle = formattedCustomAmount,
                                        isSelected = rateState.isCustomAmountSelected,
                                        formattedAmount = formattedCustomAmount,
                                        amount = rateState.customAmount,
                                        amountLimit = tips.customAmountLimit,
                                        currency = currency
                                    )
                                )
                            }
                            else -> emptyList()
                        }
                        // Presets come first and the custom item, if present, comes last.
                        GratitudeState(
                            customAmountEnabled = tips.customAmountEnabled,
                            customAmountLimit = tips.customAmountLimit,
                            availableAmounts = formattedAvailableAmounts + customAmount
                        )
                    } else {
                        null
                    }

                    // This is built for every rating, so the feedback row still gets the comment
                    // and rating when gratitudeState is null.
                    return FeedbackAndGratitudeState(
                        rateMode = rateState.rateMode,
                        rating = rating,
                        comment = rateState.comment,
                        gratitudeState = gratitudeState,
                    )
                } else {
                    return null
                }
            }
        }
    }

    init {
        // Compose content for the tips row receives this sheet.
        gratuityContainer.setContent { RateGratuityContent(this@RateJourneyBottomSheet) }

        feedbackContainer.setOnClickListener {
            dispatch(openComment)
        }

        // The stars content receives this sheet and reports the rating it shows through
        // ratingState.
        starsContainer.setContent { RateStarsContent(this@RateJourneyBottomSheet) }

        // Binds the button animator over the scroll view and the send button before any state
        // arrives.
        scrollHelper.bind()

        // Chip selections and deselections go to the store as separate actions, each carrying
        // rateContext.
        reasonsView.onReasonSelected = { reason -> dispatch(RatingAction.ReasonSelected(rateContext, reason)) }
        reasonsView.onReasonUnselected = { reason -> dispatch(RatingAction.ReasonUnselected(rateContext, reason)) }

        shareJourneyDetails.setOnClickListener(ActionClickListener(6, this))

        gratuityContainer.setOnClickListener {
            dispatch(RatingAction.ChangeTipMenuVisibility(rateContext, true))
        }

        sendButton.setOnClickListener {
            // The feedback is built from the rate state (no record yet). SubmitRateState joined to SendFeedback: a first
            // rating (DEFAULT) sends the whole feedback and may be edited later; an edit (EDIT_RATING) sends the rating
            // alone (a guess from RideDetailsStateMapper's canEdit and the sheet hiding the survey when editing).
            dispatch(OrderAction.SendFeedback(rateContext, null, rateContext.factory(state)?.rateMode == RateJourneyMode.DEFAULT))
        }

        // Every rate state delivered calls updateRateState, and each call launches a new
        // coroutine.
        subscribe(this, rateContext.factory, ::updateRateState)

        // Keyed by the order's id through the second lambda. A null order draws nothing and leaves
        // the title cell as it was.
        observeDistinct(
            this,
            { appState -> rateContext.order(appState) },
            { order -> order?.data?.id },
            { order -> if (order != null) updateOrderDetails(order) }
        )

        subscribe(this, { appState -> rateContext.survey(appState) }, ::updateSurveyState)

        subscribe(this, { appState -> rateContext.feedbackAndGratitude(appState) }, ::updateFeedbackAndGratitudeState)

    }

    /**
     * Read when the send button is clicked, so the rateMode check uses the state at click time.
     */
    override val state: AppState
        get() = store.state

    /**
     * The coroutine suspends in awaitRating only when the rating differs from renderedRating.
     * renderedRating is set before the wait, so a later update with the same rating skips the
     * wait. For example, going from 0 to 4 waits until ratingState is at least 4, for at most 600
     * ms.
     */
    private fun updateRateState(rateState: RateState): Job = scope.launch {
        val rating = rateState.selectedRating
        if (renderedRating != rating) {
            renderedRating = rating
            awaitRating(rating)
        }
        // The rest of updateRateState, from RateStateUpdateCoroutine (its stars and photo sizing
        // waits there). RateState holds no sending flag (a SendFeedbackProgress closes the sheet):
        // send shows and is enabled once a rating is chosen.
        spacer.visibility = if (rateState.selectedRating > 0 && rateState.rateMode == RateJourneyMode.DEFAULT)
            View.VISIBLE else View.GONE
        // With no rating, the privacy note shows in every mode. Once a rating is chosen it hides,
        // except in EDIT_RATING where it stays visible.
        privacyNote.visibility = if (rateState.selectedRating > 0 && rateState.rateMode != RateJourneyMode.EDIT_RATING)
            View.GONE else View.VISIBLE

        // The share-details row needs a mode other than EDIT_RATING, an order with an encrypted
        // key, and a rating of 1 to 3, or 4 with a comment. For example, a 4 with an empty comment
        // hides the row, and a 5 always hides it.
        if (rateState.rateMode != RateJourneyMode.EDIT_RATING && rateState.order.hasEncryptedKey &&
            (rateState.selectedRating in 1..3 || (rateState.selectedRating == 4 && rateState.comment.isNotEmpty()))
        ) {
            shareJourneyDetails.visibility = View.VISIBLE
            shareJourneyDetails.title = context.getString(
                if (rateState.order.isDelivery()) {
                    R.string.rate_journey_access_to_details_title_delivery
                } else {
                    R.string.rate_journey_access_to_details_title_journey
                }
            )
            // The checkbox icon mirrors shareJourneyDetailsEnabled on each rate update.
            shareJourneyDetails.rightIcon = context.getDrawableOrThrow(
                if (rateState.shareJourneyDetailsEnabled) R.drawable.checkbox_checked else R.drawable.checkbox
            )
        } else {
            shareJourneyDetails.visibility = View.GONE
        }
        sendButton.visibility = if (rateState.selectedRating > 0) View.VISIBLE else View.GONE
        sendButton.isEnabled = rateState.selectedRating > 0
    }

    // Waits at most twice the rating animation for the stars to reach the given rating.
    private suspend fun awaitRating(rating: Int) {
        // withTimeoutOrNull gives null on timeout without throwing, so updateRateState carries on
        // even if the stars never report. `first { it >= rating }` also accepts a higher value, so
        // a ratingState of 5 ends a wait for 4, and a rating of 0 returns at once.
        withTimeoutOrNull(ratingAnimationDuration * 2) {
            ratingState.first { it >= rating }
        }
    }

    /**
     * Does nothing when the order has no driver, so the photo, title and subtitle keep their
     * previous values.
     */
    private fun updateOrderDetails(order: OrderHistoryItem) {
        order.data.driver?.let { driver ->
            imageLoader.load(null, driver.photo_url?.resolve()).into(driverPhoto)
            val payment = order.data.payment
            val totalPrice = payment.totalPrice
            val formattedTotalPrice = totalPrice?.let { priceFormatter.format(it) }
            val paymentMethod = payment.paymentMethod
            // The first matching case wins. No payment method gives no subtitle, and a
            // guest_journey method gives the guest text even without a price. Any other method
            // needs both the price and its formatted text.
            val subtitle = when {
                paymentMethod == null -> null
                paymentMethod.type == "guest_journey" -> context.getString(R.string.rate_popover_guest_journey)
                formattedTotalPrice == null || totalPrice == null -> null
                else -> {
                    val paymentMethodName = PaymentMethod.PaymentMethodFactory
                        .createFromOrderPaymentMethod(context::getString, paymentMethod)?.displayText(context)
                    // The plural form is chosen by the whole part of the price: 1.99 gives a
                    // quantity of 1 and 0.5 gives 0.
                    context.resources.getQuantityString(
                        R.plurals.rate_popover_charged_template,
                        floor(totalPrice.value).toInt(),
                        formattedTotalPrice,
                        paymentMethodName
                    )
                }
            }
            // showSubtitle is false exactly when no subtitle was built, so a stale subtitle is
            // hidden.
            titleCell.showSubtitle = subtitle != null
            titleCell.subtitle = subtitle
            titleCell.title = context.getString(if (order.isDelivery()) R.string.delivery_rate_popover_title
                else R.string.rate_popover_title)
        }
    }

    /**
     * beginDelayedTransition animates the layout changes the two binds below make, and only on the
     * first survey update.
     */
    private fun updateSurveyState(surveyState: SurveyState): Job = scope.launch {
        if (!surveyShown) {
            TransitionManager.beginDelayedTransition(surveyContainer, slideInTransition)
            surveyShown = true
        }
        surveyChips.bind(surveyState.rating, surveyState.survey, surveyState.chipsReasons)
        questionAnswers.bind(surveyState.question, surveyState.questionAnswer)
    }

    private fun updateFeedbackAndGratitudeState(surveyState: FeedbackAndGratitudeState): Job = scope.launch {
        // From UpdateFeedbackAndGratitudeStateCoroutine: any non-default rate mode hides feedback and
        // skips everything below.
        if (surveyState.rateMode != RateJourneyMode.DEFAULT) {
            feedbackContainer.visibility = View.GONE
            return@launch
        }
        // In DEFAULT mode the feedback row appears once any rating is chosen.
        feedbackContainer.visibility = if (surveyState.rating > 0) View.VISIBLE else View.GONE
        // The tips row shows the selected amount, or the add label when none (or zero) is selected.
        val selectedAmount = surveyState.gratitudeState?.availableAmounts?.firstOrNull { it.isSelected }
        gratuityAmount.text = if (selectedAmount == null || selectedAmount.amount == 0L) {
            context.getString(R.string.global_action_add)
        } else {
            selectedAmount.formattedAmount.ifEmpty { context.getString(R.string.global_action_add) }
        }
        // An empty comment falls back to the add label as the feedback text (as
        // UpdateFeedbackAndGratitudeStateCoroutine does), and the comment input opens on the comment.
        feedbackText.text = if (surveyState.comment.isEmpty()) {
            context.getString(R.string.global_action_add)
        } else {
            surveyState.comment
        }
        // Rebuilt on every DEFAULT-mode update. A blank comment becomes null, and the current
        // gratitude state goes along so the comment input can show the tips.
        openComment = CommentFactory.createCommentContext(
            CommentInputConfig.RateComment(rateContext = rateContext),
            FullComment.from(surveyState.comment.takeIf { it.isNotBlank() }),
            surveyState.gratitudeState,
            OrderTag.RatePopover,
        )
        // The tips row is visible only while a gratitude state exists. Because non-DEFAULT modes
        // return earlier, the row keeps whatever visibility it last had in those modes.
        gratitudeShown = surveyState.gratitudeState != null
        gratuityContainer.isVisible = gratitudeShown
    }

    /**
     * Asks for the rate details each time the sheet resumes, after the base class handles the
     * resume.
     */
    override fun onResume2() {
        super.onResume2()
        dispatch(OrderAction.GetRateDetails(rateContext))
    }
}

// Written from their callers (the sheet's init binds them): the slices of the rate state each block
// of the sheet draws.
internal fun NavigationRoute.order(state: AppState): OrderHistoryItem? = factory(state)?.order

/**
 * Null when the route has no rate state. Otherwise it copies the rating and the four survey
 * fields.
 */
internal fun NavigationRoute.survey(state: AppState): RateJourneyBottomSheet.SurveyState? =
    factory(state)?.let { rateState ->
        RateJourneyBottomSheet.SurveyState(
            rating = rateState.selectedRating,
            survey = rateState.survey,
            question = rateState.surveyQuestion,
            chipsReasons = rateState.surveyChipsReasons,
            questionAnswer = rateState.surveyQuestionAnswer,
        )
    }

// As LambdaSwitch case 12: the rate state with the user whose payment methods the tips check.
internal fun NavigationRoute.feedbackAndGratitude(state: AppState): RateJourneyBottomSheet.FeedbackAndGratitudeState? =
    RateJourneyBottomSheet.FeedbackAndGratitudeState.FeedbackAndGratitudeStateFactory.create(factory(state), state.getOrderUser())

/** How long the stars take to reach a new rating; the sheet's other animations take as long (RateStateUpdateCoroutine). */
const val ratingAnimationDuration = 300L
