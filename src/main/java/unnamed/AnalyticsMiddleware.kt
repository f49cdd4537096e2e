/*
 * Maps each dispatched app action to analytics calls. isRelevant casts the action and state to the
 * app types and then walks an if/else-if chain over action interfaces. The first interface that
 * matches picks the branch, and a when inside that branch picks the concrete action. Events go to
 * the handler list, and several action families go to their own analytics objects. The other
 * actions build an ActionEvent inline and send it through Analytics.scope.launch, so the send runs
 * in a coroutine and the method returns without waiting for it. AppState is only read, to fill
 * event properties or to decide whether to send at all.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.obj.MembershipLevel
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

/**
 * Middleware that turns dispatched actions into analytics events. It only observes: handle never
 * changes the action or the state, and reports no action as handled (false).
 */
class AnalyticsMiddleware : ReduxComponent<Action, State>() {
    /**
     * The handlers list below is built from these three fields, so each field and its entry in
     * that list are the same object.
     */
    val profileHandler = ProfileHandler
    val authHandler = AuthHandler
    val promotionsHandler = PromotionsHandler

    /**
     * Every Event goes to all of these handlers in this order. One handler does not stop the
     * others from running.
     */
    val handlers = listOf(authHandler, profileHandler, promotionsHandler, RideConfirmationAnalytics2, ActionHandler10)

    /**
     * Precondition: callers must pass an app store action (Action2) and an AppState. The casts
     * below throw ClassCastException for any other Action or State.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        val appAction = action as Action2

        val appState = state as AppState

        // Branch order matters. Some action types appear under more than one interface here
        // (UiAction and MainScreenAction subtypes show up in several branches), and an action that
        // implements two of the checked interfaces reaches only the earlier branch. An Event never
        // reaches any later branch, even if it also implements one of them.
        if (appAction is Event) {
            // Each handler is called in turn on this thread with the same action and state, before
            // isRelevant returns.
            handlers.forEach { handler ->
                handler.handle(appAction, appState)
            }
        } else if (appAction is MarkerAction) {
            // A MarkerAction with no branch below falls through the when and sends nothing.
            when (appAction) {
                is PhoneScreenAction.ShowErrorInPhoneNumber -> {
                    // The single reason depends only on the flag. An empty phone field gives
                    // ["empty_phone"], and anything else reported here gives ["invalid_phone"].
                    AuthTracking.trackIdentification(
                        AuthTracking.IdentificationResult.Failed(
                            listOf(
                                if (appAction.phoneIsEmpty) "empty_phone" else "invalid_phone"
                            )
                        )
                    )
                }
                is PhoneScreenAction.IdentificationFailed -> {
                    // The whole list from ErrorMapper.toMessages is passed as the failure reasons,
                    // not just its first entry.
                    AuthTracking.trackIdentification(
                        AuthTracking.IdentificationResult.Failed(
                            ErrorMapper.toMessages(appAction.error)
                        )
                    )
                }
                is AuthScreenEvent.SignInToken,
                is AuthScreenEvent.SessionPhoneEvent -> {
                    // Both sign-in paths report the same Success result, so the event does not
                    // show which path was taken.
                    AuthTracking.trackIdentification(
                        AuthTracking.IdentificationResult.Success
                    )
                }
                is SmsConsentAction.AutocallCountdownStarted -> {
                    // Most inline events follow this shape: a fixed name, null data when the event
                    // has no properties, and the list of providers to send to. Analytics.send runs
                    // inside Analytics.scope.launch, so it happens in a coroutine after this
                    // branch returns.
                    val event = ActionEvent("Auth - Verification - Autocall - Start", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is UiAction.ShowPhoneNumber -> {
                    // ShowPhoneNumber is reported under the verification code failure event name.
                    val event = ActionEvent("Auth - Verification - Code - Fail", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is PhoneVerificationAction.ResendCodeAction -> {
                    val event = ActionEvent("Auth - Verification - Code - Update", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is PhoneVerificationAction.EditPhoneNumber -> {
                    val event = ActionEvent("Auth - Verification - Edit - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is ConnectionState.Attached -> {
                    val event = ActionEvent("Auth - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is UpdateEmailEffect.InvalidEmail -> {
                    // The reason list is fixed. No message is taken from the effect itself.
                    OnboardingEventsTracker.track(OnboardingEventsTracker.SubmitResult.Failed(arrayListOf("invalid_email")))
                }
                is AuthScreenEvent.SendUserEmailSuccess -> {
                    OnboardingEventsTracker.track(OnboardingEventsTracker.SubmitResult.Success)
                }
                is ChatSessionAction.AttachedState -> {
                    // In this file, only this event lists Braze as well as Snowplow among its
                    // providers.
                    val event = ActionEvent(
                        "Onboarding - Profile - Open",
                        null,
                        listOf(AnalyticsProvider.BRAZE, AnalyticsProvider.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is AuthScreenEvent.SendUserNameSuccess -> {
                    // The name-step results go through trackResult, while the email-step results
                    // above go through track. These are two different tracker entry points.
                    OnboardingEventsTracker.trackResult(OnboardingEventsTracker.SubmitResult.Success)
                }
                is UserNameEvent.SendUserNameFailed -> {
                    OnboardingEventsTracker.trackResult(
                        OnboardingEventsTracker.SubmitResult.Failed(ErrorMapper.toMessages(appAction.error))
                    )
                }
            }
        } else if (appAction is ScreenSpec) {
            // Bare names such as MainScreenAction.OpenProfile are matched by equality, not with
            // is. They match only that exact value.
            when (appAction) {
                MainScreenAction.OpenProfile -> {
                    val event = ActionEvent("Profile - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is AccountAction.UpdateUser -> {
                    // The update context decides which profile event is sent, if any. The user
                    // object itself is read only by the BlackCarsOnly branch.
                    when (val updateContext = appAction.context) {
                        is UpdateContext.Options -> {
                            // Each option is reported by its lowercased name, so a name ABC is
                            // sent as abc.
                            val optionsToLowercase = updateContext.options.map { it.name.lowercase() }
                            // The key/value pairs go through filterParams and then mapParams, and
                            // toMap turns the result into the event's data. Every event with
                            // properties in this file builds its data the same way.
                            val data = mapParams(
                                filterParams(sequenceOf<Pair<String, Any?>>("options" to optionsToLowercase))
                            ).toMap()

                            val event = ActionEvent("Profile - Edit - Success", data, listOf(AnalyticsProvider.SNOWPLOW))
                            Analytics.scope.launch { Analytics.send(event) }
                        }
                        UpdateContext.BlackCarsOnly -> {
                            // The switch event is sent only when the updated user carries a value.
                            // A null black_cars_only sends nothing.
                            val blackCarsOnly = appAction.user.black_cars_only
                            if (blackCarsOnly != null) {
                                val event = ActionEvent(
                                    "Profile - Black Cars Only - Switch",
                                    mapParams(filterParams(sequenceOf<Pair<String, Any?>>("state" to blackCarsOnly))).toMap(),
                                    listOf(AnalyticsProvider.SNOWPLOW)
                                )
                                Analytics.scope.launch { Analytics.send(event) }
                            }
                        }
                        UpdateContext.CorporateReceipts -> {
                            // The receipts contexts are only logged as a warning. No event is sent
                            // for them.
                            Logger.warn("There is no analytics for CORPORATE_RECEIPTS_SWITCH context right now.")
                        }
                        UpdateContext.PersonalReceipts -> {
                            Logger.warn("There is no analytics for PERSONAL_RECEIPTS_SWITCH context right now.")
                        }
                    }
                }
                is ProfileAction.AvatarOpen -> {
                    // The order state root picks the source: the profile edit modal gives Edit and
                    // the home modal gives Main. Any other root returns false from isRelevant
                    // right away, so no avatar event is sent.
                    val result = when (appState.getOrderStateRoot()) {
                        is ProfileModal.ProfileEditModal -> EditorMode.Edit
                        is ProfileModal.HomeModal -> EditorMode.Main
                        else -> return false
                    }

                    // The state property is true only when the order details have a user with a
                    // photo_url. Missing details, a missing user or a null URL all give false.
                    val user = appState.getOrderDetails()?.user
                    val data = mapParams(
                        filterParams(sequenceOf<Pair<String, Any?>>("source" to result, "state" to (user?.photo_url != null)))
                    ).toMap()
                    val event = ActionEvent("Profile - Avatar - Open", data, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is ProfileAction.EditOpen -> {
                    val event = ActionEvent("Profile - Edit - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is AccountAction.Logout -> {
                    // A logout that is not done by the user, such as one with byUser false, sends
                    // no event.
                    if (appAction.byUser) {
                        val event = ActionEvent("Auth - End", null, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    }
                }
                ViewModelActions.PrivacyOpen -> {
                    val event = ActionEvent("Profile - Privacy - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is PrivacyAction.ShowEffect -> {
                    val event = ActionEvent("Profile - Privacy - Delete - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is PrivacyAction.Dismiss -> {
                    val event = ActionEvent("Profile - Privacy - Delete - Cancel", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is AccountAction.UpdateMarketingPush -> {
                    // The switch's new enabled value is sent as the state property. The email
                    // switch below works the same way.
                    val state = appAction.enabled
                    val event = ActionEvent(
                        "Profile - Privacy - Push - Switch",
                        mapParams(filterParams(sequenceOf<Pair<String, Any?>>("state" to state))).toMap(),
                        listOf(AnalyticsProvider.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is AccountAction.UpdateMarketingEmail -> {
                    val state = appAction.enabled
                    val event = ActionEvent(
                        "Profile - Privacy - Emails - Switch",
                        mapParams(filterParams(sequenceOf<Pair<String, Any?>>("state" to state))).toMap(),
                        listOf(AnalyticsProvider.SNOWPLOW)
                    )
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is AccountAction.DeleteUserSucceeded -> {
                    val event = ActionEvent("Profile - Privacy - Delete - Success", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is AccountAction.DeleteUserFailed -> {
                    // Only the first mapped message is reported. The reason is null when
                    // toMessages returns an empty list.
                    val reason = ErrorMapper.toMessages(appAction.error).firstOrNull()
                    val event = ActionEvent(
                        "Profile - Privacy - Delete - Fail",
                        mapParams(filterParams(sequenceOf<Pair<String, Any?>>("reason" to reason))).toMap(),
                        listOf(AnalyticsProvider.SNOWPLOW)
                    )

                    Analytics.scope.launch { Analytics.send(event) }
                }
            }
        } else if (appAction is CommentsAction) {
            when (appAction) {
                is UiAction.OpenComment -> {
                    // A comment opened from the ride confirmation sends its own event with no
                    // properties. Every other comment context sends Comments - Open with source,
                    // type and has_comment.
                    if (appAction.commentContext is CommentInputConfig.ConfirmationComment) {
                        val event = ActionEvent("Ride - Confirmation - Comment - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    } else {
                        val comment = appAction.comment?.text
                        // Null or whitespace-only text counts as no comment, so a comment of "  "
                        // gives has_comment false.
                        val hasComment = comment != null && comment.isNotBlank()
                        val data = mapParams(
                            filterParams(
                                sequenceOf<Pair<String, Any?>>(
                                    "source" to appAction.commentSource,
                                    "type" to appAction.commentType,
                                    "has_comment" to hasComment
                                )
                            )
                        ).toMap()
                        val event = ActionEvent("Comments - Open", data, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    }
                }
                is CommentsAction2.RecentSelected -> {
                    val event = ActionEvent("Comments - Select from Previous", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is CommentsDone -> {
                    // With no draft, both texts are null and equal, so the Skip event is sent.
                    val draft = getCommentDraft(appState)
                    val initialText = draft?.initialComment
                    val text = draft?.currentCommentText
                    // An unchanged comment counts as skipped
                    if (initialText == text) {
                        val event = ActionEvent("Comments - Skip", null, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    } else {
                        // In this branch the draft is never null, because a null draft made both
                        // texts equal above. Changing "a" to "" sends Save with has_comment false.
                        val hasComment = !text.isNullOrBlank()
                        // CommentOrigin.Default is used only when the draft has no commentFrom,
                        // since the draft itself is present here.
                        val from = draft?.commentFrom ?: CommentOrigin.Default
                        val data = mapParams(
                            filterParams(sequenceOf<Pair<String, Any?>>("has_comment" to hasComment, "from" to from))
                        ).toMap()
                        val event = ActionEvent("Comments - Save", data, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    }
                }
                // The preference updates are CommentsActions too; they send nothing.
                else -> Unit
            }
        } else if (appAction is BookingAction) {
            // Booking actions are handled by BookingAnalytics with the same action and state. No
            // event is built in this branch.
            BookingAnalytics.handle(appAction, appState)
        } else if (appAction is PromotionsAction) {
            when (appAction) {
                is UiAction.ShowRedeemPromoCode -> {
                    val event = ActionEvent("Promotions - Redeem - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is ApiResult.PromoRedeemed -> {
                    // A membership redeem is reported as a membership activation with the source
                    // property. Any other promo is reported as a promotion redeem with the name
                    // property.
                    if (appAction.promo.isMembershipRedeem) {
                        val data = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("source" to appAction.source))).toMap()
                        val event = ActionEvent("Membership - Activate - Success", data, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    } else {
                        val data = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("name" to appAction.name))).toMap()
                        val event = ActionEvent("Promotions - Redeem - Success", data, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    }
                }
                is ApiResult.PromoRedeemFailed -> {
                    // The failure event carries the promo name and only the first error message.
                    // The reason is null when there are no messages.
                    val reason = ErrorMapper.toMessages(appAction.error).firstOrNull()
                    val data = mapParams(
                        filterParams(sequenceOf<Pair<String, Any?>>("name" to appAction.name, "reason" to reason))
                    ).toMap()
                    val event = ActionEvent("Promotions - Redeem - Fail", data, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
            }
        } else if (appAction is PaymentAction) {
            // Payment actions are handled by PaymentAnalytics. HasAnalyticsData actions below go
            // to RideConfirmationAnalytics2.trackAction, a different entry point from the handle
            // call that Events reach through the handler list.
            PaymentAnalytics.handle(appAction, appState)
        } else if (appAction is HasAnalyticsData) {
            RideConfirmationAnalytics2.trackAction(appState, appAction)
        } else if (appAction is LocationCatalogAction) {
            // Only the airport open action in the location catalog is tracked. Other catalog
            // actions send nothing.
            if (appAction is AirportAction.Open) {
                val data = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("source" to appAction.source))).toMap()
                val event = ActionEvent("Location Catalog - Airport - Open", data, listOf(AnalyticsProvider.SNOWPLOW))
                Analytics.scope.launch { Analytics.send(event) }
            }
        } else if (appAction is DebtsAction) {
            // Two payments-open actions share one event. DebtsNavigation.OpenPayments is matched
            // by equality and the screen action by type.
            when (appAction) {
                is DebtsScreenAction.OpenPayments, DebtsNavigation.OpenPayments -> {
                    val event = ActionEvent("Debts - Payments - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is MainScreenAction.OpenDebtsNotification -> {
                    val event = ActionEvent("Debts - Notification - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is MainScreenAction.CloseDebtsNotification -> {
                    // Closing the debts notification is reported through Analytics.debts, not as
                    // an inline ActionEvent.
                    Analytics.debts.trackNotificationClose()
                }
                is UiAction.ContactSupport -> {
                    // Support opened from anywhere other than the debts sheet is not tracked here.
                    if (appAction.context == NavigationEvent3.DebtsBottomSheet) {
                        val event = ActionEvent("Debts - Support - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    }
                }
                is ApiResult.DebtsPaid -> {
                    // The payment type is chosen by the declaration position of kind's constant:
                    // position 0 maps to Single and position 1 maps to All. Reordering that enum
                    // swaps the two types. A constant at any further position throws
                    // NoWhenBranchMatchedException out of isRelevant.
                    val type = when (appAction.kind.ordinal) {
                        0 -> DebtPaymentType.Single
                        1 -> DebtPaymentType.All
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Analytics.debts.trackPaymentSuccess(type)
                }
                is DebtsScreenAction.ExternalPaymentDone -> {
                    Analytics.debts.trackPaymentSuccess(DebtPaymentType.External)
                }
                is ApiResult.DebtPaymentFailed -> {
                    // All messages are joined with ", ", so ["a", "b"] becomes "a, b" and an empty
                    // list becomes "".
                    val reason = ErrorMapper.toMessages(appAction.error).joinToString()
                    Analytics.debts.trackPaymentFailure(DebtPaymentType.Single, reason)
                }
                is ApiResult.AllDebtsPaymentFailed -> {
                    val reason = ErrorMapper.toMessages(appAction.error).joinToString()
                    Analytics.debts.trackPaymentFailure(DebtPaymentType.All, reason)
                }
            }
        } else if (appAction is MembershipAction) {
            when (appAction) {
                is MainScreenAction.OpenMembership -> {
                    val source = appAction.analyticsSource
                    // Opening membership without an analytics source sends nothing.
                    if (source != null) {
                        val data = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("source" to source))).toMap()
                        val event = ActionEvent("Membership - Members Only - Open", data, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    }
                }
                is MembershipScreenAction.Open -> {
                    // With no membership in the state, no event is sent.
                    val membership = getMembership(appState)
                    if (membership != null) {
                        // This when is an expression without else, so it must cover null and every
                        // MembershipLevel constant. A new constant will not compile until it gets
                        // a type string here.
                        val type = when (membership.level) {
                            null -> "guest"
                            MembershipLevel.TRIAL -> "trial"
                            MembershipLevel.MEMBER -> "member"
                        }
                        val data = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("type" to type))).toMap()
                        val event = ActionEvent("Membership - Open", data, listOf(AnalyticsProvider.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                    }
                }
                is MembershipScreenAction.ShareCopy -> {
                    val event = ActionEvent("Membership - Share - Copy", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is MembershipScreenAction.ShareOpen -> {
                    val event = ActionEvent("Membership - Share - Open", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is MembershipScreenAction.ShareSuccess -> {
                    val event = ActionEvent("Membership - Share - Success", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
            }
        } else if (appAction is FlightTrackingAction) {
            when (appAction) {
                is RideScreenAction.OpenFlightTracking,
                is HomeScreenAction.OpenFlightTracking,
                is CatalogAction.OpenFlightTracking -> {
                    val event = ActionEvent("Flight Tracking - Appear", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                is FlightTrackingEvent.FindFlightSucceeded -> {
                    Analytics.flightTracking.trackSearchResult(true, null)
                }
                is FlightTrackingEvent.FlightError -> {
                    // Only the first mapped message is wrapped as an API search error. With no
                    // messages, the failure is tracked with a null error.
                    val searchError = ErrorMapper.toMessages(appAction.error)
                        .map { FlightSearchError.Api(it) }
                        .firstOrNull()
                    Analytics.flightTracking.trackSearchResult(false, searchError)
                }
                is FlightDetailsAction.Confirm -> {
                    // The nameboard property records only whether the nameboard is filled, as
                    // isFilled reports it, not its text.
                    val hasNameboard = isFilled(appAction.nameboard)
                    val data = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("nameboard" to hasNameboard))).toMap()
                    val event = ActionEvent("Flight Tracking - Flight Details - Confirm", data, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }

                    // The Confirm event above is always sent. The FlightDetails order step is
                    // tracked only when there is an active order and getOrderOption finds an
                    // option for it.
                    val order = getActiveOrder(appState)
                    if (order != null && getOrderOption(appState, order) != null) {
                        Analytics.order.trackStep(OrderStep.FlightDetails)
                    }
                }
                // The DetailsAction cases are matched by equality, so only these exact values send
                // the appear, close and back events.
                DetailsAction.DetailsAppear -> {
                    val event = ActionEvent("Flight Tracking - Flight Details - Appear", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                DetailsAction.DetailsClose -> {
                    val event = ActionEvent("Flight Tracking - Flight Details - Close", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
                DetailsAction.Back -> {
                    val event = ActionEvent("Flight Tracking - Back", null, listOf(AnalyticsProvider.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                }
            }
        } else if (appAction is SearchAction) {
            // Search, chat store, trip and settings actions are each passed to their own analytics
            // object. These calls get only the action, not the state.
            SearchAnalytics.handle(appAction)
        } else if (appAction is StoreAction) {
            ChatAnalytics.trackAction(appAction)
        } else if (appAction is TripAction) {
            TripAnalytics.handle(appAction)
        } else if (appAction is SettingsAction) {
            SettingsAnalytics.handle(appAction)
        } else if (appAction is RideCompletionAction) {
            // Only RequestAnother is tracked among ride completion actions. It sends its source as
            // the only property.
            if (appAction is RideCompletedScreenAction.RequestAnother) {
                val data = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("source" to appAction.source))).toMap()
                val event = ActionEvent("Ride - Request Another - Open", data, listOf(AnalyticsProvider.SNOWPLOW))
                Analytics.scope.launch { Analytics.send(event) }
            }
        }

        // No action is reported as handled, whether or not an event was sent.
        return false
    }

    /**
     * Returns a fixed name, the same for every instance.
     */
    override fun toString(): String {
        return "AnalyticsMiddleware"
    }
}
