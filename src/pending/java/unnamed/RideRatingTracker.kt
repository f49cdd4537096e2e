// Why it waits: nothing calls trackAction (AnalyticsMiddleware tracks other families); AnalyticsParams, AnalyticsValues,
// GratuityType, SurveyAction and analyticsSource are in no file. The rating's close event is sent by the written
// RideRatingCloseTracker.
package unnamed

import kotlinx.coroutines.launch

/**
 * Turns rating-related actions into analytics events. trackAction is the only entry point, and any
 * action type not listed in its when produces nothing.
 */
object RideRatingTracker {
    @JvmStatic
    fun trackAction(action: ActionMarker3, state: AppState) {
        // Most branches share one shape. Each resolves the ride through rateContext.rided(state)
        // and skips silently when it is null. It then normalizes the parameter list into a map and
        // launches tracking of a SNOWPLOW-only event on AnalyticsTracker.scope.
        when (action) {
            is RatingAction.ChangeTipMenuVisibility -> {
                val context = action.rateContext
                // The source tab is derived from the rate context alone, so it is computed even
                // when no ride is found below.
                val source = context.analyticsSource()
                // also runs only for a non-null ride, so with no ride in state the gratuity menu
                // toggle is not reported.
                context.rided(state)?.also { rided ->
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "id" to rided.order.data.id,
                                "source" to source
                            )
                        )
                    ).toMap()
                    val event = AnalyticsEvent(
                        "Ride - Rating - Gratuity - Open",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    // launch returns at once, so trackAction does not wait for track to finish.
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                }
            }
            is RatingAction.ChangeSelectedTip -> {
                val context = action.rateContext
                val source = context.analyticsSource()
                // Choosing a tip fires the Success event, which reports the tip's share of the
                // ride total and the kind of tip.
                context.rided(state)?.also { rided ->
                    val (percent, type) = when (val tip = action.tip) {
                        is CustomAmountItem -> {
                            // A custom amount is reported as its share of the ride total
                            val total = rided.order.data.payment.total?.toFloat()?.takeIf { it > 0 }
                            // A custom tip becomes a fraction of the ride total: amount 5 on a
                            // total of 20 gives 0.25. A missing, zero or negative total fails
                            // takeIf, and 0 is reported instead of dividing by it.
                            val percent = (total?.let { tip.amount / it } ?: 0F)

                            percent to GratuityType.Amount
                        }
                        is FormattedAvailableAmount -> {
                            // Preset percents are whole numbers, so 15 becomes 0.15, matching the
                            // fraction scale of the custom branch.
                            val percent = (tip.percent * 0.01F)
                            percent to GratuityType.Percent
                        }
                    }

                    // percent is a fraction in both cases, and type (Amount or Percent) tells
                    // which kind of tip produced it.
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "id" to rided.order.data.id,
                                "percent" to percent,
                                "type" to type,
                                "source" to source
                            )
                        )
                    ).toMap()
                    val event = AnalyticsEvent(
                        "Ride - Rating - Gratuity - Success",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                }
            }
            is RideDetailsAction.ShowGratuity -> {
                // Viewing the gratuity from ride details always tags the type as Amount, and no
                // tip is read here.
                val context = action.rateContext
                val source = context.analyticsSource()
                context.rided(state)?.also { rided ->
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "id" to rided.order.data.id,
                                "type" to GratuityType.Amount,
                                "source" to source
                            )
                        )
                    ).toMap()
                    val event = AnalyticsEvent(
                        "Ride - Rating - Gratuity - View",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                }
            }
            is RideDetailsAction.OpenComment -> {
                (action.commentContext as? CommentContext.RateComment)?.rateContext?.let { context ->
                    context.analyticsSource()?.let { source ->
                        context.rided(state)?.also { rided ->
                            val params = AnalyticsValues.normalize(
                                AnalyticsParams.sequenceOf(
                                    listOf(
                                        "id" to rided.order.data.id,
                                        "source" to source
                                    )
                                )
                            ).toMap()
                            // Reached only when the comment context is a RateComment carrying a
                            // rate context and the ride resolves. Other comment contexts send
                            // nothing.
                            val event = AnalyticsEvent(
                                "Ride - Rating - Feedback - Open",
                                params,
                                listOf(AnalyticsDestination.SNOWPLOW)
                            )
                            AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                        }
                    }
                }
            }
            is MainScreenAction.ShowRate -> {
                // Shown events need no state: the order comes with the action, and the tab is
                // fixed by the action type, Ride here and History for OpenHistory.
                analyticsRideRatingShown(action.order.data.id, TabType.Ride)
            }
            is HistoryAction.OpenHistory -> {
                analyticsRideRatingShown(action.order.data.id, TabType.History)
            }
            is RatingAction.CancelRating -> {
                // Cancelling the rating is reported as a Close event, tagged with the source tab
                // from the rate context.
                val context = action.rateContext
                val source = context.analyticsSource()
                context.rided(state)?.also { rided ->
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "id" to rided.order.data.id,
                                "source" to source
                            )
                        )
                    ).toMap()
                    val event = AnalyticsEvent(
                        "Ride - Rating - Close",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                }
            }
            is RatingAction.ChangeRating -> {
                val context = action.rateContext
                val source = context.analyticsSource()
                context.rided(state)?.also { rided ->
                    val order = rided.order
                    // The rating is captured once, so the switch event and the five-star check
                    // below use the same value.
                    val rating = action.rating
                    // value is the new rating itself, the same number that is checked against 5
                    // below.
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "id" to order.data.id,
                                "value" to rating,
                                "source" to source
                            )
                        )
                    ).toMap()
                    val event = AnalyticsEvent(
                        "Ride - Rating - Switch",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    // The switch event is launched for every rating change, before the question
                    // check and independently of it.
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }

                    val question = rided.surveyQuestion?.slug
                    // A question view is added only for a rating of exactly 5 when the survey
                    // question has a slug. A rating of 4 sends just the switch event, while a
                    // rating of 5 with a question sends both, each in its own launch.
                    if (rating == 5 && question != null) {
                        val questionParams = AnalyticsValues.normalize(
                            AnalyticsParams.sequenceOf(
                                listOf(
                                    "name" to question,
                                    "id" to order.data.id,
                                    "source" to source
                                )
                            )
                        ).toMap()
                        val questionEvent = AnalyticsEvent(
                            "Ride - Rating - Question - View",
                            questionParams,
                            listOf(AnalyticsDestination.SNOWPLOW)
                        )
                        AnalyticsTracker.scope.launch { AnalyticsTracker.track(questionEvent) }
                    }
                }
            }
            is RatingAction.ReasonSelected -> {
                // Selecting and unselecting a reason both go through analyticsRatingReason with
                // the reason's key. They differ only in the boolean, true here and false below.
                val context = action.rateContext
                val source = context.analyticsSource()
                context.rided(state)?.also {
                    analyticsRatingReason(
                        it.order.data.id,
                        ReasonType.Reason(action.reason.key),
                        true,
                        source
                    )
                }
            }
            is RatingAction.ReasonUnselected -> {
                val context = action.rateContext
                val source = context.analyticsSource()
                context.rided(state)?.also {
                    analyticsRatingReason(
                        it.order.data.id,
                        ReasonType.Reason(action.reason.key),
                        false,
                        source
                    )
                }
            }
            is OrderAction.SendFeedback -> {
                val context = action.rateContext
                val source = context.analyticsSource()
                context.rided(state)?.also { rided ->
                    val id = rided.order.data.id
                    // isNotBlank treats a whitespace-only comment, such as three spaces, as no
                    // message.
                    val hasMessage = rided.message.isNotBlank()
                    // Reasons come only from a Chips survey: they are looked up by the currently
                    // selected rating and mapped to ReasonType entries by key. Any other survey
                    // state starts from an empty collection, and a null lookup leaves options
                    // null.
                    val reasons = ((rided.survey as? ChipState.Chips)?.selectedReasons.orEmpty())[rided.selectedRating]
                        ?.map { ReasonType.Reason(it.key) }
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "id" to id,
                                "value" to rided.selectedRating,
                                "state" to hasMessage,
                                "options" to reasons,
                                "source" to source
                            )
                        )
                    ).toMap()
                    // Success carries the selected rating, whether a message was written and the
                    // chosen reasons. All of these are read from the ride state at send time
                    // rather than from the action.
                    val event = AnalyticsEvent(
                        "Ride - Rating - Success",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                }
            }
            is SurveyAction.TrackQuestionSurveyShown -> {
                // This branch sends no source, and its event name uses a different prefix from the
                // other rating events. Only the question slug and the order id go out.
                action.rateContext.rided(state)?.also { rided ->
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "name" to action.question.slug,
                                "id" to rided.order.data.id
                            )
                        )
                    ).toMap()
                    val event = AnalyticsEvent(
                        "Rate Popover - Question - View",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                }
            }
            is RatingAction.AnswerQuestion -> {
                val context = action.rateContext
                val source = context.analyticsSource()
                // The answer's value is sent under the reason key, alongside the question slug.
                context.rided(state)?.also { rided ->
                    val params = AnalyticsValues.normalize(
                        AnalyticsParams.sequenceOf(
                            listOf(
                                "name" to action.question.slug,
                                "reason" to action.answer.value,
                                "id" to rided.order.data.id,
                                "source" to source
                            )
                        )
                    ).toMap()
                    val event = AnalyticsEvent(
                        "Ride - Rating - Question - Success",
                        params,
                        listOf(AnalyticsDestination.SNOWPLOW)
                    )
                    AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                }
            }
        }
    }

    /**
     * Maps each rate context to the tab of the same name. The when is an expression without else,
     * so the compiler rejects it if RateContext gains a case that is not listed.
     */
    @JvmStatic
    fun RateContext.analyticsSource(): TabType {
        return when (this) {
            RateContext.Ride -> TabType.Ride
            RateContext.History -> TabType.History
        }
    }
}
