/*
 * A single Function1 whose behaviour is chosen by variant, with receiver cast to a different type
 * in each branch, so each instance must pair a variant with a receiver of the matching type. Some
 * branches return a value built from the argument: a screen holder, ride option data, a loaded
 * value, a country-name match or a ThreeDSecureView. Others act on the receiver and return Unit:
 * updating modal content, pushing an integer into a flow, rendering the service picker, or
 * emitting the outcome of a verification request. Branch 6 carries state between calls in the list
 * builder's listener and in the view's service snapshots.
 */
package unnamed;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.ixratia.app.obj.ExtendedUser;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;
import com.ixratia.uilib2.components.MediumCell;
import com.ixratia.wheely.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class SwitchLambda3 implements Function1 {
    /**
     * Picks the branch in invoke: 0 through 7 each have their own case, and any other value runs
     * the default branch.
     */
    public final int variant;
    /**
     * Cast to a branch-specific type in invoke, such as ActiveRideSheet for 0 or a query String
     * for 5, so a receiver of the wrong type throws ClassCastException at the cast.
     */
    public final Object receiver;

    public SwitchLambda3(int i, Object obj) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                ScreenStateValue screenStateValue = (ScreenStateValue) obj;
                Intrinsics.checkNotNullParameter(screenStateValue, "s");
                Object obj2 = ScreenStateHolder.Companion;
                // Wraps the sheet's modal container around a screen that the factory creates from
                // the idle signal and from the state's value paired with the ride context.
                ActiveRideSheet activeRideSheet = (ActiveRideSheet) receiver;
                ViewGroup viewGroup = activeRideSheet.modalContainer;
                ActiveRideSheet.IdleSignal idleSignal = ActiveRideSheet.IdleSignal.INSTANCE;
                RideContext rideContext = activeRideSheet.rideContext;
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                return new ScreenStateHolder(viewGroup, activeRideSheet.screenFactory.create(idleSignal, new RideScreenArgs(screenStateValue.value, rideContext)));
            case 1:
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                ConfirmationSheet confirmationSheet = (ConfirmationSheet) receiver;
                // Both lookups use the confirmation sheet's ride context. OptionData is built only
                // when both the ride info and the active ride state exist; otherwise the function
                // returns null.
                ServicePickerState rideInfo = OrderStateKt.getRideInfo(appState, confirmationSheet.getRideContext());
                OrderState.BookingState rideStateAsActive = OrderStateKt.getRideStateAsActive(appState, confirmationSheet.getRideContext());
                Pair2 pair = (rideInfo == null || rideStateAsActive == null) ? null : new Pair2<>(rideInfo, rideStateAsActive);
                if (pair != null) {
                    ServicePickerState servicePickerState = (ServicePickerState) pair.getFirst();
                    OrderState.BookingState bookingState = (OrderState.BookingState) pair.getSecond();
                    // The welcome-board flag is true only when its text state is visible and the
                    // pickup supports a welcome board.
                    return new OptionData(servicePickerState, bookingState.getPickupState().getSite(), bookingState.getPickupTime(), TextStateKt.isVisible(bookingState.getWelcomeBoardState()) && RideActionHandlerPartsKt.hasWelcomeBoard(BookingUtils.INSTANCE, bookingState.getPickupState()), bookingState.getFlight(), bookingState.getPickupMeetOption());
                }
                return null;
            case 2:
                DeliveryState deliveryState = (DeliveryState) obj;
                Intrinsics.checkNotNullParameter(deliveryState, "it");
                DeliveryView deliveryView = (DeliveryView) receiver;
                deliveryView.getClass();
                ((ModalContentHost) deliveryView.renderStore).setContent(deliveryState.getModalState() instanceof ModalParameters.Parameters ? (ModalParameters.Parameters) deliveryState.getModalState() : null);
                return Unit.INSTANCE;
            case 3:
                Integer num = (Integer) obj;
                // getClass() dereferences the value, so a null argument or a null flow fails with
                // NullPointerException before update runs.
                num.getClass();
                ReceiverFlow receiverFlow = ((FlowHolder) receiver).flow;
                receiverFlow.getClass();
                receiverFlow.update(null, num);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((AppState) obj, "it");
                // The app state is only null-checked; the result is always the value held by the
                // Loaded receiver.
                return ((SelectionState.Loaded) receiver).value;
            case 5:
                Country2 country2 = (Country2) obj;
                Intrinsics.checkNotNullParameter(country2, "country");
                CharSequence name = country2.getName();
                // Strips every non-letter from the country name, then tests whether the receiver
                // query occurs in the result, ignoring case. For example, with "Saint-Martin" and
                // the query "intma", the letters "SaintMartin" contain "intMa", so the result is
                // true.
                StringBuilder sb = new StringBuilder();
                int length = name.length();
                for (int i2 = 0; i2 < length; i2++) {
                    char charAt = name.charAt(i2);
                    if (Character.isLetter(charAt)) {
                        sb.append(charAt);
                    }
                }
                return Boolean.valueOf(StringsKt.contains(sb.toString(), (String) receiver, true));
            case 6:
                ServicePickerView.ServicesStateData servicesStateData = (ServicePickerView.ServicesStateData) obj;
                Intrinsics.checkNotNullParameter(servicesStateData, "it");
                ServicePickerView servicePickerView = (ServicePickerView) receiver;
                servicePickerView.getClass();
                ServicePickerState2 servicePickerState2 = servicesStateData.pickerState;
                ServicePickerState servicePickerState3 = servicesStateData.servicesState;
                String str = servicePickerState2.getSelectedServiceId();
                // If the selected service id is not among the offered services, an
                // EmptyContextHolder action is dispatched and nothing is rendered.
                if (PrebookingUtils.findService(servicePickerState3, str) == null) {
                    StateBinder.StateBinderDefaults.dispatchAction(servicePickerView, EmptyContextHolder.INSTANCE);
                    return Unit.INSTANCE;
                }
                ServiceListBuilder serviceListBuilder = servicePickerView.classListPresenter;
                serviceListBuilder.getClass();
                TimeInstant timeInstant = servicesStateData.now;
                // The presenting state's ordinal picks the content. Ordinal 2 builds the selected
                // service's details, ordinals 0, 1 and 3 build the service list, and any other
                // ordinal throws NoWhenBranchMatchedException.
                int ordinal = servicePickerState2.getPresentingState().ordinal();
                CharSequence priceText = "";
                ServicePickerPresentedStates presentedStates;
                if (ordinal == 2) {
                    com.ixratia.app.obj.ServiceOffer q = PrebookingUtils.findService(servicePickerState3, str);
                    if (q == null) {
                        throw new IllegalStateException("no selected service");
                    }
                    String title = q.getService().getTitle();
                    String title_class = q.getService().getTitle_class();
                    // Missing optional texts become empty strings, which later hides their rows in
                    // the details view.
                    String str3 = title_class == null ? "" : title_class;
                    String text = q.getService().getText();
                    String str4 = text == null ? "" : text;
                    String callout = q.getService().getCallout();
                    String str5 = callout == null ? "" : callout;
                    String vehicle = q.getService().getVehicle();
                    String str6 = vehicle == null ? "" : vehicle;
                    ServiceOptions options = q.getService().getOptions();
                    Context context = serviceListBuilder.context;
                    String string = null;
                    if (options != null) {
                        Number number = options.getPassenger();
                        // A passenger count of zero or less is treated as absent and leaves the
                        // passengers text empty. A count of 4 is passed as "4" into the string
                        // resource.
                        if (number != null && number.intValue() <= 0) {
                            number = null;
                        }
                        if (number != null) {
                            string = context.getString(R.string.service_picker_details_passengers_value, String.valueOf(number.intValue()));
                        }
                    }
                    String str7 = string == null ? "" : string;
                    ServiceOptions options2 = q.getService().getOptions();
                    String luggageString = null;
                    // Luggage text is produced only when both the minimum and the maximum baggage
                    // are set. With a minimum of 1 and a maximum of 3, the resource receives "1"
                    // and "3".
                    if (options2 != null && (options2.getBaggage_min() == null || options2.getBaggage_max() == null)) {
                        options2 = null;
                    }
                    if (options2 != null) {
                        luggageString = context.getString(R.string.service_picker_details_luggage_value, String.valueOf(options2.getBaggage_min()), String.valueOf(options2.getBaggage_max()));
                    }
                    String str2 = luggageString == null ? "" : luggageString;
                    ServiceOptions options3 = q.getService().getOptions();
                    String childSeat = options3 != null ? options3.getChild_seat() : null;
                    ServiceOptions options4 = q.getService().getOptions();
                    String amenities = options4 != null ? options4.getAmenities() : null;
                    ServicePickerContent.Details details = new ServicePickerContent.Details(title, str3, str4, str5, str6, str7, str2, q.getService().getLuggage_url(), serviceListBuilder.priceFormatter.format(q.getService().getFare(), servicesStateData.fareContext, true), q.getService().getUrl(), childSeat == null ? "" : childSeat, amenities == null ? "" : amenities);
                    // The previous content is read before listener is overwritten, so the
                    // presented states pair the new content with the content shown last.
                    ServicePickerContent previousContent = serviceListBuilder.listener;
                    presentedStates = new ServicePickerPresentedStates(details, previousContent);
                    serviceListBuilder.listener = details;
                } else {
                    if (ordinal != 0 && ordinal != 1 && ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The main services, chosen from the selected id and the picker's main ids,
                    // become a set so they can be subtracted from the full list.
                    Set mainServiceSet = CollectionsKt.toSet((Iterable) ShapeBase.selectMainServices(servicePickerState3, str, servicePickerState2.mainServiceIds));
                    List<com.ixratia.app.obj.ServiceOffer> list = servicePickerState3.getServices();
                    ServicePickerContent.Services servicesContent;
                    // With more than four services, the picker splits into main cells and a second
                    // list of the remaining offers. With four or fewer, only main cells are built
                    // and the other list is null.
                    if (list.size() > 4) {
                        ArrayList mainCells = serviceListBuilder.buildMainCells(str, mainServiceSet, timeInstant);
                        List otherOffers = CollectionsKt.minus((Iterable) list, (Iterable) mainServiceSet);
                        // z records whether the first main cell is the selected one.
                        boolean z = ((ServiceCellViewModel) CollectionsKt.first(mainCells)).getSelected();
                        Iterator it = otherOffers.iterator();
                        // Finds the selected service's index among the other offers, or -1 when it
                        // is not there. With offers A, B and C and C selected, i3 is 2.
                        int i3 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i3 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((com.ixratia.app.obj.ServiceOffer) it.next()).getService().getId(), str)) {
                                break;
                            }
                            i3++;
                        }
                        List<com.ixratia.app.obj.ServiceOffer> list2 = otherOffers;
                        int sizeOrDefault = CollectionUtils.sizeOrDefault(list2, 10);
                        ArrayList arrayList = new ArrayList(sizeOrDefault);
                        int i4 = 0;
                        for (Object obj3 : list2) {
                            // i4 turns negative only after int overflow, and then
                            // throwIndexOverflow is called.
                            if (i4 < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            com.ixratia.app.obj.ServiceOffer serviceOffer = (com.ixratia.app.obj.ServiceOffer) obj3;
                            // A cell's first flag is true when its service needs a missing
                            // membership or is ruled out by labels or time, and the cell is
                            // selected when its index equals i3. When z is true, the fifth flag is
                            // false at index 0 and at i3 + 1. Otherwise it is false only at i3 +
                            // 1, and true everywhere when i3 is -1. For example, with i3 = 2 and z
                            // false, only index 3 gets false.
                            arrayList.add(new ServiceCellViewModel(com.ixratia.app.obj.ServiceAvailability.unavailableNoMembership(serviceOffer.getService()) || ServiceStatusKt.unavailableByLabelsOrTime(serviceOffer), i3 == i4, serviceOffer.getService().getTitle(), serviceListBuilder.statusText(serviceOffer, timeInstant), z ? !(i4 == 0 || i4 == i3 + 1) : i3 == -1 || i4 != i3 + 1, serviceOffer.getService().getId()));
                            i4++;
                        }
                        servicesContent = new ServicePickerContent.Services(new ServicesPresentedState(mainCells, arrayList));
                    } else {
                        servicesContent = new ServicePickerContent.Services(new ServicesPresentedState(serviceListBuilder.buildMainCells(str, mainServiceSet, timeInstant), null));
                    }
                    // As in the details branch, the old content is captured before listener is
                    // replaced.
                    ServicePickerContent previousContent = serviceListBuilder.listener;
                    presentedStates = new ServicePickerPresentedStates(servicesContent, previousContent);
                    serviceListBuilder.listener = servicesContent;
                }
                // Rendering reads the new current content: Details fills the details rows,
                // Services rebinds the service lists, and any other type throws
                // NoWhenBranchMatchedException.
                ServicePickerContent currentContent = presentedStates.getCurrent();
                if (currentContent instanceof ServicePickerContent.Details) {
                    ServicePickerContent.Details con3 = (ServicePickerContent.Details) currentContent;
                    servicePickerView.detailsTitle.setTitle(con3.titleClass);
                    String str8 = con3.text;
                    // Each text row here is shown only when its string is non-empty, so the empty
                    // defaults set while building the details hide their rows.
                    servicePickerView.detailsDescription.setVisibility(str8.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsDescription.setTitle(str8);
                    String str9 = con3.callout;
                    servicePickerView.detailsCallout.setVisibility(str9.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsCallout.setTitle(str9);
                    String str10 = con3.vehicle;
                    servicePickerView.detailsVehicle.setVisibility(str10.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsVehicle.setDetail(str10);
                    String str11 = con3.passengers;
                    servicePickerView.detailsPassengers.setVisibility(str11.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsPassengers.setDetail(str11);
                    String str12 = con3.luggage;
                    servicePickerView.detailsLuggage.setVisibility(str12.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsLuggage.setDetail(str12);
                    // The luggage row gets an accessory and a click listener only when a luggage
                    // URL exists. Otherwise both are removed, so no listener set by an earlier
                    // render remains.
                    if (con3.luggageUrl != null) {
                        servicePickerView.detailsLuggage.setShowAccessory(true);
                        servicePickerView.detailsLuggage.setOnClickListener(new ServiceClickListener(con3, 1, servicePickerView));
                    } else {
                        servicePickerView.detailsLuggage.setShowAccessory(false);
                        servicePickerView.detailsLuggage.setOnClickListener(null);
                    }
                    // If PricePresenter returns data with a secondary price, the text becomes the
                    // main price, a space, then the secondary price. Without a secondary price,
                    // the main price is used alone. With no data, priceText stays empty and the
                    // price row is hidden.
                    PricePresentData pricePresentData = PricePresenter.present(con3.price);
                    if (pricePresentData != null) {
                        SpannableStringBuilder spannableStringBuilder = pricePresentData.secondaryPrice;
                        CharSequence spannableStringBuilder2 = pricePresentData.getMainPrice();
                        if (spannableStringBuilder != null) {
                            SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                            ArrayDeque arrayDeque = new ArrayDeque();
                            Intrinsics.checkNotNullParameter(spannableStringBuilder2, "charSequence");
                            spannableStringBuilder3.append(spannableStringBuilder2);
                            spannableStringBuilder3.append(" ");
                            spannableStringBuilder3.append((CharSequence) spannableStringBuilder);
                            while (!arrayDeque.isEmpty()) {
                                Pair2 pair2 = (Pair2) arrayDeque.removeLast();
                                spannableStringBuilder3.setSpan(pair2.getSecond(), ((Number) pair2.getFirst()).intValue(), spannableStringBuilder3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            spannableStringBuilder2 = spannableStringBuilder3;
                        }
                        if (spannableStringBuilder2 != null) {
                            priceText = spannableStringBuilder2;
                        }
                    }
                    servicePickerView.detailsPrice.setVisibility(priceText.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsPrice.setDetail(priceText);
                    // The price row's accessory and click listener follow the same rule as the
                    // luggage row, keyed on the service URL.
                    if (con3.url != null) {
                        servicePickerView.detailsPrice.setShowAccessory(true);
                        servicePickerView.detailsPrice.setOnClickListener(new DetailsClickListener(con3, 1, servicePickerView));
                    } else {
                        servicePickerView.detailsPrice.setShowAccessory(false);
                        servicePickerView.detailsPrice.setOnClickListener(null);
                    }
                    String str13 = con3.childSeat;
                    servicePickerView.detailsChildSeat.setVisibility(str13.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsChildSeat.setDetail(str13);
                    String str14 = con3.amenities;
                    servicePickerView.detailsAmenities.setVisibility(str14.length() > 0 ? View.VISIBLE : View.GONE);
                    servicePickerView.detailsAmenities.setDetail(str14);
                } else {
                    if (!(currentContent instanceof ServicePickerContent.Services)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ServicesPresentedState servicesPresentedState3 = ((ServicePickerContent.Services) currentContent).state;
                    ArrayList mainServices = servicesPresentedState3.getMainServices();
                    // bindOtherServices receives the previous snapshot and its result replaces it,
                    // so the next render binds against what was bound this time.
                    servicePickerView.servicesSnapshot = servicePickerView.bindOtherServices(mainServices, (List) servicePickerView.servicesSnapshot, servicePickerView.servicesContainer);
                    // The all-classes cell shows its separator only when the first main service is
                    // not selected.
                    boolean z2 = !((ServiceCellViewModel) CollectionsKt.first(mainServices)).getSelected();
                    MediumCell mediumCell = servicePickerView.allClassesCell;
                    mediumCell.setShowSeparator(z2);
                    MotionLayout motionLayout = servicePickerView.motionLayout;
                    androidx.constraintlayout.motion.widget.cON.com9 expandTransition = null;
                    // Scans motionLayout.n.L for the entry whose C equals R.id.expand_services.
                    for (androidx.constraintlayout.motion.widget.cON.com9 value : motionLayout.n.L) {
                        if (value.C == R.id.expand_services) {
                            expandTransition = value;
                            break;
                        }
                    }
                    ArrayList arrayList2 = servicesPresentedState3.getOtherServices();
                    // The entry's i flag becomes true exactly when there is no list of other
                    // services. The same test picks VISIBLE or GONE for the all-classes cell in
                    // the services_initial call.
                    expandTransition.i = arrayList2 == null;
                    motionLayout.r(R.id.services_initial).q(mediumCell.getId(), arrayList2 != null ? View.VISIBLE : View.GONE);
                    if (arrayList2 != null) {
                        Object obj4 = servicePickerView.servicesCurrent;
                        ViewGroup viewGroup2 = servicePickerView.otherServicesContainer;
                        servicePickerView.servicesCurrent = servicePickerView.bindOtherServices(arrayList2, (List) obj4, viewGroup2);
                        int size = arrayList2.size();
                        int i5 = 0;
                        // Bottom padding of 56 dp applies only when the main and other services
                        // together number exactly five. For example, 3 main and 2 others get 56
                        // dp, while 3 and 3 get 0.
                        int size2 = mainServices.size() + size;
                        if (size2 == 5) {
                            i5 = ContextExtensionsKtKt.dpToPx(servicePickerView.context, 56);
                        }
                        viewGroup2.setPadding(viewGroup2.getPaddingLeft(), viewGroup2.getPaddingTop(), viewGroup2.getPaddingRight(), i5);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Result result = (Result) obj;
                // A value that is not a Result.Failure is taken as the verified ExtendedUser; the
                // error side is handled by the block further down.
                Object obj5 = result.getValue();
                VerificationReducer verificationReducer = (VerificationReducer) receiver;
                if (!(obj5 instanceof Result.Failure)) {
                    ExtendedUser extendedUser = (ExtendedUser) obj5;
                    ArrayList arrayList3 = AnalyticsKt.trackers;
                    AnalyticsKt.dispatcher.getClass();
                    // Success is tracked, and the user id and subscription are recorded before any
                    // navigation action is emitted.
                    AuthVerificationTracker.trackVerificationResult(AuthVerificationTracker.VerificationResult.Success.INSTANCE);
                    AnalyticsAuth tracker = AnalyticsKt.getTracker();
                    String id2 = extendedUser.getUser().getId();
                    com.ixratia.app.obj.Subscription subscriptions = extendedUser.getUser().getSubscriptions();
                    tracker.getClass();
                    Intrinsics.checkNotNullParameter(id2, "userId");
                    AnalyticsKt.track(new SetUserIdProperty(id2, true, subscriptions));
                    DeepLinkReader deepLinkReader = verificationReducer.deepLinkReader;
                    if (deepLinkReader.getDeepLinkValue() != null) {
                        deepLinkReader.getActivity().getIntent().setData(null);
                    }
                    Action2 preload;
                    // A registered user leads to an orders preload carrying the preferred payment
                    // method. Any other user is logged as new and gets VerificationSuccess
                    // carrying the user.
                    if (UserRules.isRegistered(extendedUser.getUser())) {
                        AnalyticsKt.getTracker().getClass();
                        AnalyticsAuth.logAuthSuccess();
                        preload = new OrdersPreloadState.Preload(new PaymentHolder(extendedUser.getUser(), extendedUser.getPreferredPaymentMethodId(), null, 124));
                    } else {
                        AnalyticsAuth newUserTracker = AnalyticsKt.getTracker();
                        String id3 = extendedUser.getUser().getId();
                        newUserTracker.getClass();
                        AnalyticsAuth.logNewUser(id3);
                        preload = new AuthScreenEvent.VerificationSuccess(extendedUser);
                    }
                    verificationReducer.emit(preload);
                }
                Throwable exceptionOrNull = Result.Companion.exceptionOrNull(result.getValue());
                if (exceptionOrNull != null) {
                    WheelyApiError error = ThrowableErrorKt.toError(exceptionOrNull);
                    AnalyticsKt.dispatcher.getClass();
                    Intrinsics.checkNotNullParameter(error, "error");
                    // The failure is tracked with its API error code before being mapped to a
                    // pin-code action.
                    AuthVerificationTracker.trackVerificationResult(new AuthVerificationTracker.VerificationResult.Failed(ApiErrorCodes.of(error)));
                    boolean contains = error.contains("invalid_pin");
                    // invalid_pin is checked first, so an error holding both codes maps to
                    // InvalidPin. invalid_token maps to EmptyContextHolder, and any other error
                    // maps to ErrorInPinCode carrying that error.
                    Action2 errorInPinCode = contains ? PinCodeState.InvalidPin.INSTANCE : error.contains("invalid_token") ? EmptyContextHolder.INSTANCE : new PinCodeState.ErrorInPinCode(error);
                    verificationReducer.getClass();
                    ReceiverCallbacks.ReceiverDefaults.invokeReceive(verificationReducer, errorInPinCode);
                }
                return Unit.INSTANCE;
            default:
                // The ThreeDSecureState is only null-checked. A new ThreeDSecureView is built in
                // the sheet's container with a context resolved from it, then elevated and
                // returned.
                Intrinsics.checkNotNullParameter((ThreeDSecureState) obj, "<unused var>");
                ViewGroup viewGroup3 = ((VerifyPaymentMethodSheet) receiver).getContainer();
                Context context2 = viewGroup3.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                ThreeDSecureView threeDSecureView = new ThreeDSecureView(viewGroup3, ViewContexts.resolve(context2));
                threeDSecureView.elevate();
                return threeDSecureView;
        }
    }
}
