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
    public final int kind;
    public final Object payload;

    public LambdaSwitch(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        String empty = "";
        EmptyList emptyList = EmptyList.INSTANCE;
        List list = emptyList;
        Boolean flag = null;
        ViewTransitionFactory transition = null;
        Object result = null;
        boolean booleanValue = false;
        Object receiver = payload;
        switch (kind) {
            // Binds the active ride sheet from an (order, user id) pair; the user id decides
            // whether the booker actions are offered.
            case 0:
                {
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    Order order = (Order) pair.getFirst();
                    String nextUserId = (String) pair.getSecond();
                    ActiveRideSheet sheet = (ActiveRideSheet) receiver;
                    RideInfoMapper mapper = sheet.fareFormatter;
                    mapper.getClass();
                    Intrinsics.checkNotNullParameter(order, "order");
                    Intrinsics.checkNotNullParameter(nextUserId, "userId");
                    RideContext rideContext = sheet.rideContext;
                    Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                    boolean delivery = OrderExtensionsKtKt.isDelivery(order);
                    Context context = mapper.context;
                    String subtitle;
                    // Delivery subtitles: while arriving or arrived, the delivery time or a
                    // fallback title; in any other status except in progress, the scheduled-state
                    // text; in progress, none.
                    if (delivery) {
                        if (OrderStatusUtils.isOnTheWay(order) || OrderStatusUtils.isArrived(order)) {
                            ArrivalTime deliveryTime = OrderExtensionsKtKt.getDeliveryTime(order);
                            if (deliveryTime != null) {
                                Service service = order.getService();
                                LocalDateTime time = deliveryTime.time;
                                String formattedTime;
                                if (service != null) {
                                    Number deliveryIntervalDelay = service.getDelivery_interval_delay();
                                    if (deliveryIntervalDelay != null) {
                                        int delaySeconds = deliveryIntervalDelay.intValue();
                                        DurationUnit unit = DurationUnit.SECONDS;
                                        long delay = CommonHelpers2.toDuration(delaySeconds, unit);
                                        // The delay is in seconds and is converted to a
                                        // java.time.Duration for the interval text. If no interval
                                        // can be formatted, the plain time is used instead.
                                        java.time.Duration duration = java.time.Duration.ofSeconds(
                                                Duration.toLong(delay, unit), Duration.getNanosecondsComponent(delay));
                                        Intrinsics.checkNotNullExpressionValue(duration, "toComponents-impl(...)");
                                        formattedTime = DateFormatting.formatInterval(context, time, duration);
                                        if (formattedTime == null) {
                                            formattedTime = DateFormatting.formatTime(context, time);
                                        }
                                    } else {
                                        formattedTime = DateFormatting.formatTime(context, time);
                                    }
                                } else {
                                    formattedTime = DateFormatting.formatTime(context, time);
                                }
                                subtitle = context.getString(R.string.delivery_active_ride_scheduled_for, formattedTime);
                                if (subtitle == null) {
                                    subtitle = context.getString(R.string.delivery_active_ride_fallback_title);
                                    Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                                }
                            } else {
                                subtitle = context.getString(R.string.delivery_active_ride_fallback_title);
                                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                            }
                        } else if (!OrderStatusUtils.isServing(order)) {
                            subtitle = context.getString(R.string.delivery_active_ride_scheduled_state_subtitle);
                        } else {
                            subtitle = null;
                        }
                    } else {
                        OffsetDateTime scheduledTime = OrderStatusUtils.getScheduledTime(order);
                        if (scheduledTime != null) {
                            // Scheduled rides show the scheduled date and time unless they are
                            // awaiting a chauffeur with status "accepted". In that case, airport
                            // and railway_hub pickups get no subtitle and other pickups get the
                            // generic scheduled subtitle.
                            if (!OrderStatusUtils.isAwaitingChauffeur(order) || !Intrinsics.areEqual(order.getStatus(), "accepted")) {
                                subtitle = context.getString(R.string.active_ride_scheduled_for,
                                        DateFormatting.formatDateTime(context, scheduledTime));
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
                    Order nonDeliveryOrder;
                    if (!OrderExtensionsKtKt.isDelivery(order)) {
                        nonDeliveryOrder = order;
                    } else {
                        nonDeliveryOrder = null;
                    }
                    AddressFormatter addressFormatter = mapper.addressFormatter;
                    String pickupTitle;
                    LaterState pickup;
                    // The pickup cell is built only for non-delivery orders whose pickup formats
                    // to a non-null title.
                    if (nonDeliveryOrder != null && (pickupTitle = addressFormatter.formatPickup(nonDeliveryOrder.getPickup())) != null) {
                        String pickupSubtitle = Mapper2.formatSubtitle(addressFormatter, order.getPickup());
                        // The pickup is adjustable only when the pickup_adjust flag is on and the
                        // order carries pickup_adjust data.
                        boolean adjustable = ((FeatureFlag) FeatureToggles.get("pickup_adjust")).isEnabled() && order.getPickup_adjust() != null;
                        pickup = new LaterState(pickupTitle, pickupSubtitle, adjustable);
                    } else {
                        pickup = null;
                    }
                    Collection<?> stops = order.getStops();
                    RouteState routeState;
                    if (stops != null && !stops.isEmpty()) {
                        Object[] formatArgs = new Object[1];
                        // The stop count is one more than the size of the stops list, used both as
                        // the plural quantity and as the displayed text; two stops give "3".
                        int stopCount = order.getStops().size() + 1;
                        Resources resources = context.getResources();
                        formatArgs[0] = String.valueOf(stopCount);
                        String quantityString = resources.getQuantityString(R.plurals.multi_stop_picked_addresses_count,
                                stopCount, formatArgs);
                        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                        routeState = new RouteState.Address(quantityString, null);
                    } else if (order.getDropoff() != null) {
                        String dropoffTitle = addressFormatter.formatDropoff(order.getDropoff());
                        String dropoffSubtitle = Mapper2.formatSubtitle(addressFormatter, order.getDropoff());
                        routeState = new RouteState.Address(dropoffTitle, dropoffSubtitle);
                    } else {
                        routeState = RouteState.Empty.INSTANCE;
                    }
                    // Only an Address route can be replaced by Hidden. It stays visible only while
                    // the order is awaiting a chauffeur and showsRoute holds. Empty is never
                    // hidden, so the add-stop hint can appear in any status.
                    if ((!OrderStatusUtils.isAwaitingChauffeur(order) || !OrderStatusUtils.showsRoute(order))
                            && routeState instanceof RouteState.Address) {
                        routeState = RouteState.Hidden.INSTANCE;
                    }
                    PickupDetails pickupDetails = order.getPickup_details();
                    String flightNumber;
                    if (pickupDetails != null) {
                        flightNumber = pickupDetails.getFlight_number();
                    } else {
                        flightNumber = null;
                    }
                    // A null flight number is treated like a blank one.
                    boolean noFlightNumber = StringUtils2.isBlank(flightNumber != null ? flightNumber : empty);
                    String chatTitle = context.getString(R.string.active_ride_chat_chauffeur);
                    Intrinsics.checkNotNullExpressionValue(chatTitle, "getString(...)");
                    Pair actionPair;
                    // The action title and action depend on delivery versus ride and on whether
                    // this user is the booker. Bookers edit; everyone else opens the details.
                    if (OrderExtensionsKtKt.isDelivery(order)) {
                        if (OrderExtensionsKtKt.userIsBooker(order, nextUserId)) {
                            Integer titleRes = R.string.delivery_active_edit_delivery;
                            Service service = order.getService();
                            Service.ServiceType serviceType;
                            // The service type prefers service_type, falls back to the type
                            // derived from the service kind, and is null when the order has no
                            // service.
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
                    int actionTitleRes = ((Number) actionPair.getFirst()).intValue();
                    Action2 action = (Action2) actionPair.getSecond();
                    String actionTitle = context.getString(actionTitleRes);
                    Intrinsics.checkNotNullExpressionValue(actionTitle, "getString(...)");
                    ClickHandler11 mainAction = new ClickHandler11(actionTitle, action);
                    BookButtonState rideInfo;
                    // Status checks run in a fixed order: looking for a driver, then arriving or
                    // arrived, then in progress, then awaiting a chauffeur. The first match
                    // decides what is shown.
                    if (OrderStatusUtils.isSearchingForDriver(order)) {
                        // A missing elapsed time counts as 0. For example, 75000 becomes 60000 and
                        // -10 becomes 0.
                        Number elapsedMs = order.getLooking_for_drivers_elapsed_ms();
                        // Elapsed search time is clamped to the range [0, 60000] ms.
                        long elapsed = elapsedMs != null
                                ? Math.min(60000L, Math.max(0L, elapsedMs.longValue())) : 0L;
                        List<SearchConfig> searchConfig = order.getSearch_config();
                        Long elapsedBoxed = elapsed;
                        rideInfo = new BookButtonState(null, routeState, subtitle, null, elapsedBoxed, searchConfig, false, null, chatTitle, mainAction, true, 201);
                    } else if (!OrderStatusUtils.isOnTheWay(order) && !OrderStatusUtils.isArrived(order)) {
                        if (OrderStatusUtils.isServing(order)) {
                            ChauffeurInfo chauffeur = mapper.toRideInfo(order);
                            rideInfo = new BookButtonState(null, routeState, null, chauffeur, null, null, false, null, chatTitle, mainAction, false, 245);
                        } else if (OrderStatusUtils.isAwaitingChauffeur(order)) {
                            PickupDetails welcomeBoardDetails = order.getPickup_details();
                            // Welcome board text is used only when welcome_board is exactly TRUE;
                            // a null flag counts as false.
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
                            if (airport) {
                                // An airport pickup without usable name board text shows call and
                                // note hints, each chosen by whether a flight number is present.
                                // With a name board it shows the board text and the after-arrival
                                // note.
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
                                // A railway hub without name board text falls back to the call
                                // hint used when there is no flight number.
                                if (welcomeBoardText != null && !StringUtils2.isBlank(welcomeBoardText)) {
                                    // Only the subtype "origin" uses the train-origin wording; any
                                    // other subtype uses the train-number wording.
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
                                // Pickups other than airport and railway_hub get no meeting
                                // section.
                                meetingInfo = null;
                            }
                            boolean searching = OrderStatusUtils.isSearchingForDriver(order);
                            rideInfo = new BookButtonState(pickup, routeState, subtitle, null, null, null, true, meetingInfo, chatTitle, mainAction, searching, 56);
                        } else {
                            rideInfo = null;
                        }
                    } else {
                        ChauffeurInfo chauffeur = mapper.toRideInfo(order);
                        rideInfo = new BookButtonState(null, routeState, subtitle, chauffeur, null, null, false, null, chatTitle, mainAction, false, 241);
                    }
                    // When no status matches, rideInfo is null and the sheet keeps whatever it
                    // showed before.
                    if (rideInfo != null) {
                        String headerSubtitle = rideInfo.subtitle;
                        HeaderView header = sheet.header;
                        header.setSubtitleText(headerSubtitle);
                        ActiveRideSheetPresenter activeRideSheetPresenter = sheet.lookingForChauffeurPresenter;
                        SearchConfig currentConfig = activeRideSheetPresenter.getSearchState();
                        int started = currentConfig != null ? 1 : 0;
                        View searchProgressView = sheet.searchProgressView;
                        View searchAnimationView = sheet.searchAnimationView;
                        List<SearchConfig> searchConfig = rideInfo.searchConfig;
                        // The search flow starts only when the state carries a search config and
                        // the presenter has no current config, so a running search is not
                        // restarted on every update.
                        if (searchConfig != null && started == 0) {
                            if ((currentConfig != null ? 1 : 0) != 0) {
                                Logger.INSTANCE.warn("LookingForChauffeurController is started already");
                            } else {
                                activeRideSheetPresenter.setRideInfo(order);
                                sheet.progressContainer.setVisibility(0);
                                // The first search config becomes current; its presence is what
                                // marks the search as started on later calls.
                                activeRideSheetPresenter.setSearchState(CollectionsKt.first(searchConfig));
                                // The previous job is cancelled before the new flow launches, so
                                // the presenter never runs two search jobs at once.
                                activeRideSheetPresenter.getDetailsJob().cancel(null);
                                activeRideSheetPresenter.setDetailsJob(FlowKt.launchIn(
                                        ActiveRideSheetPartsKt.searchSteps(order, searchConfig, activeRideSheetPresenter), activeRideSheetPresenter.getScope()));
                            }
                            searchAnimationView.setVisibility(0);
                            searchProgressView.setVisibility(0);
                            header.setVisibility(8);
                        }
                        // This block runs after the start block, so a state that has a config but
                        // is not searching ends up with the search views hidden and the presenter
                        // stopped.
                        if (searchConfig == null || !rideInfo.isSearching) {
                            searchAnimationView.setVisibility(8);
                            searchProgressView.setVisibility(8);
                            header.setVisibility(0);
                            ActiveRideSheetPartsKt.stop(activeRideSheetPresenter);
                        }
                        RouteState shownRoute = rideInfo.route;
                        boolean hasAddress = shownRoute instanceof RouteState.Address;
                        IconCell routeCell = sheet.routeCell;
                        if (hasAddress) {
                            RouteState.Address address = (RouteState.Address) shownRoute;
                            routeCell.setTitle(address.title);
                            routeCell.setTitleTextColor(routeCell.getContext().getColor(R.color.black));
                            routeCell.setSubtitle(address.subtitle);
                            routeCell.setVisibility(0);
                            Object pickupAdjust = MiscHelpers.getInstance().getFlags().get("pickup_adjust");
                            // The pickup_adjust flag must be registered; a missing entry throws
                            // here.
                            Intrinsics.checkNotNull(pickupAdjust);
                            routeCell.setChevronVisible(((FeatureFlag) pickupAdjust).isEnabled());
                            routeCell.setOnClickListener(new RouteClickListener(0, sheet));
                        } else if (Intrinsics.areEqual(shownRoute, RouteState.Empty.INSTANCE)) {
                            routeCell.setTitle(routeCell.getContext().getString(R.string.catalog_route_point_hint));
                            routeCell.setTitleTextColor(routeCell.getContext().getColor(R.color.grey_450));
                            routeCell.setSubtitle(null);
                            routeCell.setVisibility(0);
                            routeCell.setChevronVisible(false);
                            routeCell.setOnClickListener(new AddStopClickListener(0, sheet));
                        } else {
                            // Hidden is the last RouteState handled. Any other value reaches the
                            // throw, so a new RouteState subtype needs its own branch above.
                            if (!Intrinsics.areEqual(shownRoute, RouteState.Hidden.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            routeCell.setVisibility(8);
                            routeCell.setChevronVisible(false);
                            routeCell.setOnClickListener(null);
                        }
                        LaterState pickupInfo = rideInfo.pickup;
                        int pickupVisibility = pickupInfo != null ? 0 : 8;
                        Cell pickupCell = sheet.pickupCell;
                        pickupCell.setVisibility(pickupVisibility);
                        pickupCell.setTitle(pickupInfo != null ? pickupInfo.title : null);
                        pickupCell.setSubtitle(pickupInfo != null ? pickupInfo.subtitle : null);
                        pickupCell.setChevronVisible(pickupInfo != null ? pickupInfo.adjustable : false);
                        if (pickupInfo != null && pickupInfo.adjustable) {
                            pickupCell.setOnClickListener(new PickupClickListener(0, sheet));
                        } else {
                            pickupCell.setOnClickListener(null);
                        }
                        ChauffeurInfo chauffeur = rideInfo.chauffeur;
                        // The chauffeur container, call button and call divider are all shown only
                        // when chauffeur info exists.
                        int chauffeurVisibility = chauffeur != null ? 0 : 8;
                        sheet.chauffeurContainer.setVisibility(chauffeurVisibility);
                        String mainActionTitle = rideInfo.mainAction.title;
                        ActionItem mainActionItem = sheet.mainActionItem;
                        mainActionItem.setText(mainActionTitle);
                        mainActionItem.setOnClickListener(new MainActionClickListener(sheet, rideInfo, 0));
                        int callVisibility = chauffeur != null ? 0 : 8;
                        View callButton = sheet.callButton;
                        callButton.setVisibility(callVisibility);
                        callButton.setOnClickListener(new CallClickListener(0, sheet));
                        int callDividerVisibility = chauffeur != null ? 0 : 8;
                        sheet.callDivider.setVisibility(callDividerVisibility);
                        ActionItem chatItem = sheet.chatItem;
                        chatItem.setText(rideInfo.chatTitle);
                        chatItem.setOnClickListener(new ChatClickListener(sheet, 0, order));
                        int meetingHintVisibility = rideInfo.showMeetingHint ? 0 : 8;
                        sheet.meetingHintView.setVisibility(meetingHintVisibility);
                        ClickListenerSwitch moreClickListener = new ClickListenerSwitch(order, 0, sheet);
                        sheet.moreButton.setOnClickListener(moreClickListener);
                        if (chauffeur != null) {
                            ChauffeurInfoItem chauffeurInfoItem = sheet.chauffeurInfoItem;
                            chauffeurInfoItem.setName(chauffeur.name);
                            chauffeurInfoItem.setRating(chauffeur.rating);
                            KProperty<?> imageLoaderProperty = ActiveRideSheet.$$delegatedProperties[0];
                            ImageLoader imageLoader = (ImageLoader) sheet.imageLoaderDelegate.getValue(sheet, imageLoaderProperty);
                            ImageRequest request = imageLoader.load(null, chauffeur.photoUrl);
                            request.placeholder = R.drawable.chauffeur_placeholder;
                            ImageRequests.into(request, chauffeurInfoItem.getImage());
                            String meetingCode = chauffeur.meetingCode;
                            boolean noMeetingCode;
                            // A non-empty meeting code shows the meeting plate and hides the
                            // licence plate and car model. Without a code the reverse applies and
                            // contactView is enabled.
                            if (meetingCode != null && meetingCode.length() != 0) {
                                noMeetingCode = false;
                            } else {
                                noMeetingCode = true;
                            }
                            sheet.contactView.setEnabled(noMeetingCode);
                            int meetingPlateVisibility = !noMeetingCode ? 0 : 8;
                            MeetingPlateSmall meetingPlate = sheet.meetingPlate;
                            meetingPlate.setVisibility(meetingPlateVisibility);
                            int meetingDividerVisibility = !noMeetingCode ? 0 : 8;
                            sheet.meetingPlateDivider.setVisibility(meetingDividerVisibility);
                            int plateVisibility = noMeetingCode ? 0 : 8;
                            Plate plate = sheet.plate;
                            plate.setVisibility(plateVisibility);
                            int carModelVisibility = noMeetingCode ? 0 : 8;
                            TextView carModelView = sheet.carModelView;
                            carModelView.setVisibility(carModelVisibility);
                            if (!noMeetingCode) {
                                meetingPlate.setText(meetingCode);
                            } else {
                                String plateNumber = chauffeur.plateNumber;
                                if (plateNumber != null) {
                                    plate.setNumber(plateNumber);
                                }
                                carModelView.setText(chauffeur.carModel);
                            }
                        }
                        View meetingSection = sheet.meetingSection;
                        MeetingInfo meetingInfo = rideInfo.meetingInfo;
                        // The header divider and the pickup cell's top divider swap depending on
                        // whether the meeting section is shown, so exactly one of them separates
                        // the sections.
                        if (meetingInfo == null) {
                            header.setShowDivider(true);
                            meetingSection.setVisibility(8);
                            pickupCell.setTopDividerVisible(false);
                        } else {
                            header.setShowDivider(false);
                            meetingSection.setVisibility(0);
                            Cell noteCell = sheet.noteCell;
                            String note = meetingInfo.note;
                            noteCell.setTitle(note);
                            // Each meeting hint cell is hidden when its text is null.
                            noteCell.setVisibility(note != null ? 0 : 8);
                            Cell nameBoardCell = sheet.nameBoardCell;
                            String nameBoard = meetingInfo.nameBoard;
                            nameBoardCell.setTitle(nameBoard);
                            nameBoardCell.setVisibility(nameBoard != null ? 0 : 8);
                            Cell callHintCell = sheet.callHintCell;
                            String callHint = meetingInfo.callHint;
                            callHintCell.setTitle(callHint);
                            callHintCell.setVisibility(callHint != null ? 0 : 8);
                            pickupCell.setTopDividerVisible(true);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                // The argument is only null-checked; the payload state is returned unchanged.
                Intrinsics.checkNotNullParameter((ServicePickerState) value, "it");
                return (ServicePickerState) receiver;
            case 2:
                {
                    Result result2 = (Result) value;
                    Object outcome = result2.getValue();
                    // On success, each entry is mapped with its title. Then EntriesLoaded is
                    // dispatched, and only after that is each entry prefetched. An empty list
                    // still dispatches an empty EntriesLoaded.
                    if (!(outcome instanceof Result.Failure)) {
                        Iterable iterable = (Iterable) (List) outcome;
                        // A capacity of 10 is used when the iterable's size is not known.
                        int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList items = new ArrayList<>(capacity);
                        Iterator iterator = iterable.iterator();
                        CatalogMiddleware middleware;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // The middleware is assigned inside the loop so it is set even when
                            // the list is empty.
                            middleware = (CatalogMiddleware) receiver;
                            if (!hasNext) {
                                break;
                            }
                            Catalog.Entry entry = (Catalog.Entry) iterator.next();
                            middleware.getClass();
                            String title = CatalogMiddleware.titleOf(entry);
                            items.add(new CatalogEntryItem(entry, title));
                        }
                        CatalogAction.EntriesLoaded loaded = new CatalogAction.EntriesLoaded(items);
                        middleware.getClass();
                        middleware.dispatch(loaded);
                        for (Catalog.Entry entry : (Iterable<Catalog.Entry>) iterable) {
                            middleware.prefetch(entry);
                        }
                    }
                    Logger3.Tree tree = Logger3.tree;
                    // Failures are only logged; no action is dispatched for them.
                    Throwable error = Result.Companion.exceptionOrNull(result2.getValue());
                    if (error != null) {
                        tree.error(error);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Delivery orders get the delivery message; all others get the passenger
                    // details text.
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
                    return new PickupTimeViewHolder(group, ((PreferencesHolder) receiver).getPreferences());
                }
            case 5:
                {
                    String flightNumber = (String) value;
                    Intrinsics.checkNotNullParameter(flightNumber, "it");
                    // The flight number is forwarded as an event without any change.
                    NavigationEvent.FlightNumberChanging event = new NavigationEvent.FlightNumberChanging(flightNumber);
                    ((ReceiverCallbacks) receiver).onReceive(event);
                    return Unit.INSTANCE;
                }
            // Case 6 has an inline copy in GooglePayMiddleware (InitGooglePay).
            case 6:
                {
                    Result result2 = (Result) value;
                    Object outcome = result2.getValue();
                    boolean failed = outcome instanceof Result.Failure;
                    GooglePayMiddleware middleware = (GooglePayMiddleware) receiver;
                    // A Result is either a success or a failure, so exactly one
                    // FinishGooglePayInitialization is dispatched, and a failure reports not
                    // ready.
                    if (!failed) {
                        boolean ready = (Boolean) outcome;
                        GooglePayAction.FinishGooglePayInitialization finish = new GooglePayAction.FinishGooglePayInitialization(ready);
                        middleware.getClass();
                        middleware.dispatch(finish);
                    }
                    if (Result.Companion.exceptionOrNull(result2.getValue()) != null) {
                        GooglePayAction.FinishGooglePayInitialization finish = new GooglePayAction.FinishGooglePayInitialization(false);
                        middleware.getClass();
                        middleware.dispatch(finish);
                    }
                    return Unit.INSTANCE;
                }
            // Case 7 has an inline copy in PassengerPickerView (its input binding's update; rideContextProvider: the picker's
            // ride context).
            case 7:
                {
                    String query = (String) value;
                    Intrinsics.checkNotNullParameter(query, "it");
                    // The ride context is read from the provider on every query, so each
                    // QueryChanged carries the current context.
                    RideContext rideContext = ((PassengerPickerView) receiver).rideContextProvider.get();
                    Intrinsics.checkNotNullParameter(rideContext, "context");
                    return new PassengerPickerAction.QueryChanged(rideContext, query);
                }
            case 8:
                {
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    GooglePaySheet.State sheetState = (GooglePaySheet.State) pair.getFirst();
                    PaymentHolder paymentHolder = (PaymentHolder) pair.getSecond();
                    PaymentSheetView sheetView = (PaymentSheetView) receiver;
                    sheetView.getClass();
                    PaymentBanner banner;
                    if (sheetState != null) {
                        banner = sheetState.banner;
                    } else {
                        banner = null;
                    }
                    // Only a Warning banner reaches the banner controller; any other banner, or no
                    // state, binds null.
                    PaymentBanner.Warning warning = banner instanceof PaymentBanner.Warning ? (PaymentBanner.Warning) banner : null;
                    sheetView.bannerController.bind(warning);
                    PaymentItemsMapper itemsMapper = sheetView.itemsMapper;
                    itemsMapper.getClass();
                    Intrinsics.checkNotNullParameter(paymentHolder, "state");
                    User2 user = paymentHolder.getUser();
                    List<Credit> credits = user.getCredits();
                    // A null credits list is treated as empty. With no debt the pay button title
                    // is null.
                    String debt = UiHelpers.formatDebt(credits == null ? list : credits);
                    String buttonTitle;
                    if (debt != null) {
                        Object[] formatArgs = {debt};
                        buttonTitle = itemsMapper.context.getString(R.string.pay_debt_pay_outstanding_balance, formatArgs);
                    } else {
                        buttonTitle = null;
                    }
                    PAAButton payButton = sheetView.payButton;
                    payButton.setTitle(buttonTitle);
                    PAAButton.Style style = sheetState.buttonStyle;
                    boolean canAddMethod = sheetState.canAddMethod;
                    String selectedMethodId = sheetState.selectedMethodId;
                    // A style supplied by the sheet state wins; the derivation below runs only
                    // when it is null.
                    if (style == null) {
                        List<PaymentMethod> paymentMethods;
                        PaymentMethod selectedMethod;
                        // This is a linear search for the first method whose id equals
                        // selectedMethodId; null when none matches or the list is null.
                        if (selectedMethodId != null && (paymentMethods = user.getPayment_methods()) != null) {
                            Iterator iterator = ((Iterable) paymentMethods).iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Intrinsics.areEqual(((PaymentMethod) candidate).getId(), selectedMethodId));
                            selectedMethod = (PaymentMethod) candidate;
                        } else {
                            selectedMethod = null;
                        }
                        // A selected invoice method always disables the button. An id that matches
                        // no method counts as not an invoice.
                        if (selectedMethod == null || !selectedMethod.isInvoice()) {
                            List<PaymentMethod> allMethods = user.getPayment_methods();
                            // Without an explicit style, the button is NORMAL only when a method
                            // id is selected and the methods list is null, non-empty or
                            // canAddMethod is set. For example, a selected id with an empty list
                            // and canAddMethod false gives DISABLED_NORMAL.
                            if ((allMethods == null || !allMethods.isEmpty() || canAddMethod) && selectedMethodId != null) {
                                style = PAAButton.Style.NORMAL;
                            } else {
                                style = PAAButton.Style.DISABLED_NORMAL;
                            }
                        } else {
                            style = PAAButton.Style.DISABLED_NORMAL;
                        }
                    }
                    payButton.setButtonStyle(style);
                    payButton.setOnClickListener(new ClickListenerSwitch(sheetView, 5, sheetState));
                    ArrayList items = new ArrayList<>();
                    List<Credit> headerCredits = user.getCredits();
                    // The debt item is always added. With no debt its text stays the empty string
                    // and its id is taken for that string.
                    String debtText = UiHelpers.formatDebt(headerCredits == null ? list : headerCredits);
                    if (debtText != null) {
                        empty = debtText;
                    }
                    StableIds ids = itemsMapper.ids;
                    long debtId = ids.idOf(empty);
                    items.add(new DebtItem(empty, debtId));
                    List<PaymentMethod> methods = user.getPayment_methods();
                    if (methods != null) {
                        list = methods;
                    }
                    // The New option is appended before sorting, so its position comes from
                    // sortOptions, not from the order of insertion.
                    ArrayList options = canAddMethod
                            ? CollectionsKt.plus(itemsMapper.toOptions(list), new PaymentOption.New(null, 3))
                            : itemsMapper.toOptions(list);
                    // The final list order is: debt item, methods header, sorted options,
                    // add-method item. The header and add-method ids come from the fixed keys 0L
                    // and 1L, options are keyed by their own id, and the debt item by its text.
                    ArrayList methodItems = new ArrayList<>();
                    methodItems.add(new MethodsHeaderItem(ids.idOf(Long.valueOf(0L))));
                    for (PaymentOption option : (List<PaymentOption>) PaymentTextsKt.sortOptions(options)) {
                        boolean selected = Intrinsics.areEqual(option.getId(), selectedMethodId);
                        long optionId = ids.idOf(option.getId());
                        methodItems.add(new PaymentMethodItem(option, selected, optionId));
                    }
                    methodItems.add(new AddMethodItem(ids.idOf(Long.valueOf(1L))));
                    items.addAll(methodItems);
                    sheetView.adapter.submitList(items);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Registers three bindings in order: Router, ParentStoreHolder and
                    // RideFlowConfig. Each key is Typed when its class is in typedClasses and
                    // Plain otherwise, and the key listener is told about each key before the
                    // binding is added.
                    Module handlerRegistry = (Module) value;
                    Intrinsics.checkNotNullParameter(handlerRegistry, "$this$createSubcomponent");
                    SingleKind bindingKind = SingleKind.INSTANCE;
                    KClass routerClass = Reflection.getOrCreateKotlinClass(RideNavigation.Router.class);
                    Key routerKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(routerClass)) {
                        KType routerType = Reflection.typeOf(RideNavigation.Router.class);
                        routerKey = new DependencyKey.ByType(routerType);
                    } else {
                        routerKey = new DependencyKey.ByClass(routerClass);
                    }
                    Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                    Function1 routerListener = SerializableTypeRegistry.cachedModule;
                    if (routerListener != null) {
                        routerListener.invoke(routerKey);
                    }
                    ProviderLambda routerProvider = new ProviderLambda(2);
                    FactoryWrapper routerFactory = new FactoryWrapper(3, routerProvider);
                    Scope scope = handlerRegistry.scope;
                    LinkedHashMap bindings = handlerRegistry.definitions;
                    // Router and ParentStoreHolder go through BindingRegistry.register with no
                    // qualifiers.
                    BindingRegistry.register(scope, emptyList, routerFactory, bindings, routerKey);
                    KClass parentClass = Reflection.getOrCreateKotlinClass(ParentStoreHolder.class);
                    Key parentKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(parentClass)) {
                        KType parentType = Reflection.typeOf(ParentStoreHolder.class);
                        parentKey = new DependencyKey.ByType(parentType);
                    } else {
                        parentKey = new DependencyKey.ByClass(parentClass);
                    }
                    Function1 parentListener = SerializableTypeRegistry.cachedModule;
                    if (parentListener != null) {
                        parentListener.invoke(parentKey);
                    }
                    ((RideComponent) receiver).getClass();
                    ReduxStore<AppState, Action2> store = StoreRegistry.INSTANCE.getStore();
                    // The parent store binding wraps the global store from StoreRegistry through
                    // asParent.
                    RideComponent.AsParentReference asParent = new RideComponent.AsParentReference(0, store, ParentStores.class, "asParent",
                            "asParent(Lcom/ixratia/core/redux/Store;)Lcom/ixratia/core/redux/ParentStore;", 1);
                    FactoryWrapper parentFactory = new FactoryWrapper(3, asParent);
                    BindingRegistry.register(handlerRegistry.scope, emptyList, parentFactory, bindings, parentKey);
                    KClass configClass = Reflection.getOrCreateKotlinClass(RideFlowConfig.class);
                    Key configKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(configClass)) {
                        KType configType = Reflection.typeOf(RideFlowConfig.class);
                        configKey = new DependencyKey.ByType(configType);
                    } else {
                        configKey = new DependencyKey.ByClass(configClass);
                    }
                    Function1 configListener = SerializableTypeRegistry.cachedModule;
                    if (configListener != null) {
                        configListener.invoke(configKey);
                    }
                    RideFlowConfigProvider configProvider = RideFlowConfigProvider.INSTANCE;
                    ConstantFactory configFactory = new ConstantFactory(3, configProvider);
                    // The config binding goes straight into the map, bypassing register; list is
                    // still the empty list at this point.
                    bindings.put(configKey, new Definition(null, list, configFactory));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    AppState state = (AppState) value;
                    Intrinsics.checkNotNullParameter(state, "it");
                    RideContext rideContext = ((FlightTrackingViewModel) receiver).rideContext;
                    Route route = RideContextKt.routeOf(state, rideContext);
                    SessionState.LoggedIn session = OrderStateKt.sessionOf(state);
                    Profile profile;
                    if (session != null) {
                        profile = session.profile;
                    } else {
                        profile = null;
                    }
                    RideStates.MapState mapState = RideContextKt.mapStateOf(state, rideContext);
                    // A tracking state is produced only when route, profile and map state are all
                    // present; otherwise null is returned.
                    if (route != null && profile != null && mapState != null) {
                        PickupState pickupState = mapState.pickupState;
                        if (pickupState != null) {
                            Flight flight = pickupState.flight;
                            if (flight != null) {
                                TravelItem travelItem = pickupState.travelItem;
                                // The flag is true only when the pickup's travel item is a flight
                                // number equal to the flight's full number; any other case gives
                                // false.
                                if (travelItem != null && travelItem instanceof TravelItem.Flight
                                        && Intrinsics.areEqual(flight.getFullFlightNumber(), ((TravelItem.Flight) travelItem).getFlightNumber())) {
                                    flag = Boolean.TRUE;
                                    result = flag;
                                }
                            }
                            if (result != null) {
                                booleanValue = flag;
                            }
                        }
                        Settings settings = state.settings;
                        result = new FlightTrackingState(settings, route, profile, booleanValue);
                    }
                    return result;
                }
            case 11:
                {
                    PickupTimePickerState pickerState = (PickupTimePickerState) value;
                    Intrinsics.checkNotNullParameter(pickerState, "it");
                    PickupTimePickerView pickerView = (PickupTimePickerView) receiver;
                    pickerView.getClass();
                    PickupTimeOption option = pickerState.option;
                    // A non-custom or null option clears the custom view, since result is still
                    // null here.
                    Object customOption = option instanceof PickupTimeOption.Custom ? (PickupTimeOption.Custom) option : result;
                    ((ViewStack) pickerView.customOption).update(customOption);
                    // The time input is hidden when there is no option but is not shown again here
                    // when one appears.
                    if (option == null) {
                        ViewHelpers.hide(pickerView.timeInput);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    AppState state = (AppState) value;
                    Intrinsics.checkNotNullParameter(state, "it");
                    // The feedback state combines the current order with the journey state of the
                    // same AppState.
                    return RateJourneyBottomSheet.FeedbackAndGratitudeState.FeedbackAndGratitudeStateFactory.INSTANCE.create(
                            ((RateJourneyBottomSheet) receiver).getRateContext().getFactory().invoke(state),
                            OrderStateKt.getOrderUser(state));
                }
            case 13:
                {
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    RideState nextState = (RideState) pair.getFirst();
                    // A second element of type DeliveryState leaves the view stack untouched.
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
                        viewStackController.push(nextState, transition);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Result result2 = (Result) value;
                    Object outcome = result2.getValue();
                    boolean failed = outcome instanceof Result.Failure;
                    BaseMiddleware middleware = (AvailabilityMiddleware) receiver;
                    // A failure dispatches Loaded(null) rather than an empty list, so an empty
                    // success can be told apart from a failed load.
                    if (!failed) {
                        List availabilityInfoList = (List) outcome;
                        AvailabilityAction.Loaded loaded = new AvailabilityAction.Loaded(availabilityInfoList);
                        middleware.getClass();
                        middleware.dispatch(loaded);
                    }
                    if (Result.Companion.exceptionOrNull(result2.getValue()) != null) {
                        AvailabilityAction.Loaded loaded = new AvailabilityAction.Loaded(null);
                        middleware.getClass();
                        middleware.dispatch(loaded);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
