/*
 * A Kotlin Function1 that picks one of twelve branches by a fixed id and casts target to the
 * receiver type that branch needs. Branches 0, 3, 4 and 8, and the default, read the app state and
 * return a derived value: a ride event, a triple, a context state, loaded long-journey data or
 * service details. Branches 2 and 7 write into views: the chauffeur price and distance texts, and
 * the date selector. Branches 9 and 10 turn a Result into dispatched actions, 1 filters text, 5
 * builds a popup and 6 fills a serial descriptor. Any id outside 0 to 10 runs the default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.ixratia.app.obj.LongJourney;
import com.ixratia.app.obj.Membership;
import com.ixratia.app.obj.ServiceOffer;
import com.ixratia.app.obj.User2;
import com.ixratia.app.obj.Variant;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;
import com.ixratia.commons.ui.timepicker.ScrollSelector;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.datetime.DateTimeArithmeticException;

/** Several single-argument functions merged into one class; {@link #id} selects the body. */
public final class ProxyFunction implements Function1 {
    /**
     * Read only by the switch in invoke and fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int id;
    /**
     * Each branch casts this to a different type (ActiveRideTopView for 0, DelimitedRanges for 1,
     * ChauffeurForDayHolder for 2, and so on), so pairing it with the wrong id throws
     * ClassCastException on the first invoke.
     */
    public final Object target;

    public ProxyFunction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // result starts null, and cases 0 and 8 return it unchanged when they find nothing else.
        AppState delayedState = null;
        Object result = null;
        Object receiver = target;
        switch (id) {
            case 0:
                {
                    AppState state = (AppState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    RideContext rideContext = ((ActiveRideTopView) receiver).getRideContext();
                    // A null tracking state skips the whole block, and the method returns null.
                    OrderState.TrackingState trackingState = OrderStateKt.getTrackingState(state, rideContext);
                    if (trackingState != null) {
                        // The flight-delay event is returned only when the flag is set and the
                        // delay time converts to an OffsetDateTime; if either lookup yields null,
                        // control falls through to the polling notification.
                        if (trackingState.getShowDelayedFlightNotification()) {
                            delayedState = state;
                            result = delayedState;
                        }
                        if (result != null) {
                            DelayTime delayTime = RideContextKt.getFlightDelayTime(delayedState, rideContext);
                            if (delayTime != null) {
                                OffsetDateTime time = DelayTimeKt.toOffsetDateTime(delayTime);
                                if (time != null) {
                                    return new ActiveRideTopView.ActiveRideEvent.FlightDelayed(time);
                                }
                            }
                        }
                        // FromPolling is used when the tracking state carries a notification;
                        // otherwise the result is the None singleton.
                        UserNotification notification = trackingState.getUserNotification();
                        if (notification != null) {
                            result = new ActiveRideTopView.ActiveRideEvent.FromPolling(notification);
                        } else {
                            result = ActiveRideTopView.ActiveRideEvent.None.INSTANCE;
                        }
                    }
                    return result;
                }
            case 1:
                {
                    String text = (String) o;
                    Intrinsics.checkNotNullParameter(text, "it");
                    DelimitedRanges ranges = (DelimitedRanges) receiver;
                    // Builds a new PatternFilter over the receiver's ranges on every call and
                    // returns its filtered form of the text.
                    return new PatternFilter(ranges).filter(text);
                }
            case 2:
                {
                    // Case 2 unpacks a triple whose C is the selected journey state, Z the list of
                    // available variants and F the chosen service offer.
                    GQ2 triple = (GQ2) o;
                    Intrinsics.checkNotNullParameter(triple, "<destruct>");
                    LongJourneyState.Selected selected = (LongJourneyState.Selected) triple.C;
                    List list = (List) triple.Z;
                    ServiceOffer selectedService = (ServiceOffer) triple.F;
                    LongJourney.Option selectedOption = selected.option;
                    ChauffeurForDayHolder holder = (ChauffeurForDayHolder) receiver;
                    ChauffeurForDayFormatter formatter = holder.formatter;
                    formatter.getClass();
                    Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
                    Intrinsics.checkNotNullParameter(list, "availableOptions");
                    Intrinsics.checkNotNullParameter(selectedService, "selectedService");
                    // A linear search for the first Variant whose key is the selected option,
                    // compared by reference with != rather than equals; when nothing matches,
                    // found stays null and an IllegalArgumentException follows.
                    Iterator iterator = ((Iterable) list).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (((Variant) found).getKey() != selectedOption);
                    if (found == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    Variant variant = (Variant) found;
                    // The currency comes from the service fare; a missing fare or missing currency
                    // also throws, so this binding needs a priced service.
                    Fare fare = selectedService.getService().getFare();
                    Currency currency;
                    if (fare != null) {
                        currency = FareKt.getCurrency(fare);
                    } else {
                        currency = null;
                    }
                    if (currency == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The hourly rate becomes Money in that currency and is formatted through the
                    // formatter's money formatter.
                    double pricePerHour = variant.getPrice_per_hour();
                    Money money = new Money(pricePerHour, currency);
                    String price = MoneyFormatterKt.formatDefault(formatter.moneyFormatter, money, null, 6);
                    DistanceUnit distanceUnit = variant.getDistance_unit();
                    // Unit ordinal 0 selects the km string and 1 the plural mile string; any other
                    // ordinal throws NoWhenBranchMatchedException.
                    int ordinal = distanceUnit.ordinal();
                    Context context = formatter.context;
                    String unit;
                    switch (ordinal) {
                        case 0:
                            unit = context.getString(com.ixratia.wheely.R.string.fare_formatter_unit_km);
                            break;
                        case 1:
                            unit = context.getString(com.ixratia.wheely.R.string.fare_formatter_unit_mile_plural);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    Intrinsics.checkNotNull(unit);
                    String priceInfo = context.getString(com.ixratia.wheely.R.string.chauffeur_for_a_day_sheet_info_price,
                            price);
                    Intrinsics.checkNotNullExpressionValue(priceInfo, "getString(...)");
                    // The distance limit goes into the template as plain decimal text next to the
                    // unit word; a limit of 200 in kilometres fills it with "200" and the km
                    // string.
                    String distanceInfo = context.getString(com.ixratia.wheely.R.string.chauffeur_for_a_day_sheet_info_distance,
                            String.valueOf(variant.getDistance_limit()), unit);
                    Intrinsics.checkNotNullExpressionValue(distanceInfo, "getString(...)");
                    // The views are written only after both strings resolve, so an exception
                    // earlier in this case leaves the previous texts in place.
                    holder.priceText.setText(priceInfo);
                    holder.distanceText.setText(distanceInfo);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AppState state = (AppState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    // Case 3: membership is null when the order has no user, and option is null
                    // unless the ride resolves to an active booking state.
                    User2 user = OrderStateKt.getOrderUser(state);
                    Membership membership = user != null ? user.getMembership() : null;
                    ConfirmationSheet confirmationSheet = (ConfirmationSheet) receiver;
                    ServiceOffer service = RideContextKt.getRideService(state, confirmationSheet.getRideContext());
                    OrderState.BookingState bookingState = OrderStateKt.getRideStateAsActive(state, confirmationSheet.getRideContext());
                    LongJourney.Option option = bookingState != null ? bookingState.getLongJourneyOption() : null;
                    // Packs membership, service and option into a GQ2 in that order; any of the
                    // three may be null.
                    return new GQ2<>(membership, service, option);
                }
            case 4:
                {
                    AppState state = (AppState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    // Case 4 delegates to Mapper2.getContextState, using the receiver's context.
                    return Mapper2.getContextState(state, ((ContextHolder) receiver).getContext());
                }
            case 5:
                {
                    KeyboardHeightProvider parent = (KeyboardHeightProvider) o;
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Case 5 builds the popup layout for the receiver's content inside the given
                    // parent, passing null as the third argument.
                    return PopupLayouts.createPopupLayout((PopupContent) receiver, parent, null);
                }
            case 6:
                {
                    // Case 6 adds two elements to the descriptor being built: "type" with
                    // VB2.Code, and "value" named kotlinx.serialization.Sealed<...> around
                    // sealedClassSerializer.C.F().
                    UM buildSerialDescriptor = (UM) o;
                    Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                    zX1 stringDescriptor = VB2.Code;
                    ok0 emptyList = ok0.C;
                    buildSerialDescriptor.C("type", stringDescriptor, emptyList, false);
                    yi2 sealedClassSerializer = (yi2) receiver;
                    buildSerialDescriptor.C("value",
                            Xm2.Z("kotlinx.serialization.Sealed<" + sealedClassSerializer.C.F() + ">", an2.cON.C, new Sm2[0],
                            new LambdaDispatcher3(14, sealedClassSerializer)), emptyList, false);
                    // The receiver's Code list is then assigned to the builder's Code field,
                    // replacing what it held.
                    List list = sealedClassSerializer.Code;
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    buildSerialDescriptor.Code = list;
                    return Unit.INSTANCE;
                }
            // Case 7, the date sheet's binding, stands inline in SelectDateBottomSheetHolder.bind.
            case 7:
                {
                    Action4.SelectDate state = (Action4.SelectDate) o;
                    Intrinsics.checkNotNullParameter(state, "state");
                    SelectDateBottomSheetHolder selectDateBottomSheetHolder = (SelectDateBottomSheetHolder) receiver;
                    // The span of selectable days comes from state.duration in seconds when
                    // present. Otherwise it is the gap between the state-flow date and the date
                    // derived from it with z30(1, 0, 5), both taken in the holder's time zone.
                    Double d = state.duration;
                    long range;
                    if (d != null) {
                        int durationField = ph0.B;
                        range = tG2.Y(d, th0.SECONDS);
                    } else {
                        Vf1 nextDay = bg1.Code(selectDateBottomSheetHolder.getStateFlow(), new z30(1, 0, 5));
                        IM2 timeZone = selectDateBottomSheetHolder.getTimeZone();
                        range = sH0.a(nextDay, timeZone).L(sH0.a(selectDateBottomSheetHolder.getStateFlow(), timeZone));
                    }
                    int durationField = ph0.B;
                    // The span is cut to whole days, and dayRange, built from -1 and that day
                    // count, supplies one offset per generated date.
                    long days = ph0.g(range, th0.DAYS);
                    Mi1 dayRange = new Mi1(-1, days);
                    int capacity = DO.O(dayRange, 10);
                    ArrayList dates = new ArrayList<>(capacity);
                    Iterator it3 = dayRange.iterator();
                    while (((Li1) it3).F) {
                        long offset = ((Ci1) it3).C();
                        Vf1 baseDate = selectDateBottomSheetHolder.getStateFlow();
                        e40.Companion.getClass();
                        e40.lPt7 dayUnit = e40.C;
                        int dateField = bg1.Z;
                        Intrinsics.checkNotNullParameter(baseDate, "<this>");
                        Intrinsics.checkNotNullParameter(dayUnit, "unit");
                        LocalDate baseLocalDate = baseDate.C;
                        Vf1 shiftedDate;
                        try {
                            // The offset times dayUnit.Code is added to the base epoch day with
                            // multiplyExact and addExact, so overflow raises ArithmeticException
                            // instead of wrapping.
                            long multiplyExact = Math.multiplyExact(offset, (long) dayUnit.Code);
                            LocalDate shifted = bg1.C(Math.addExact(baseLocalDate.toEpochDay(), multiplyExact));
                            shiftedDate = new Vf1(shifted);
                        } catch (Exception e) {
                            // Only DateTimeException and ArithmeticException are rewrapped as
                            // DateTimeArithmeticException, with the offset, unit and base date in
                            // the message; any other exception is rethrown unchanged and aborts
                            // the binding.
                            if (!(e instanceof DateTimeException) && !(e instanceof ArithmeticException)) {
                                throw e;
                            }
                            String message = "The result of adding " + offset + " of " + dayUnit + " to " + baseDate
                                    + " is out of LocalDate range.";
                            Intrinsics.checkNotNullParameter(message, "message");
                            throw new DateTimeArithmeticException(message, e);
                        }
                        dates.add(shiftedDate);
                    }
                    int labelCapacity = DO.O(dates, 10);
                    ArrayList<String> dateLabels = new ArrayList<>(labelCapacity);
                    for (Vf1 date : (ArrayList<Vf1>) dates) {
                        DateFormatter2.Companion companion = DateFormatter2.Companion;
                        Context context = selectDateBottomSheetHolder.getContext();
                        Intrinsics.checkNotNullParameter(date, "<this>");
                        Intrinsics.checkNotNullParameter(context, "ctx");
                        LocalDate localDate = date.C;
                        Intrinsics.checkNotNullParameter(localDate, "dateTime");
                        // Each date is formatted with the localized day_picker_with_year pattern,
                        // and for a Russian locale the label is then capitalized; labels stay
                        // index-aligned with dates.
                        String pattern = context.getString(com.ixratia.wheely.R.string.day_picker_with_year);
                        Intrinsics.checkNotNullExpressionValue(pattern, "getString(...)");
                        String label = DateFormatter2.format(pattern, localDate);
                        Context holderContext = selectDateBottomSheetHolder.getContext();
                        if (Intrinsics.areEqual(LocaleUtils.getLocale(holderContext).getLanguage(), new Locale("ru").getLanguage())) {
                            label = StringUtils.capitalize(label, LocaleUtils.getLocale(holderContext));
                        }
                        dateLabels.add(label);
                    }
                    // The selector shows the labels and starts at index 3; the confirm button's
                    // ClickRouter receives the holder, the same dates list and the same 3.
                    selectDateBottomSheetHolder.getDateSelector().setValues(dateLabels);
                    ScrollSelector scrollSelector = selectDateBottomSheetHolder.getDateSelector();
                    scrollSelector.setSelectedIndex(3);
                    ClickRouter clickRouter = new ClickRouter(selectDateBottomSheetHolder, dates, 3);
                    selectDateBottomSheetHolder.getConfirmButton().setOnClickListener(clickRouter);
                    Vf1 selectedDate = state.getDate();
                    // With no date in the state, the selection stays at index 3.
                    if (selectedDate != null) {
                        // Pick the index whose date is closest to the selected one
                        tZ0 indexIterator = CO.D(dateLabels).iterator();
                        Object next;
                        if (!indexIterator.F) {
                            next = null;
                        } else {
                            next = indexIterator.next();
                            if (indexIterator.F) {
                                Vf1 date = (Vf1) dates.get(((Number) next).intValue());
                                IM2 timeZone = selectDateBottomSheetHolder.getTimeZone();
                                // Distance is the absolute gap in seconds between a candidate date
                                // and the selected date in the holder's time zone; the first
                                // element seeds the minimum.
                                long smallest = Math.abs(ph0.g(sH0.a(date, timeZone).L(sH0.a(selectedDate, timeZone)), th0.SECONDS));
                                do {
                                    Object candidate;
                                    Object next2 = candidate = indexIterator.next();
                                    long distance = Math.abs(ph0.g(sH0.a((Vf1) dates.get(((Number) candidate).intValue()), timeZone)
                                            .L(sH0.a(selectedDate, timeZone)), th0.SECONDS));
                                    // Strict greater-than keeps the earliest index on ties, so
                                    // distances 86400, 0, 0 pick index 1.
                                    if (smallest > distance) {
                                        next = next2;
                                        smallest = distance;
                                    }
                                } while (indexIterator.F);
                            }
                        }
                        // next is null only when dateLabels is empty, and then the selection stays
                        // at 3.
                        Number index = (Integer) next;
                        if (index != null) {
                            scrollSelector.setSelectedIndex(index.intValue());
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    AppState state = (AppState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    RideContext rideContext = (RideContext) receiver;
                    Intrinsics.checkNotNullParameter(rideContext, "context");
                    // Case 8 returns the loaded value only when the long-journey state is Loaded;
                    // any other state, including null, yields result, which is still null here.
                    LongJourneyState journeyState = RideContextKt.getLongJourneyState(state, rideContext);
                    LongJourneyState.Loaded loaded;
                    if (journeyState instanceof LongJourneyState.Loaded) {
                        loaded = (LongJourneyState.Loaded) journeyState;
                    } else {
                        loaded = null;
                    }
                    return loaded != null ? loaded.value : result;
                }
            case 9:
                {
                    // Case 9 casts the argument to Result and the receiver to ServicesMiddleware;
                    // both the Received and Failed actions carry the middleware's own rideContext.
                    Result outcome = (Result) o;
                    Object value = outcome.getValue();
                    // A success value dispatches Received. The throwable that exceptionOrNull extracts from
                    // a failure dispatches Failed.
                    boolean failed = value instanceof Result.Failure;
                    ServicesMiddleware servicesMiddleware = (ServicesMiddleware) receiver;
                    if (!failed) {
                        ErrandServiceOffersResponse response = (ErrandServiceOffersResponse) value;
                        RideContext rideContext = servicesMiddleware.rideContext;
                        Intrinsics.checkNotNullParameter(rideContext, "context");
                        Intrinsics.checkNotNullParameter(response, "response");
                        servicesMiddleware.dispatch(new ServicesAction.Received(rideContext, response));
                    }
                    Throwable error = Result.Companion.exceptionOrNull(outcome.getValue());
                    if (error != null) {
                        RideContext rideContext = servicesMiddleware.rideContext;
                        WheelyApiError apiError = ThrowableErrorKt.toError(error);
                        Intrinsics.checkNotNullParameter(rideContext, "context");
                        Intrinsics.checkNotNullParameter(apiError, "error");
                        servicesMiddleware.dispatch(new ServicesAction.Failed(rideContext, apiError));
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // On success, case 10 builds the update-card success event with SNOWPLOW as
                    // its only provider and passes it to ff3.h on the analytics scope, before
                    // UpdateCardSucceeded is dispatched.
                    Result outcome = (Result) o;
                    Object value = outcome.getValue();
                    boolean failed = value instanceof Result.Failure;
                    PaymentActionHandler paymentActionHandler = (PaymentActionHandler) receiver;
                    if (!failed) {
                        ValidateVerificationResponse response = (ValidateVerificationResponse) value;
                        paymentActionHandler.getClass();
                        Analytics.INSTANCE.getClass();
                        List providers = CollectionsKt.listOf(EventSource.SNOWPLOW);
                        ActionEvent event = new ActionEvent("Billing - Update Card - Success", null, providers);
                        ff3.h(Analytics.INSTANCE.getScope(), null, null, new TrackEventTask(event, null), 3);
                        paymentActionHandler.dispatch(PaymentAction.UpdateCardSucceeded.INSTANCE);
                        StoreAction dispatchAfterSuccess = paymentActionHandler.dispatchAfterSuccess;
                        // The analytics event and UpdateCardSucceeded are already dispatched
                        // before this check. If dispatchAfterSuccess was never assigned, the check
                        // runs and this branch throws, so the follow-up action is not dispatched.
                        if (dispatchAfterSuccess == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dispatchAfterSuccess");
                            throw null;
                        }
                        paymentActionHandler.dispatch(dispatchAfterSuccess);
                    }
                    // A failure skips the success path, and its throwable goes to
                    // trackUpdateCardFailure; for any one Result the two paths exclude each other.
                    Throwable error = Result.Companion.exceptionOrNull(outcome.getValue());
                    if (error != null) {
                        paymentActionHandler.trackUpdateCardFailure(error);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any other id casts the receiver to ServiceDetailsSelector, applies it to the
                    // state and casts the answer to ServiceDetails.
                    AppState state = (AppState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    return (ServiceDetails) ((ServiceSelectors.ServiceDetailsSelector) receiver).invoke(state);
                }
        }
    }
}
