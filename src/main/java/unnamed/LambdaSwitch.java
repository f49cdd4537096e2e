/*
 * Runs one of several unrelated one-argument callbacks, picked by the kind number fixed at
 * construction; each branch casts the stored payload to the receiver it needs and the argument to
 * its input type. Kind 0 does the most work: from an order and a user id it builds an
 * ActiveRideInfo (subtitle, pickup row, route, main action, chauffeur or search state, meeting
 * hints) and then applies it to the active-ride sheet's views and its search presenter. Other
 * kinds return a view state or a pickup-time view holder, set a message text, forward a
 * flight-number event, report payment readiness, or push a ride state onto the bottom view stack
 * with a chosen transition. A kind with no branch makes invoke return null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.ServicePickerState;
import com.ixratia.app.design.ActionItem;
import com.ixratia.app.design.ChauffeurInfoItem;
import com.ixratia.app.design.HeaderView;
import com.ixratia.app.design.IconCell;
import com.ixratia.app.design.MeetingPlateSmall;
import com.ixratia.app.design.PAAButton;
import com.ixratia.app.design.Plate;
import com.ixratia.app.obj.Credit;
import com.ixratia.app.obj.JourneyUtilsKt;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.app.obj.PickupDetails;
import com.ixratia.app.obj.Service;
import com.ixratia.app.obj.User2;
import com.ixratia.coreandroid.viewstackcontroller.ViewStack;
import com.ixratia.uilib.components.Cell;
import com.ixratia.wheely.R;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.functions.Function1;

/**
 * Bundles several one-argument callbacks; {@link #kind} selects which one runs on {@link #payload}.
 */
public final class LambdaSwitch implements Function1 {
    /**
     * Branch selector for invoke; kinds 0, 1, 3, 4, 5, 6, 12 and 13 have branches, and any other
     * value falls through to the final null return.
     */
    public final int kind;
    /**
     * Receiver object whose type depends on kind: ActiveRideSheet (0), ServicePickerState (1),
     * ContactInfoBottomSheet (3), PreferencesHolder (4), ReceiverCallbacks (5),
     * GooglePayMiddleware (6), RateJourneyBottomSheet (12), RideScreen2 (13); a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object payload;

    /**
     * Neither argument is checked here, so a kind paired with the wrong payload type goes
     * unnoticed until the matching branch casts it.
     */
    public LambdaSwitch(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The argument's expected type also depends on kind; the result is Unit for side-effect
     * branches, a built object for kinds 1, 4 and 12, and null for unhandled kinds.
     */
    @Override
    public final Object invoke(Object value) {
        // Stands in for a missing flight number in kind 0, so the blank check below sees a string
        // rather than null.
        String empty = "";
        EmptyList emptyList = EmptyList.INSTANCE;
        List list = emptyList;
        Boolean flag = null;
        // Only kind 13 assigns this; it stays null when none of the transition rules there match.
        ViewTransitionFactory transition = null;
        Object result = null;
        boolean booleanValue = false;
        Object receiver = payload;
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a Pair of the Order and the current user's id;
                    // checkNotNullParameter throws if the pair itself is null.
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    Order order = (Order) pair.getFirst();
                    String nextUserId = (String) pair.getSecond();
                    ActiveRideSheet sheet = (ActiveRideSheet) receiver;
                    RideInfoMapper mapper = sheet.getFareFormatter();
                    mapper.getClass();
                    Intrinsics.checkNotNullParameter(order, "order");
                    Intrinsics.checkNotNullParameter(nextUserId, "userId");
                    // The sheet's ride context is later handed to the edit or details action, so
                    // the action targets the same ride the sheet shows.
                    RideContext rideContext = sheet.rideContext;
                    Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                    // Delivery subtitle: on the way or arrived gives the scheduled-for text built
                    // from the delivery time; any other non-serving status gives the
                    // scheduled-state subtitle; serving gives null.
                    boolean delivery = OrderExtensionsKtKt.isDelivery(order);
                    Context context = mapper.getContext();
                    String subtitle;
                    if (delivery) {
                        if (OrderStatusUtils.isOnTheWay(order) || OrderStatusUtils.isArrived(order)) {
                            kotlinx.datetime.LocalDateTime deliveryTime = OrderExtensionsKtKt.getDeliveryTime(order);
                            if (deliveryTime != null) {
                                Service service = order.getService();
                                LocalDateTime time = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(deliveryTime);
                                String formattedTime;
                                if (service != null) {
                                    // The delay is read in seconds and shown as a time range; for
                                    // example, 1800 becomes a 30-minute duration, and if the range
                                    // formatter returns null the single time is shown instead.
                                    Number deliveryIntervalDelay = service.getDelivery_interval_delay();
                                    if (deliveryIntervalDelay != null) {
                                        int delaySeconds = deliveryIntervalDelay.intValue();
                                        java.time.Duration duration = java.time.Duration.ofSeconds(delaySeconds);
                                        Intrinsics.checkNotNullExpressionValue(duration, "toComponents-impl(...)");
                                        formattedTime = DateFormatting.INSTANCE.formatDateTimeRange(context, time, duration);
                                        if (formattedTime == null) {
                                            formattedTime = DateFormatting.INSTANCE.formatTime(context, time);
                                        }
                                    } else {
                                        formattedTime = DateFormatting.INSTANCE.formatTime(context, time);
                                    }
                                } else {
                                    formattedTime = DateFormatting.INSTANCE.formatTime(context, time);
                                }
                                subtitle = context.getString(R.string.delivery_active_ride_scheduled_for, formattedTime);
                                if (subtitle == null) {
                                    subtitle = context.getString(R.string.delivery_active_ride_fallback_title);
                                    Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                                }
                            } else {
                                // No delivery time is known, so the generic delivery title
                                // replaces the scheduled-for text.
                                subtitle = context.getString(R.string.delivery_active_ride_fallback_title);
                                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                            }
                        } else if (!OrderStatusUtils.isServing(order)) {
                            subtitle = context.getString(R.string.delivery_active_ride_scheduled_state_subtitle);
                        } else {
                            subtitle = null;
                        }
                    } else {
                        // Non-delivery subtitle needs a pickup time; without one it is null.
                        OffsetDateTime scheduledTime = OrderStatusUtils.getPickupTime(order);
                        if (scheduledTime != null) {
                            // Example: an order awaiting a chauffeur with status "accepted" and an
                            // airport pickup gets a null subtitle; the same order from a street
                            // address gets the generic scheduled subtitle; any other status or
                            // phase shows the long-form pickup date.
                            if (!OrderStatusUtils.isAwaitingChauffeur(order) || !Intrinsics.areEqual(order.getStatus(), "accepted")) {
                                subtitle = context.getString(R.string.active_ride_scheduled_for,
                                        DateFormatting.INSTANCE.formatLongDateTime(context, scheduledTime));
                            } else if (!Intrinsics.areEqual(order.getPickup().getType(), "airport")
                                    && !Intrinsics.areEqual(order.getPickup().getType(), "railway_hub")) {
                                subtitle = context.getString(R.string.active_ride_scheduled_for_subtitle);
                            } else {
                                subtitle = null;
                            }
                        } else {
                            subtitle = null;
                        }
                    }
                    // Deliveries get no pickup row: nonDeliveryOrder is null for them, which skips
                    // the pickup state below.
                    Order nonDeliveryOrder;
                    if (!OrderExtensionsKtKt.isDelivery(order)) {
                        nonDeliveryOrder = order;
                    } else {
                        nonDeliveryOrder = null;
                    }
                    SiteFormatter addressFormatter = mapper.getSiteFormatter();
                    String pickupTitle;
                    LaterState pickup;
                    // The pickup row exists only when the formatter returns a title; a null title
                    // leaves pickup null and the pickup cell hidden later.
                    if (nonDeliveryOrder != null && (pickupTitle = addressFormatter.formatTitle(nonDeliveryOrder.getPickup())) != null) {
                        String pickupSubtitle = addressFormatter.formatSubtitle(order.getPickup());
                        // Adjustable needs both the "pickup_adjust" toggle and a pickup_adjust
                        // value on the order; it later controls the pickup cell's chevron and
                        // click listener.
                        boolean adjustable = FeatureToggles.get("pickup_adjust").isEnabled() && order.getPickup_adjust() != null;
                        pickup = new LaterState(pickupTitle, pickupSubtitle, adjustable);
                    } else {
                        pickup = null;
                    }
                    Collection<?> stops = order.getStops();
                    ActiveRideInfo.Route routeState;
                    // Route precedence: any stops give a count-only address, else a dropoff gives
                    // its formatted address, else Empty.
                    if (stops != null && !stops.isEmpty()) {
                        Object[] formatArgs = new Object[1];
                        // The plural count is one more than the stops list size; two stops give a
                        // quantity of 3 and the string argument "3".
                        int stopCount = order.getStops().size() + 1;
                        Resources resources = context.getResources();
                        formatArgs[0] = String.valueOf(stopCount);
                        String quantityString = resources.getQuantityString(R.plurals.multi_stop_picked_addresses_count,
                                stopCount, formatArgs);
                        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                        // A multi-stop route has only the count line and no subtitle.
                        routeState = new ActiveRideInfo.Route.Address(quantityString, null);
                    } else if (order.getDropoff() != null) {
                        String dropoffTitle = addressFormatter.formatTitle(order.getDropoff());
                        String dropoffSubtitle = addressFormatter.formatSubtitle(order.getDropoff());
                        routeState = new ActiveRideInfo.Route.Address(dropoffTitle, dropoffSubtitle);
                    } else {
                        // Empty is later drawn as a grey route-point hint with an add-stop click
                        // listener.
                        routeState = ActiveRideInfo.Route.Empty.INSTANCE;
                    }
                    // Address routes are kept only while the order awaits a chauffeur and
                    // showsRoute is true; Empty is never replaced, so a ride with no destination
                    // still offers adding one.
                    if ((!OrderStatusUtils.isAwaitingChauffeur(order) || !OrderStatusUtils.showsRoute(order))
                            && routeState instanceof ActiveRideInfo.Route.Address) {
                        routeState = ActiveRideInfo.Route.Hidden.INSTANCE;
                    }
                    PickupDetails pickupDetails = order.getPickup_details();
                    String flightNumber;
                    if (pickupDetails != null) {
                        flightNumber = pickupDetails.getFlight_number();
                    } else {
                        flightNumber = null;
                    }
                    // True when the flight number is null or blank; only the airport meeting info
                    // reads it.
                    boolean noFlightNumber = StringUtils2.isBlank(flightNumber != null ? flightNumber : empty);
                    String chatTitle = context.getString(R.string.active_ride_chat_chauffeur);
                    Intrinsics.checkNotNullExpressionValue(chatTitle, "getString(...)");
                    Pair actionPair;
                    // Main action choice: the booker gets an edit action (delivery or ride
                    // wording), anyone else gets a details action; titles are string resource ids
                    // resolved after the choice.
                    if (OrderExtensionsKtKt.isDelivery(order)) {
                        if (OrderExtensionsKtKt.userIsBooker(order, nextUserId)) {
                            Integer titleRes = R.string.delivery_active_edit_delivery;
                            Service service = order.getService();
                            Service.ServiceType serviceType;
                            // Service type comes from service_type when set, otherwise it is
                            // derived from the service kind, otherwise it stays null.
                            if (service == null || (serviceType = service.getService_type()) == null) {
                                Service fallbackService = order.getService();
                                if (fallbackService != null) {
                                    Service.Kind serviceKind = fallbackService.getKind();
                                    if (serviceKind != null) {
                                        serviceType = JourneyUtilsKt.toServiceType(serviceKind);
                                    } else {
                                        serviceType = null;
                                    }
                                } else {
                                    serviceType = null;
                                }
                            }
                            UiAction.EditActiveOrder editAction = new UiAction.EditActiveOrder(rideContext, serviceType);
                            actionPair = new Pair<>(titleRes, editAction);
                        } else {
                            Integer titleRes = R.string.delivery_active_ride_details;
                            PaymentAction3.ShowRideDetails detailsAction = new PaymentAction3.ShowRideDetails(rideContext);
                            actionPair = new Pair<>(titleRes, detailsAction);
                        }
                    } else if (OrderExtensionsKtKt.userIsBooker(order, nextUserId)) {
                        Integer titleRes = R.string.active_ride_edit_ride;
                        Service service = order.getService();
                        Service.ServiceType serviceType;
                        if (service == null || (serviceType = service.getService_type()) == null) {
                            Service fallbackService = order.getService();
                            if (fallbackService != null) {
                                Service.Kind serviceKind = fallbackService.getKind();
                                if (serviceKind != null) {
                                    serviceType = JourneyUtilsKt.toServiceType(serviceKind);
                                } else {
                                    serviceType = null;
                                }
                            } else {
                                serviceType = null;
                            }
                        }
                        UiAction.EditActiveOrder editAction = new UiAction.EditActiveOrder(rideContext, serviceType);
                        actionPair = new Pair<>(titleRes, editAction);
                    } else {
                        Integer titleRes = R.string.active_ride_view_journey_details;
                        PaymentAction3.ShowRideDetails detailsAction = new PaymentAction3.ShowRideDetails(rideContext);
                        actionPair = new Pair<>(titleRes, detailsAction);
                    }
                    // The pair carries a resource id and an action; the id is resolved to text so
                    // MainAction holds ready-to-show strings.
                    int actionTitleRes = ((Number) actionPair.getFirst()).intValue();
                    Action2 action = (Action2) actionPair.getSecond();
                    String actionTitle = context.getString(actionTitleRes);
                    Intrinsics.checkNotNullExpressionValue(actionTitle, "getString(...)");
                    ActiveRideInfo.MainAction mainAction = new ActiveRideInfo.MainAction(actionTitle, action);
                    ActiveRideInfo rideInfo;
                    // Ride info by phase: searching shows only route, subtitle and search
                    // progress; serving and on-the-way/arrived include the chauffeur; awaiting a
                    // chauffeur shows pickup and meeting details; any other phase leaves rideInfo
                    // null and the sheet untouched.
                    if (OrderStatusUtils.isSearchingForDriver(order)) {
                        Number elapsedMs = order.getLooking_for_drivers_elapsed_ms();
                        // Elapsed search time is clamped to the range [0, 60000] ms.
                        long elapsed = elapsedMs != null
                                ? Math.min(60000L, Math.max(0L, elapsedMs.longValue())) : 0L;
                        // For example, an elapsed time of 75000 ms is passed on as 60000 and a
                        // missing value as 0; the search config list may be null, which later
                        // skips search setup.
                        List<SearchConfig> searchConfig = order.getSearch_config();
                        Long elapsedBoxed = elapsed;
                        rideInfo = new ActiveRideInfo(null, routeState, subtitle, null, elapsedBoxed, searchConfig, false, null, chatTitle, mainAction, true);
                    } else if (!OrderStatusUtils.isOnTheWay(order) && !OrderStatusUtils.isArrived(order)) {
                        if (OrderStatusUtils.isServing(order)) {
                            // Serving omits the subtitle, unlike the on-the-way/arrived branch,
                            // which keeps it alongside the chauffeur.
                            DriverViewModel chauffeur = mapper.toRideInfo(order);
                            rideInfo = new ActiveRideInfo(null, routeState, null, chauffeur, null, null, false, null, chatTitle, mainAction, false);
                        } else if (OrderStatusUtils.isAwaitingChauffeur(order)) {
                            PickupDetails welcomeBoardDetails = order.getPickup_details();
                            // Welcome board text is used only when welcome_board is exactly TRUE;
                            // null or FALSE drop the pickup details for this purpose.
                            if (welcomeBoardDetails != null ? !Intrinsics.areEqual(welcomeBoardDetails.getWelcome_board(), Boolean.TRUE)
                                    : true) {
                                welcomeBoardDetails = null;
                            }
                            String welcomeBoardText;
                            if (welcomeBoardDetails != null) {
                                welcomeBoardText = welcomeBoardDetails.getWelcome_board_text();
                            } else {
                                welcomeBoardText = null;
                            }
                            String pickupType = order.getPickup().getType();
                            boolean airport = Intrinsics.areEqual(pickupType, "airport");
                            int callNoFlightNumberRes = R.string.flight_tracking_meeting_info_call_no_flight_number;
                            MeetingInfo meetingInfo;
                            // Airport without a name-board text: call hint and note vary by
                            // whether a flight number exists; with a name-board text: board line
                            // plus the after-arrival note, and no call hint.
                            if (airport) {
                                // Counts as no name board when the text is null or blank; 1 means
                                // no board, 0 means a board.
                                int noNameBoard = welcomeBoardText != null && !StringUtils2.isBlank(welcomeBoardText) ? 0 : 1;
                                int starAfterArrivalRes = R.string.flight_tracking_meeting_info_star_after_flight_arrival;
                                if (noNameBoard != 0) {
                                    String callText = context.getString(!noFlightNumber
                                            ? R.string.flight_tracking_meeting_info_call : callNoFlightNumberRes);
                                    String noteText = context.getString(noFlightNumber
                                            ? R.string.flight_tracking_meeting_info_star_no_flight
                                            : starAfterArrivalRes);
                                    meetingInfo = new MeetingInfo(null, callText, noteText);
                                } else {
                                    String nameBoardText = context.getString(R.string.flight_tracking_meeting_info_name_board,
                                            welcomeBoardText);
                                    String noteText = context.getString(R.string.flight_tracking_meeting_info_star_after_flight_arrival);
                                    meetingInfo = new MeetingInfo(nameBoardText, null, noteText);
                                }
                            } else if (Intrinsics.areEqual(pickupType, "railway_hub")) {
                                if (welcomeBoardText != null && !StringUtils2.isBlank(welcomeBoardText)) {
                                    if (Intrinsics.areEqual(order.getPickup().getSubtype(), "origin")) {
                                        String nameBoardText = context.getString(R.string.flight_tracking_rail_hub_meeting_info_train_origin_name_board,
                                                welcomeBoardText);
                                        meetingInfo = new MeetingInfo(nameBoardText, null, null);
                                    } else {
                                        String nameBoardText = context.getString(R.string.flight_tracking_rail_hub_meeting_info_train_number_name_board,
                                                welcomeBoardText);
                                        meetingInfo = new MeetingInfo(nameBoardText, null, null);
                                    }
                                } else {
                                    String callText = context.getString(R.string.flight_tracking_meeting_info_call_no_flight_number);
                                    meetingInfo = new MeetingInfo(null, callText, null);
                                }
                            } else {
                                meetingInfo = null;
                            }
                            boolean searching = OrderStatusUtils.isSearchingForDriver(order);
                            // Only this branch sets showMeetingHint to true and passes the pickup
                            // row.
                            rideInfo = new ActiveRideInfo(pickup, routeState, subtitle, null, null, null, true, meetingInfo, chatTitle, mainAction, searching);
                        } else {
                            rideInfo = null;
                        }
                    } else {
                        DriverViewModel chauffeur = mapper.toRideInfo(order);
                        rideInfo = new ActiveRideInfo(null, routeState, subtitle, chauffeur, null, null, false, null, chatTitle, mainAction, false);
                    }
                    // When rideInfo is null nothing below runs, leaving every view as it was, and
                    // Unit is still returned.
                    if (rideInfo != null) {
                        String headerSubtitle = rideInfo.subtitle;
                        HeaderView header = sheet.header;
                        header.setSubtitleText(headerSubtitle);
                        ActiveRideSheetPresenter activeRideSheetPresenter = sheet.lookingForChauffeurPresenter;
                        SearchConfig currentConfig = activeRideSheetPresenter.getSearchState();
                        // A non-null search state means the presenter's search flow was already
                        // started for an earlier update.
                        int started = currentConfig != null ? 1 : 0;
                        View searchProgressView = sheet.searchProgressView;
                        View searchAnimationView = sheet.searchAnimationView;
                        List<SearchConfig> searchConfig = rideInfo.searchConfig;
                        // Search setup runs once per search: it stores the order, shows the
                        // progress container, seeds the state with the first config (an empty list
                        // throws NoSuchElementException), cancels the previous details job and
                        // launches the search-steps flow in the presenter's scope.
                        if (searchConfig != null && started == 0) {
                            if ((currentConfig != null ? 1 : 0) != 0) {
                                Logger.INSTANCE.warn("LookingForChauffeurController is started already");
                            } else {
                                activeRideSheetPresenter.setRideInfo(order);
                                sheet.progressContainer.setVisibility(View.VISIBLE);
                                activeRideSheetPresenter.setSearchState(CollectionsKt.first(searchConfig));
                                activeRideSheetPresenter.getDetailsJob().cancel((java.util.concurrent.CancellationException) null);
                                activeRideSheetPresenter.setDetailsJob(FlowKt.launchIn(
                                        ActiveRideSheetPartsKt.searchSteps(order, searchConfig, activeRideSheetPresenter), activeRideSheetPresenter.getScope()));
                            }
                            // While searching, the animation and progress replace the header.
                            searchAnimationView.setVisibility(View.VISIBLE);
                            searchProgressView.setVisibility(View.VISIBLE);
                            header.setVisibility(View.GONE);
                        }
                        // Without a search config, or when not searching, the header comes back
                        // and the presenter's search is stopped, so a later search can start
                        // fresh.
                        if (searchConfig == null || !rideInfo.isSearching) {
                            searchAnimationView.setVisibility(View.GONE);
                            searchProgressView.setVisibility(View.GONE);
                            header.setVisibility(View.VISIBLE);
                            ActiveRideSheetPartsKt.stop(activeRideSheetPresenter);
                        }
                        // The route is drawn from rideInfo rather than the local routeState; they
                        // are the same object here.
                        ActiveRideInfo.Route shownRoute = rideInfo.route;
                        boolean hasAddress = shownRoute instanceof ActiveRideInfo.Route.Address;
                        IconCell routeCell = sheet.routeCell;
                        if (hasAddress) {
                            ActiveRideInfo.Route.Address address = (ActiveRideInfo.Route.Address) shownRoute;
                            routeCell.setTitle(address.title);
                            routeCell.setTitleTextColor(routeCell.getContext().getColor(R.color.black));
                            routeCell.setSubtitle(address.subtitle);
                            routeCell.setVisibility(View.VISIBLE);
                            // checkNotNull throws if the "pickup_adjust" flag is absent from the
                            // map, so that flag must be registered.
                            Object pickupAdjust = FeatureToggles.getInstance().getFlags().get("pickup_adjust");
                            Intrinsics.checkNotNull(pickupAdjust);
                            routeCell.setChevronVisible(((FeatureFlag) pickupAdjust).isEnabled());
                            routeCell.setOnClickListener(new RouteClickListener(sheet));
                        } else if (Intrinsics.areEqual(shownRoute, ActiveRideInfo.Route.Empty.INSTANCE)) {
                            routeCell.setTitle(routeCell.getContext().getString(R.string.catalog_route_point_hint));
                            routeCell.setTitleTextColor(routeCell.getContext().getColor(R.color.grey_450));
                            routeCell.setSubtitle(null);
                            routeCell.setVisibility(View.VISIBLE);
                            routeCell.setChevronVisible(false);
                            routeCell.setOnClickListener(new AddStopClickListener(sheet));
                        } else {
                            // Hidden is the last ActiveRideInfo.Route handled. Any other value reaches the
                            // throw, so a new ActiveRideInfo.Route subtype needs its own branch above.
                            if (!Intrinsics.areEqual(shownRoute, ActiveRideInfo.Route.Hidden.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Hidden clears the click listener as well, so a previously set
                            // listener cannot fire on the gone cell.
                            routeCell.setVisibility(View.GONE);
                            routeCell.setChevronVisible(false);
                            routeCell.setOnClickListener(null);
                        }
                        LaterState pickupInfo = rideInfo.pickup;
                        // Pickup title, subtitle, chevron and listener all fall back to null or
                        // false when pickup is absent, so a hidden cell holds no stale data.
                        int pickupVisibility = pickupInfo != null ? View.VISIBLE : View.GONE;
                        Cell pickupCell = sheet.pickupCell;
                        pickupCell.setVisibility(pickupVisibility);
                        pickupCell.setTitle(pickupInfo != null ? pickupInfo.title : null);
                        pickupCell.setSubtitle(pickupInfo != null ? pickupInfo.subtitle : null);
                        pickupCell.setChevronVisible(pickupInfo != null ? pickupInfo.adjustable : false);
                        if (pickupInfo != null && pickupInfo.adjustable) {
                            pickupCell.setOnClickListener(new PickupClickListener(sheet));
                        } else {
                            pickupCell.setOnClickListener(null);
                        }
                        // One chauffeur check drives the container, call button and call divider
                        // together, so they always appear or disappear as a set.
                        DriverViewModel chauffeur = rideInfo.chauffeur;
                        int chauffeurVisibility = chauffeur != null ? View.VISIBLE : View.GONE;
                        sheet.chauffeurContainer.setVisibility(chauffeurVisibility);
                        String mainActionTitle = rideInfo.mainAction.title;
                        ActionItem mainActionItem = sheet.mainActionItem;
                        mainActionItem.setText(mainActionTitle);
                        // The listener captures this rideInfo, so it runs the action chosen for
                        // this update until the next update replaces it.
                        mainActionItem.setOnClickListener(new MainActionClickListener(sheet, rideInfo));
                        int callVisibility = chauffeur != null ? View.VISIBLE : View.GONE;
                        View callButton = sheet.callButton;
                        callButton.setVisibility(callVisibility);
                        callButton.setOnClickListener(new CallClickListener(sheet));
                        int callDividerVisibility = chauffeur != null ? View.VISIBLE : View.GONE;
                        sheet.callDivider.setVisibility(callDividerVisibility);
                        ActionItem chatItem = sheet.chatItem;
                        chatItem.setText(rideInfo.chatTitle);
                        chatItem.setOnClickListener(new ChatClickListener(sheet, order));
                        int meetingHintVisibility = rideInfo.showMeetingHint ? View.VISIBLE : View.GONE;
                        sheet.meetingHintView.setVisibility(meetingHintVisibility);
                        // The more button gets a new listener bound to this order and sheet on
                        // every update.
                        ClickListenerSwitch moreClickListener = new ClickListenerSwitch(order, sheet);
                        sheet.moreButton.setOnClickListener(moreClickListener);
                        if (chauffeur != null) {
                            ChauffeurInfoItem chauffeurInfoItem = sheet.chauffeurInfoItem;
                            chauffeurInfoItem.setName(chauffeur.getDriverName());
                            chauffeurInfoItem.setRating(chauffeur.getDriverRating());
                            ImageLoader imageLoader = sheet.getImageLoader();
                            ImageLoad request = imageLoader.load((List) null, chauffeur.getDriverPhotoUrl());
                            request.setPlaceholder(R.drawable.chauffeur_placeholder);
                            ImageLoaderKt.into(request, chauffeurInfoItem.getImage());
                            // A null or empty welcome board text counts as no meeting code; with a
                            // code the meeting plate replaces the plate and car model, and the
                            // contact view is disabled.
                            String meetingCode = chauffeur.getWelcomeBoardText();
                            boolean noMeetingCode;
                            if (meetingCode != null && meetingCode.length() != 0) {
                                noMeetingCode = false;
                            } else {
                                noMeetingCode = true;
                            }
                            sheet.contactView.setEnabled(noMeetingCode);
                            int meetingPlateVisibility = !noMeetingCode ? View.VISIBLE : View.GONE;
                            MeetingPlateSmall meetingPlate = sheet.meetingPlate;
                            meetingPlate.setVisibility(meetingPlateVisibility);
                            int meetingDividerVisibility = !noMeetingCode ? View.VISIBLE : View.GONE;
                            sheet.meetingPlateDivider.setVisibility(meetingDividerVisibility);
                            int plateVisibility = noMeetingCode ? View.VISIBLE : View.GONE;
                            Plate plate = sheet.plate;
                            plate.setVisibility(plateVisibility);
                            int carModelVisibility = noMeetingCode ? View.VISIBLE : View.GONE;
                            TextView carModelView = sheet.carModelView;
                            carModelView.setVisibility(carModelVisibility);
                            if (!noMeetingCode) {
                                meetingPlate.setText(meetingCode);
                            } else {
                                String plateNumber = chauffeur.getPlateNumber();
                                // A null plate number leaves whatever number the plate already
                                // shows.
                                if (plateNumber != null) {
                                    plate.setNumber(plateNumber);
                                }
                                carModelView.setText(chauffeur.getCarName());
                            }
                        }
                        View meetingSection = sheet.meetingSection;
                        MeetingInfo meetingInfo = rideInfo.meetingInfo;
                        // Without meeting info the header shows its divider instead of the meeting
                        // section; with it, each of the three cells is shown only when its text is
                        // non-null.
                        if (meetingInfo == null) {
                            header.setShowDivider(true);
                            meetingSection.setVisibility(View.GONE);
                            pickupCell.setTopDividerVisible(false);
                        } else {
                            header.setShowDivider(false);
                            meetingSection.setVisibility(View.VISIBLE);
                            Cell noteCell = sheet.noteCell;
                            String note = meetingInfo.getStar();
                            noteCell.setTitle(note);
                            noteCell.setVisibility(note != null ? View.VISIBLE : View.GONE);
                            Cell nameBoardCell = sheet.nameBoardCell;
                            String nameBoard = meetingInfo.getBoard();
                            nameBoardCell.setTitle(nameBoard);
                            nameBoardCell.setVisibility(nameBoard != null ? View.VISIBLE : View.GONE);
                            Cell callHintCell = sheet.callHintCell;
                            String callHint = meetingInfo.getCall();
                            callHintCell.setTitle(callHint);
                            callHintCell.setVisibility(callHint != null ? View.VISIBLE : View.GONE);
                            pickupCell.setTopDividerVisible(true);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                // Kind 1 only null-checks the argument and returns the stored state unchanged.
                Intrinsics.checkNotNullParameter((ServicePickerState) value, "it");
                return (ServicePickerState) receiver;
            case 3:
                {
                    // Unboxing throws NullPointerException if the argument is null; true picks the
                    // delivery wording.
                    boolean isDelivery = (Boolean) value;
                    ((ContactInfoBottomSheet) receiver).getMessageView()
                            .setText(isDelivery
                            ? R.string.contact_info_bottom_sheet_message_delivery
                            : R.string.passenger_picker_details_description);
                    return Unit.INSTANCE;
                }
            // Case 4 has an inline copy in BottomSheetStackDelegate (Action4.EditPickupTimeWithActions).
            case 4:
                {
                    ViewGroup group = (ViewGroup) value;
                    Intrinsics.checkNotNullParameter(group, "it");
                    // Each call builds a new view holder for the given parent, reading preferences
                    // from the holder at that moment.
                    return new PickupTimeViewHolder(group, ((PreferencesHolder) receiver).getPreferences());
                }
            case 5:
                {
                    // Kind 5 wraps the new flight number in a navigation event and hands it to the
                    // receiver's callback.
                    String flightNumber = (String) value;
                    Intrinsics.checkNotNullParameter(flightNumber, "it");
                    NavigationEvent.FlightNumberChanging event = new NavigationEvent.FlightNumberChanging(flightNumber);
                    ((ReceiverCallbacks) receiver).onReceive(event);
                    return Unit.INSTANCE;
                }
            // Case 6 has an inline copy in GooglePayMiddleware (InitGooglePay).
            case 6:
                {
                    Result result2 = (Result) value;
                    // A success value is unboxed as the readiness flag and dispatched as is; a
                    // failure skips that step.
                    Object outcome = result2.getValue();
                    boolean failed = outcome instanceof Result.Failure;
                    GooglePayMiddleware middleware = (GooglePayMiddleware) receiver;
                    if (!failed) {
                        boolean ready = (Boolean) outcome;
                        GooglePayAction.FinishGooglePayInitialization finish = new GooglePayAction.FinishGooglePayInitialization(ready);
                        middleware.getClass();
                        middleware.dispatch(finish);
                    }
                    // A failure carrying an exception is reported as not ready, so initialization
                    // always ends with a finish action when the result holds a value or an
                    // exception.
                    if (Result.Companion.exceptionOrNull(result2.getValue()) != null) {
                        GooglePayAction.FinishGooglePayInitialization finish = new GooglePayAction.FinishGooglePayInitialization(false);
                        middleware.getClass();
                        middleware.dispatch(finish);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Kind 12 builds the feedback state from the rating context's factory applied
                    // to the app state, plus the order's user.
                    AppState state = (AppState) value;
                    Intrinsics.checkNotNullParameter(state, "it");
                    return RateJourneyBottomSheet.FeedbackAndGratitudeState.FeedbackAndGratitudeStateFactory.INSTANCE.create(
                            ((RateJourneyBottomSheet) receiver).getRateContext().getFactory().invoke(state),
                            OrderStateKt.getOrderUser(state));
                }
            case 13:
                {
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    RideState nextState = (RideState) pair.getFirst();
                    // Delivery steps push nothing, so the bottom stack keeps its current state.
                    if (!((OrderStepState) pair.getSecond() instanceof OrderStepState.Delivery)) {
                        ViewStack viewStackController = ((RideScreen2) receiver).getBottomStack();
                        boolean fromNone = viewStackController.peek() instanceof RideState.NoViewHolder;
                        CrossFadeTransition crossFade = CrossFadeTransition.INSTANCE;
                        // Transition priority: None to the active ride and back cross-fade;
                        // Pickup to Confirmation and back use the sheet pair; other moves between
                        // two non-None states use the default; any other move into or out of None
                        // fades.
                        if (fromNone && nextState instanceof RideState.ActiveRide
                                || viewStackController.peek() instanceof RideState.ActiveRide && nextState instanceof RideState.NoViewHolder) {
                            transition = crossFade;
                        } else if (!(viewStackController.peek() instanceof RideState.NoViewHolder)
                                && !(nextState instanceof RideState.NoViewHolder)) {
                            // These two rules only apply when neither end is the None holder.
                            if (viewStackController.peek() instanceof RideState.Pickup
                                    && nextState instanceof RideState.Confirmation) {
                                transition = SheetTransitionFactory.INSTANCE;
                            } else if (viewStackController.peek() instanceof RideState.Confirmation
                                    && nextState instanceof RideState.Pickup) {
                                transition = ReverseSheetTransition.INSTANCE;
                            } else if (viewStackController.peek() != null) {
                                transition = UiHelpers.DEFAULT_TRANSITION;
                            }
                        } else {
                            transition = new FadeInOutTransition();
                        }
                        // Each non-delivery call pushes the next state, even if the stack already
                        // holds an equal state.
                        viewStackController.push(nextState, transition);
                    }
                    return Unit.INSTANCE;
                }
            // Cases 2, 7, 8, 9, 10, 11 and the default wait in pending LambdaSwitch.2.java (each needs a name no file holds).
        }
        // Reached only by kinds with no case branch.
        return null;
    }
}
