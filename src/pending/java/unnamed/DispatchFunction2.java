/*
 * Packs unrelated Kotlin lambdas into one Function1 class with sixteen branches: cases 0 through
 * 14 plus a default. The constructor stores a branch number and one captured object, and invoke
 * casts both that object and its argument to the types the branch expects. Some branches update
 * views or toolbars and return Unit. Others dispatch actions or results to a handler, build and
 * return a new view holder, or compute a value from app state, such as a Boolean, a String or a
 * route origin.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.app.obj.ExtendedUser;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;
import com.ixratia.uilib.components.WheelyToolbar;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class DispatchFunction2 implements Function1 {
    /**
     * Selects the branch in invoke; each of 0 to 14 has its own case and any other value runs the
     * authorization branch.
     */
    public final int id;
    /**
     * Captured receiver whose type depends on id, for example AddCardScreen for 0 or
     * DeepLinkHandler for the default branch.
     */
    public final Object target;

    public DispatchFunction2(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        // Shared result slot: cases 9, 12 and 13 return it as null when nothing is found, and case
        // 6 passes it as the null fallback.
        Object obj = null;
        // Only case 3 uses this; it starts true and is cleared when the chat no longer counts as
        // loading.
        boolean z = true;
        Object obj2 = this.target;
        switch (this.id) {
            case 0:
                {
                    // The Unit argument is only null-checked; the scanning view is built the same
                    // way on every call.
                    Intrinsics.checkNotNullParameter((Unit) p0, "<unused var>");
                    Object companion = CardScanningView.Companion;
                    AddCardScreen addCardScreen = (AddCardScreen) obj2;
                    ViewGroup modalContainer = addCardScreen.getModalContainer();
                    AddCardCallback callback = new AddCardCallback(addCardScreen, 1);
                    // The new scope derives from the screen's parent scope and reports back
                    // through the callback bound to the same screen.
                    ViewScope scope = ViewScope.Factory.create(addCardScreen.parentScope, callback, 1);
                    return new CardScanningView(modalContainer, scope);
                }
            case 1:
                {
                    FlowState flowState = (FlowState) p0;
                    Intrinsics.checkNotNullParameter(flowState, "it");
                    ModalViewHolder modalViewHolder = (ModalViewHolder) obj2;
                    // The state is rendered first; the toolbar is then reconfigured for the same
                    // state, so icons always follow the latest state.
                    modalViewHolder.renderer.render(flowState, null);
                    boolean isFlightNumber = flowState instanceof FlowState.FlightNumberState;
                    // Reused only by the pickup details branch; the flight number branch names the
                    // same close drawable directly.
                    int closeIcon = com.ixratia.wheely.R.drawable.x_m;
                    WheelyToolbar wheelyToolbar = modalViewHolder.toolbar;
                    if (isFlightNumber) {
                        Context context = wheelyToolbar.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        wheelyToolbar.setActionIcon(ContextExtensionsKtKt.getDrawableOrThrow(context, com.ixratia.wheely.R.drawable.info_circle_m));
                        // Only the flight number state shows the info action, and its click is
                        // routed back through the same holder.
                        wheelyToolbar.setOnActionClick(new ViewActionDispatcher(0, modalViewHolder));
                        Context context2 = wheelyToolbar.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        wheelyToolbar.setNavigationIcon(ContextExtensionsKtKt.getDrawableOrThrow(context2, com.ixratia.wheely.R.drawable.x_m));
                        wheelyToolbar.setActionVisibility(true);
                    } else {
                        boolean isSelectFlight = flowState instanceof FlowState.SelectFlightState;
                        Activity activity = modalViewHolder.activity;
                        if (!isSelectFlight && !(flowState instanceof FlowState.AirportsState)) {
                            if (!(flowState instanceof FlowState.PickupDetailsState)) {
                                // FlowState subtypes beyond the four handled here make this branch
                                // throw instead of leaving the toolbar stale.
                                throw new NoWhenBranchMatchedException();
                            }
                            wheelyToolbar.setActionVisibility(false);
                            Context context = wheelyToolbar.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // detailsOnly true shows the close icon x_m, and false shows the back
                            // arrow, for example when details follow earlier flow steps.
                            wheelyToolbar.setNavigationIcon(ContextExtensionsKtKt.getDrawableOrThrow(context,
                                    !((FlowState.PickupDetailsState) flowState).detailsOnly ? com.ixratia.wheely.R.drawable.arrow_left_m : closeIcon));
                            ViewHelpers.hideKeyboardIn(activity);
                        } else {
                            // Flight selection and airport states share one setup: no action, back
                            // arrow, keyboard hidden.
                            wheelyToolbar.setActionVisibility(false);
                            Context context = wheelyToolbar.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            wheelyToolbar.setNavigationIcon(ContextExtensionsKtKt.getDrawableOrThrow(context, com.ixratia.wheely.R.drawable.arrow_left_m));
                            ViewHelpers.hideKeyboardIn(activity);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Unboxing means a null argument throws NullPointerException.
                    float elevation = (Float) p0;
                    View view = ((CatalogSheet) obj2).getRoutePointsContainer();
                    view.setElevation(elevation);
                    // The background follows the elevation read back from the view: 0f removes it,
                    // while 4f applies the route points container background.
                    if (view.getElevation() == 0.0f) {
                        view.setBackground(null);
                    } else {
                        view.setBackgroundResource(com.ixratia.wheely.R.drawable.bg_route_points_container);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Destructures (connection state, channel state, order id); all three must be
                    // non-null or the checks below throw.
                    Triple triple = (Triple) p0;
                    Intrinsics.checkNotNullParameter(triple, "<destruct>");
                    ChatConnectionState chatConnectionState = (ChatConnectionState) triple.getFirst();
                    ChatChannelState chatChannelState = (ChatChannelState) triple.getSecond();
                    String orderId = (String) triple.getThird();
                    ChatModalHolder chatModalHolder = (ChatModalHolder) obj2;
                    chatModalHolder.timeFormatter.getClass();
                    Intrinsics.checkNotNullParameter(chatConnectionState, "chatConnectionState");
                    Intrinsics.checkNotNullParameter(chatChannelState, "chatChannelState");
                    Intrinsics.checkNotNullParameter(orderId, "orderId");
                    boolean isConnecting = chatConnectionState instanceof ChatConnectionState.Connecting;
                    Result4 messagesState = chatChannelState.getMessagesState();
                    ChannelState channelState = chatChannelState.getConnectionState();
                    // Loading stays true if the chat is connecting, the channel is being created,
                    // or messages loaded successfully with no sent and no unsent messages; for
                    // example, Success with three messages while connected gives false.
                    if (!isConnecting && !(channelState instanceof ChannelState.Creating)
                            && (!(messagesState instanceof Result4.Success) || !chatChannelState.getMessages().isEmpty() || !chatChannelState.getUnsentMessages().isEmpty())) {
                        z = false;
                    }
                    ChatAction connectAction;
                    // Priority order: a disconnected chat reconnects first, then an idle channel
                    // reopens for this order, then failed messages reload; otherwise no retry is
                    // offered.
                    if (chatConnectionState instanceof ChatConnectionState.Disconnected) {
                        connectAction = ChatAction.Connect.INSTANCE;
                    } else if (channelState instanceof ChannelState.Idle) {
                        connectAction = new ChatAction.ReconnectChannelForOrder(orderId);
                    } else if (messagesState instanceof Result4.Failed) {
                        connectAction = ChatAction.ReloadPrevious.INSTANCE;
                    } else {
                        connectAction = null;
                    }
                    ChatInputState chatInputState = new ChatInputState(z, connectAction);
                    chatModalHolder.progressView.setVisibility(z ? View.VISIBLE : View.GONE);
                    View tryAgainView = chatModalHolder.tryAgainView;
                    View loadingFailedGroup = chatModalHolder.loadingFailedGroup;
                    // The retry group appears only when there is an action, and its listener is
                    // cleared otherwise so an old retry cannot fire later.
                    if (connectAction != null) {
                        loadingFailedGroup.setVisibility(View.VISIBLE);
                        tryAgainView.setOnClickListener(new ChatLoadingRetryClickListener(chatModalHolder, chatInputState, 0));
                    } else {
                        loadingFailedGroup.setVisibility(View.GONE);
                        tryAgainView.setOnClickListener(null);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ConfirmationMarker.Click confirmationMarkerClick = (ConfirmationMarker.Click) p0;
                    Intrinsics.checkNotNullParameter(confirmationMarkerClick, "s");
                    ConfirmationSheet confirmationSheet = (ConfirmationSheet) obj2;
                    // The new state machine lives in the activity's lifecycle scope, so it is
                    // bound to the activity rather than to the sheet.
                    ViewScope scope = FlowKt.lifecycleScope(confirmationSheet.getActivity());
                    ConfirmationSheet.LoadedState loadedState = ConfirmationSheet.LoadedState.INSTANCE;
                    ResourceMap resourceMap = ResourceMapper.map(StateBinder.DEFAULT.get());
                    RideContext rideContext = confirmationSheet.getRideContext();
                    Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                    // Routing wraps the ride context and the click together so the pick-on-map
                    // flow can report the chosen point for this ride.
                    RidePointRouter ridePointRouter = new RidePointRouter(rideContext, confirmationMarkerClick);
                    PickOnMapRouter pickOnMapRouter = new PickOnMapRouter(ridePointRouter);
                    PickOnMapModel.RouteStops routeStops = RouteStopsFactory.toRouteStops(confirmationMarkerClick.routePointType);
                    MapTarget mapTarget = confirmationMarkerClick.mapTarget;
                    List<FavoriteLocation> favoriteLocations = confirmationMarkerClick.favoriteLocations;
                    TimeSensitiveZonesFilter timeSensitiveZonesFilter = confirmationMarkerClick.timeSensitiveZonesFilter;
                    Site site = confirmationMarkerClick.site;
                    // The model is built from the click's map target, site, favorites and zone
                    // filter, with route stops derived from the clicked point type.
                    PickOnMapModel model = new PickOnMapModel(mapTarget, site, routeStops, favoriteLocations, null, timeSensitiveZonesFilter, 286);
                    StateMachine stateMachine = scope.bind(loadedState, new PickOnMapStateFactory(pickOnMapRouter, model, resourceMap, 1));
                    Object companion = PickOnMapViewHolder.Companion;
                    ViewGroup modalViewContainer = confirmationSheet.getModalViewContainer();
                    return new PickOnMapViewHolder(modalViewContainer, stateMachine);
                }
            case 5:
                {
                    SearchResultState searchResultState = (SearchResultState) p0;
                    Intrinsics.checkNotNullParameter(searchResultState, "it");
                    ((CountrySearchViewHolder) obj2).getClass();
                    // True only when results exist and the query is non-empty, so an empty query
                    // gives false even if the kind is Results.
                    return searchResultState.kind instanceof SearchResultKind.Results && searchResultState.query.length() > 0;
                }
            case 6:
                {
                    RideState.Booking booking = (RideState.Booking) p0;
                    Intrinsics.checkNotNullParameter(booking, "it");
                    RideErrorSheet rideErrorSheet = (RideErrorSheet) obj2;
                    rideErrorSheet.getClass();
                    ErrorState errorState = booking.errorState;
                    // Only a Visible error is forwarded; any other error state passes null to the
                    // modal host.
                    Object visibleError = errorState instanceof ErrorState.Visible ? (ErrorState.Visible) errorState : obj;
                    ((ModalContentHost) rideErrorSheet.secondaryFlow).update(visibleError);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Intrinsics.checkNotNullParameter((String) p0, "it");
                    ((TextInputConfig.Builder) obj2).getClass();
                    // Accepts every non-null string; a null argument still throws from the check
                    // above.
                    return Boolean.TRUE;
                }
            case 8:
                {
                    ImageState.Loaded loaded = (ImageState.Loaded) p0;
                    Intrinsics.checkNotNullParameter(loaded, "<destruct>");
                    ImageFullViewHolder imageFullViewHolder = (ImageFullViewHolder) obj2;
                    View shareButton = imageFullViewHolder.shareButton;
                    Uri uri = loaded.uri;
                    // Each Loaded state replaces the share listener so sharing always uses the
                    // latest image URI.
                    shareButton.setOnClickListener(new ClickAction(imageFullViewHolder, 3, uri));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    AppState appState = (AppState) p0;
                    Intrinsics.checkNotNullParameter(appState, "it");
                    // A null picker state returns null; otherwise the result is a String, never
                    // null.
                    PickupTimePickerState pickerState = ((PickupTimePickerViewHolder) obj2).stateSource.selector.invoke(appState);
                    if (pickerState != null) {
                        TravelItem orderTimeItem = pickerState.getPickupMeetOption();
                        TravelItem.TrainWithNumber trainNumberItem;
                        if (orderTimeItem instanceof TravelItem.TrainWithNumber) {
                            trainNumberItem = (TravelItem.TrainWithNumber) orderTimeItem;
                        } else {
                            trainNumberItem = null;
                        }
                        // A train meet option with number "123" returns "123"; any other option,
                        // or a null number, returns "".
                        if (trainNumberItem != null) {
                            obj = trainNumberItem.getTrainNumber();
                        }
                        if (obj == null) {
                            obj = "";
                        }
                    }
                    return obj;
                }
            case 10:
                {
                    Object value = ((Result) p0).getValue();
                    // Failures are dropped without dispatch; on success the value is the public
                    // key string.
                    if (!(value instanceof Result.Failure)) {
                        String publicKey = (String) value;
                        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
                        UpdateEvent.KeyUpdateEvent keyUpdateEvent = new UpdateEvent.KeyUpdateEvent(publicKey);
                        JwtHolderActionHandler jwtHolderActionHandler = (JwtHolderActionHandler) obj2;
                        jwtHolderActionHandler.getClass();
                        jwtHolderActionHandler.dispatch(keyUpdateEvent);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ValueSource valueSource = (ValueSource) p0;
                    Intrinsics.checkNotNullParameter(valueSource, "it");
                    RateJourneyAnalytics rateJourneyAnalytics = RateJourneyAnalytics.INSTANCE;
                    RateJourneyBottomSheet rateJourneyBottomSheet = (RateJourneyBottomSheet) obj2;
                    RateContext rateContext = rateJourneyBottomSheet.getRateContext();
                    rateJourneyAnalytics.getClass();
                    Intrinsics.checkNotNullParameter(rateContext, "rateContext");
                    // The tip menu is hidden before the coroutine starts, so it closes even if the
                    // launched work is slow or fails.
                    rateJourneyBottomSheet.dispatch(new RatingAction.ChangeTipMenuVisibility(rateContext, false));
                    RateJourneyLambda rateJourneyLambda = new RateJourneyLambda(rateJourneyBottomSheet, valueSource, null);
                    CoroutineLauncher.launch(rateJourneyBottomSheet.getScope(), null, null, rateJourneyLambda, 3);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    AppState appState = (AppState) p0;
                    Intrinsics.checkNotNullParameter(appState, "it");
                    RideContext rideContext = ((RideScreen2) obj2).getRideContext();
                    Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                    // With no home screen the result stays null, distinct from the false results
                    // below.
                    Screen.Home home = HomeScreenResolver.find(appState);
                    if (home != null) {
                        RideState rideState = RideContextKt.getRideState(appState, rideContext);
                        RideState.Active activeRide;
                        if (rideState instanceof RideState.Active) {
                            activeRide = (RideState.Active) rideState;
                        } else {
                            activeRide = null;
                        }
                        if (activeRide == null) {
                            obj = Boolean.FALSE;
                        } else if (activeRide.transition instanceof OrderStepState.PickupTimePickerState) {
                            obj = Boolean.FALSE;
                        } else {
                            ScreenState screenState = home.modalState;
                            boolean hasModal = screenState != null;
                            // Because instanceof is false for null, this is true exactly when the
                            // modal is Rate or CancellationReasons.
                            boolean isKnownModal = hasModal && screenState instanceof ScreenState5.Rate
                                    || screenState instanceof ScreenState5.CancellationReasons;
                            ModalRideState modalRideState = home.modalRideState;
                            RideModel ride;
                            RideState modalRide;
                            if (modalRideState != null && (ride = modalRideState.ride) != null) {
                                modalRide = ride.rideState;
                            } else {
                                modalRide = null;
                            }
                            // obj becomes non-null only when the modal's ride is active, so it
                            // acts as a flag in the next line.
                            if (modalRide instanceof RideState.Active) {
                                obj = (RideState.Active) modalRide;
                            }
                            // True when no modal is open, the modal is Rate or
                            // CancellationReasons, or the modal's ride is active; for example,
                            // another modal with an inactive modal ride gives false.
                            obj = !hasModal || isKnownModal || obj != null;
                        }
                    }
                    return obj;
                }
            case 13:
                {
                    AppState appState = (AppState) p0;
                    Intrinsics.checkNotNullParameter(appState, "applicationState");
                    CatalogRouteState catalogScreen = RideContextKt.getCatalogScreen(appState, (RideContext) obj2);
                    if (catalogScreen != null) {
                        RoutePointType pickup = RoutePointType.PICKUP;
                        // slot of the pickup point
                        RoutePointState routePointState = catalogScreen.getRoutePoints().get(4);
                        // A missing catalog screen or an empty pickup slot returns null instead of
                        // an origin.
                        if (routePointState != null) {
                            obj = routePointState.getOrigin();
                        }
                    }
                    return obj;
                }
            case 14:
                {
                    Object value = ((Result) p0).getValue();
                    Throwable exceptionOrNull = Result.Companion.exceptionOrNull(value);
                    FetchUserResult fetchUserResult;
                    // Success and failure are both dispatched: a fetched user becomes Success and
                    // any throwable is converted to an API error inside Error.
                    if (exceptionOrNull == null) {
                        ExtendedUser extendedUser = ((FetchUserResponse) value).getExtendedUser();
                        fetchUserResult = new FetchUserResult.Success(extendedUser);
                    } else {
                        WheelyApiError error = ThrowableErrorKt.toError(exceptionOrNull);
                        fetchUserResult = new FetchUserResult.Error(error);
                    }
                    ActionDispatcher profileActionHandler = (ProfileActionHandler) obj2;
                    profileActionHandler.getClass();
                    profileActionHandler.dispatch(fetchUserResult);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AuthTokenHolder authTokenHolder = (AuthTokenHolder) p0;
                    Intrinsics.checkNotNullParameter(authTokenHolder, "$this$WheelyWebClient");
                    DeepLinkHandler deepLinkHandler = (DeepLinkHandler) obj2;
                    deepLinkHandler.getClass();
                    // Index 1 of the property array picks the delegated network module property;
                    // it is read twice, once for each API.
                    KProperty<Object>[] kPropertyArr = DeepLinkHandler.properties;
                    KProperty<Object> kProperty = kPropertyArr[1];
                    Delegate delegate = deepLinkHandler.networkModuleDelegate;
                    SessionApi sessionApi = ((NetworkModule) delegate.getValue(deepLinkHandler, kProperty)).sessionApi();
                    // Returns whatever authorize produces for the given token holder, using a
                    // token refresh action and the session and auth APIs from the network module.
                    return AuthTokensKt.authorize((AuthApi) ((NetworkModule) delegate.getValue(deepLinkHandler, kPropertyArr[1])).authApi.getValue(),
                            sessionApi, authTokenHolder, new TokenRefreshAction(1), null, true);
                }
        }
    }
}
