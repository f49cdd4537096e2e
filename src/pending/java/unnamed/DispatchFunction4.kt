/*
 * Packs many unrelated single-argument callbacks into one Function1 class: the `$arity` field
 * picks the branch in invoke, and receiver holds the object that branch works on. Each branch
 * casts both receiver and p1 to the types it expects, so a selector paired with the wrong receiver
 * or argument fails with ClassCastException at call time. Branches either return a built value,
 * such as a component, event, view holder or selected state, or perform effects like binding
 * registration, navigation and view updates and return Unit. Selectors 0 to 16 have their own
 * branches, and every other value, negatives included, runs the final Result-handling branch.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.garvatro.CheckoutApiServiceFactory
import com.garvatro.base.model.Environment
import com.garvatro.threedsecure.model.ThreeDSRequest
import com.ixratia.app.design.UserPhotoView
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.commons.remote.errors.ErrorMapping
import kotlin.reflect.typeOf

/**
 * Both fields are fixed at construction, so one instance always runs the same branch on the same
 * receiver.
 */
class DispatchFunction4(
    @JvmField val `$arity`: Int,
    @JvmField val receiver: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (`$arity`) {
            0 -> {
                // The sheet state is copied field by field from the input state, with its mode
                // derived from the phase. The store handle is resolved under the fixed ScreenKey
                // in the host's scope, with a factory carrying the dependencies, that state and
                // the app store as parent.
                val state = p1 as RideSheetInput.State
                val host = receiver as RideScreenHost
                val resolver = StoreScopes.resolve(host.scope)
                val key = RideScreenHost.ScreenKey
                val parentStore = AppStoreHolder.store().asParent()
                val params = RideSheetParams(host.rideContext, state)
                val dependencies = RideSheetDependencies(params)
                val mode = RideSheetStates.toMode(state.phase)
                val sheetState = RideSheetState(state.ride, state.order, mode, state.items, state.options, state.config, 30)
                val handle = resolver.getOrCreate(key, RideSheetStoreFactory(dependencies, sheetState, parentStore, 1))
                return RideSheetComponent(host.container, handle)
            }
            1 -> {
                val paymentMethod = p1 as PaymentMethod
                // Delegates to the wrapped function; a result that is not an Action fails the cast
                // here.
                return (receiver as Function1<Any?, Any?>).invoke(paymentMethod) as Action
            }
            2 -> {
                val builder = p1 as SubcomponentBuilder
                // All three bindings below take the same steps with no qualifiers: key by full
                // type when the class is in SUPPORTED_TYPES, otherwise by class, notify the
                // optional onKeyCreated hook, then register the factory for that key on the
                // builder's graph.
                val noQualifiers = emptyList<Nothing>()
                val bindings = builder.bindings

                val phoneCodesClass = PhoneCodes.ShowPhoneCodes::class
                val phoneCodesKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(phoneCodesClass)) {
                    DependencyKey.ByType(typeOf<PhoneCodes.ShowPhoneCodes>())
                } else {
                    DependencyKey.ByClass(phoneCodesClass)
                }
                BindingKeys.onKeyCreated?.invoke(phoneCodesKey)
                Bindings.register(builder.graph, noQualifiers, BindingFactory(3, ShowPhoneCodesFactory(1)), bindings, phoneCodesKey)

                val networkClientClass = NetworkClient::class
                val networkClientKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(networkClientClass)) {
                    DependencyKey.ByType(typeOf<NetworkClient>())
                } else {
                    DependencyKey.ByClass(networkClientClass)
                }
                BindingKeys.onKeyCreated?.invoke(networkClientKey)
                // The store is read from the receiver once, at registration, and the asParent
                // reference is bound to that instance.
                val store = (receiver as ViewParent2).store()
                Bindings.register(builder.graph, noQualifiers, BindingFactory(3, store::asParent), bindings, networkClientKey)

                val dataSourceClass = DataSourceHolder::class
                val dataSourceKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(dataSourceClass)) {
                    DependencyKey.ByType(typeOf<DataSourceHolder>())
                } else {
                    DependencyKey.ByClass(dataSourceClass)
                }
                BindingKeys.onKeyCreated?.invoke(dataSourceKey)
                Bindings.register(builder.graph, noQualifiers, BindingFactory(3, DataSourceFactory(0)), bindings, dataSourceKey)
                return Unit
            }
            // Case 3 has an inline copy in ChatReducer (loadProfile).
            3 -> {
                // Success dispatches Connected and any failure dispatches Disconnected; the
                // exception itself is not inspected.
                val chatReducer = receiver as ChatReducer
                (p1 as Result<Unit>)
                    .onSuccess { chatReducer.dispatch(ChatStateEvent.Connected) }
                    .onFailure { chatReducer.dispatch(ChatStateEvent.Disconnected) }
                return Unit
            }
            4 -> {
                val challenge = p1 as PaymentCommand.ThreeDsChallenge
                val view = receiver as ThreeDSecureView
                // The handler keeps the view and the challenge's payment id, payment and flow,
                // while the request points the 3-D Secure challenge at the view's container with
                // its HTML and success and failure URLs.
                val resultHandler = ThreeDsResultHandler(view, challenge.paymentId, challenge.payment, challenge.flow)
                val threeDSRequest = ThreeDSRequest(
                    view.challengeContainer,
                    challenge.challengeHtml,
                    challenge.successUrl,
                    challenge.failureUrl,
                    resultHandler
                )
                val applicationContext = view.hostContext.applicationContext
                // A new service is created for every challenge, using the current config's public
                // key, the fixed PRODUCTION environment and the application context wrapped for
                // the CHECKOUT locale scope.
                CheckoutApiServiceFactory.create(
                    ConfigResult.current().publicKey(),
                    Environment.PRODUCTION,
                    LocaleContexts.wrap(applicationContext, LocaleScope.CHECKOUT)
                ).handleThreeDS(threeDSRequest)
                return Unit
            }
            5 -> {
                val paymentMethod = p1 as PaymentMethod
                // Pairs the chosen method with the picker's ride context.
                return PaymentEvent.MethodChosen((receiver as PaymentPicker).rideContext, paymentMethod)
            }
            6 -> {
                val srcUrl = p1 as String
                // The image source is built from the URL string and the viewer destination goes
                // through the receiver's navigate.
                val destination = Destinations.imageViewer(null, ImageSource.fromUrl(srcUrl), null, null, false, 117)
                val stateHolder = receiver as FragmentStateHolder
                stateHolder.navigate(destination)
                return Unit
            }
            7 -> {
                val viewGroup = p1 as ViewGroup
                return TransitionViewHolder(viewGroup, receiver as TransitionStyle)
            }
            8 -> {
                val pair = p1 as Pair<*, *>
                val preferredName = pair.first as User2
                // The hint shows the contact's display name when a contact is set, otherwise the
                // welcome board text for the user; an input layout with no edit text throws on the
                // !! below.
                val contact = pair.second as PassengerContact?
                (receiver as ZoneEditHolder).inputLayout.editText!!.setHint(if (contact != null) PassengerContacts.displayName(contact) else UserTexts.getWelcomeBoardText(preferredName))
                return Unit
            }
            9 -> {
                // Yields the ride found for the receiver's key, or null when none matches.
                return RideContextKt.findRide(p1 as AppState, (receiver as RideLookup.ByContext).key)?.ride
            }
            10 -> {
                val state = p1 as AppState
                // Data is built only when the order's pickup place, the pickup's site id and the
                // current user are all present; if any is missing the branch returns null.
                val selectors = (receiver as PickupTimePickerViewHolder).selectors
                val place = selectors.order.invoke(state)?.pickupPlace()
                val pickupSelector = selectors.pickup
                val siteId = pickupSelector.invoke(state)?.siteId
                val user = StateHolder8.currentUser(state)
                if (place != null && siteId != null && user != null) {
                    val canHaveWelcomeBoard = SiteUtilsKt.canHaveWelcomeBoard(place)
                    val welcomeBoardText = UserTexts.getWelcomeBoardText(user)
                    // The pickup selector runs again on the same state for the contact; no contact
                    // gives a null display name.
                    val contact = pickupSelector.invoke(state)?.contact
                    return PickupTimePickerViewHolder.WelcomeBoardUpdateData(
                        canHaveWelcomeBoard,
                        siteId,
                        welcomeBoardText,
                        if (contact != null) PassengerContacts.displayName(contact) else null
                    )
                }
                return null
            }
            11 -> {
                val state = p1 as PickupAdjustState
                // EmptyContextHolder means no adjustment and PickupAdjust carries a suggested
                // position; the button handling after the decision depends on which one was
                // chosen.
                val dispatcher = receiver as ActionDispatcher
                val pickupAdjustment: Any?
                if (state.isActive) {
                    // Compared with true, so a null isSuppressed counts as not suppressed.
                    if (state.isSuppressed == true) {
                        pickupAdjustment = EmptyContextHolder
                    } else {
                        val loadedOrder = state.order
                        if (loadedOrder == null) {
                            pickupAdjustment = EmptyContextHolder
                        } else {
                            pickupAdjustment = if (loadedOrder.status == OrderStatus.Loading) {
                                EmptyContextHolder
                            } else {
                                val userLocationState = state.locationState
                                if (userLocationState is LocationState.NotAvailable || userLocationState == LocationState.Determining) {
                                    EmptyContextHolder
                                } else {
                                    if (userLocationState !is LocationState.LocationAvailable) {
                                        // Any LocationState other than the three handled kinds
                                        // ends here.
                                        throw NoWhenBranchMatchedException()
                                    }
                                    val userPosition = GeoUtils.toGeoPoint(userLocationState.location)
                                    val geolocation = loadedOrder.origin
                                    var zonedOriginContext: Any? = null
                                    // A user already inside the requested zone gets no adjustment;
                                    // otherwise they are snapped to the nearest site within the
                                    // first time-sensitive zone containing them, or offered their
                                    // own position when no such zone or site exists.
                                    if (geolocation is Geolocation.ZonedOrigin) {
                                        val pickupRequestedZone = geolocation.requestedZone
                                        if (pickupRequestedZone == null || !SnappingZonesKt.containPoint(pickupRequestedZone.zone, userPosition)) {
                                            val pickupSite = SnappingZonesKt.firstContainingPointOrNull(
                                                SnappingZonesKt.filterTimeSensitiveZones(geolocation.zones),
                                                userPosition
                                            )
                                            val nearestPickupPoint = pickupSite?.let {
                                                SnappingZonesKt.findNearestSnappingSite(it, userPosition, geolocation.sites)
                                            }
                                            if (nearestPickupPoint != null) {
                                                // snap to site
                                                zonedOriginContext = PickupAdjust(nearestPickupPoint.site.position)
                                            } else {
                                                // out of site zones
                                                zonedOriginContext = PickupAdjust(userPosition)
                                            }
                                        } else {
                                            // already inside pickup requested zone
                                            zonedOriginContext = EmptyContextHolder
                                        }
                                    }
                                    // Reached only for origins that are not ZonedOrigin, since
                                    // every zoned path sets a value. A distance of 3.5 from the
                                    // order position gives PickupAdjust(userPosition), while
                                    // exactly 3.0 or a null order position gives no adjustment.
                                    if (zonedOriginContext == null) {
                                        val position = BookingUtils.getOrderPosition(loadedOrder)
                                        zonedOriginContext = if (position != null && GeoUtils.distanceBetween(position, userPosition) > 3.0) {
                                            PickupAdjust(userPosition)
                                        } else {
                                            EmptyContextHolder
                                        }
                                    }
                                    zonedOriginContext
                                }
                            }
                        }
                    }
                } else {
                    pickupAdjustment = EmptyContextHolder
                }
                val fabAdjustPickup = dispatcher.fabAdjustPickup
                // EmptyContextHolder calls b on the button; a PickupAdjust gets a click listener
                // holding the dispatcher and that adjustment before g is called.
                if (pickupAdjustment == EmptyContextHolder) {
                    fabAdjustPickup.b(null, true)
                } else {
                    if (pickupAdjustment !is PickupAdjust) {
                        throw NoWhenBranchMatchedException()
                    }
                    fabAdjustPickup.setOnClickListener(PickupClickListener(dispatcher, pickupAdjustment, 4))
                    fabAdjustPickup.g(null, true)
                }
                return Unit
            }
            12 -> {
                val mapState = p1 as MapFeature.MapState
                val screen = receiver as RideDetailsScreen
                // Hidden removes the container from layout; Loading shows the container but keeps
                // the content invisible while it still takes space.
                if (mapState == MapFeature.MapState.Hidden) {
                    screen.mapContainer.setVisibility(View.GONE)
                } else if (mapState == MapFeature.MapState.Loading) {
                    screen.mapContainer.setVisibility(View.VISIBLE)
                    screen.mapContent.setVisibility(View.INVISIBLE)
                } else if (mapState is MapFeature.MapState.Ready) {
                    screen.mapContainer.setVisibility(View.VISIBLE)
                    // The content becomes visible at zero alpha, then MapRevealTask is launched in
                    // the screen's scope with the ready state.
                    screen.mapContent.setAlpha(0f)
                    screen.mapContent.setVisibility(View.VISIBLE)
                    ViewCoroutines.launch(screen.scope, null, null, MapRevealTask(screen, mapState, null), 3)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            13 -> {
                val country = p1 as Country2
                val name = country.name
                val sb = StringBuilder()
                // Only characters passing Character.isLetter are kept, so "Côte d'Ivoire" becomes
                // "CôtedIvoire" and "Guinea-Bissau" becomes "GuineaBissau" before matching against
                // the receiver string with the true flag.
                for (element in name) {
                    if (Character.isLetter(element)) {
                        sb.append(element)
                    }
                }
                return StringUtils2.matches(sb.toString(), receiver as String, true)
            }
            14 -> {
                val state = p1 as AppState
                // Null when the services selector yields nothing for this state.
                return (receiver as ServicePickerView).selectors.services.invoke(state)?.selected
            }
            15 -> {
                val place = p1 as Places.Place
                val catalogState = receiver as CatalogScreen.CatalogState
                // Combines the tapped place with the catalog state's ride context, route point
                // type and analytics location type.
                return RoutePoint.FromSiteSelectorBottomSheet(
                    catalogState.rideContext,
                    catalogState.routePointType,
                    place,
                    catalogState.analyticsLocationType
                )
            }
            16 -> {
                val error = p1 as Throwable
                // The error is only logged, and the camera icon is shown.
                Logger3.log(error)
                (receiver as UserPhotoView).cameraIcon.setVisibility(View.VISIBLE)
                return Unit
            }
            else -> {
                // Success reports and tracks the user and emits the next action; failure reports
                // the mapped error and dispatches a pin error.
                val presenter = receiver as PassengerOrdersPresenter
                (p1 as Result<ExtendedUser>)
                    .onSuccess { user ->
                        PinCheckLog.report(PinCheckLog.Event.Success)
                        AnalyticsKt.getTracker()
                        val userId = user.user.id
                        val subscriptions = user.user.subscriptions
                        AnalyticsKt.track(SetUserIdProperty(userId, true, subscriptions))
                        val activityHolder = presenter.activityHolder
                        // Intent data is cleared only when the holder currently has an activity.
                        if (activityHolder.get() != null) {
                            activityHolder.activity.intent.setData(null)
                        }
                        // Phone-verified users get a Refresh with the user and preferred payment
                        // method id; unverified users get VerificationSuccess with the whole
                        // extended user.
                        val action: Action = if (UserChecks.isPhoneVerified(user.user)) {
                            AnalyticsKt.getTracker()
                            Analytics.onVerifiedUser()
                            AuthFlow.Refresh(RefreshStoreAction(user.user, user.preferredPaymentMethodId, null, 124))
                        } else {
                            AnalyticsKt.getTracker()
                            Analytics.onUnverifiedUser(user.user.id)
                            VerificationFlow.VerificationSuccess(user)
                        }
                        presenter.emit(action)
                    }
                    .onFailure { th ->
                        val error = ErrorMapping.toApiError(th)
                        // The throwable is mapped once, and the same error feeds both the failure
                        // report and the dispatched error.
                        PinCheckLog.report(PinCheckLog.Event.Failure(ErrorDetails.of(error)))
                        // invalid_pin is checked before invalid_token, so an error containing both
                        // becomes InvalidPin; anything else is wrapped in ErrorInPinCode.
                        presenter.dispatch(
                            if (error.contains("invalid_pin")) PinCodeError.InvalidPin
                            else if (error.contains("invalid_token")) InvalidTokenError
                            else PinCodeError.ErrorInPinCode(error)
                        )
                    }
                return Unit
            }
        }
    }
}
