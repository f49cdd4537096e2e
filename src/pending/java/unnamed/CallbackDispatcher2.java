// Pending: its function type wE0 and the H01/HT2/DO/jC2/K92 helpers are in no file, with most cases' names (case 1's
// TransitHubsSheet.CellItemData, case 6's map handles, the default case's RevocationInterceptorBuilder...). Case 14 (the
// activity's popup renderer; Address4 is the build's PopupState, DefaultButtonAction its SerializerProvider) stands
// inline in SingleScreenActivity.onPopupStateChanged.
package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.wheely.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import kotlin.NoWhenBranchMatchedException;

/**
 * One function class standing in for many callbacks: caseId picks the branch and captured holds
 * the single value that branch closes over. A caseId paired with the wrong captured type fails
 * with ClassCastException only when invoke runs.
 */
public final class CallbackDispatcher2 implements wE0 {
    public final int caseId;
    public final Object captured;

    public CallbackDispatcher2(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.captured;
        switch (this.caseId) {
            case 0:
                // The payment method goes only to H01.F; the action depends solely on the captured
                // handler's rideContext.
                H01.F((PaymentMethod) obj, "it");
                return new PaymentAction3.AddCardSuccess(((RideActionHandler2) obj2).rideContext);
            case 1:
                Action4.LocationPicker locationPicker = (Action4.LocationPicker) obj;
                H01.F(locationPicker, "it");
                // Exactly one kind of view shows per cell. The cell whose site equals
                // resolvingSite shows siteView and hides the private trail. Every other cell hides
                // siteView and shows the trail only when isPrivate.
                for (TransitHubsSheet.CellItemData cellItemData : (ArrayList<TransitHubsSheet.CellItemData>) ((TransitHubsSheet) obj2).cellItems) {
                    // equals is called on the cell's site, so site must not be null, while a null
                    // resolvingSite simply matches no cell.
                    boolean equals = cellItemData.site.equals(locationPicker.resolvingSite);
                    View view = cellItemData.trailPrivate;
                    View view2 = cellItemData.siteView;
                    int trailVisibility = View.GONE;
                    if (equals) {
                        view2.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    } else {
                        view2.setVisibility(View.GONE);
                        if (cellItemData.isPrivate) {
                            trailVisibility = View.VISIBLE;
                        }
                        view.setVisibility(trailVisibility);
                    }
                }
                return HT2.C;
            case 2:
                View view3 = (View) obj;
                H01.F(view3, "it");
                // Used as a view predicate: the Boolean from H01.C comparing the view's tag with
                // the captured holder's contactType.
                return Boolean.valueOf(H01.C(view3.getTag(), ((SupportViewHolder) obj2).contactType));
            case 3:
                AppState appState2 = (AppState) obj;
                H01.F(appState2, "it");
                // Only the captured sheet's rideContext is used, so each new AppState yields the
                // route status for that one ride; case 4 does the same for ride history.
                return RideContextKt.getRouteStatus(appState2, ((DeliveryParametersSheet) obj2).rideContext);
            case 4:
                AppState appState3 = (AppState) obj;
                H01.F(appState3, "it");
                return RideContextKt.getRideStateAsHistory(appState3, ((RideErrorSheet) obj2).rideContext);
            case 5:
                Object obj3 = null;
                AppState appState4 = (AppState) obj;
                H01.F(appState4, "it");
                // Null when the picker's selector finds no favourite-catalog state. Otherwise the
                // state is paired with whether appState.flow is set.
                FavoriteCatalogState favoriteCatalogState = (FavoriteCatalogState) ((FavoriteCatalogView) obj2).pickerContext.getSelector().invoke(appState4);
                if (favoriteCatalogState != null) {
                    obj3 = new kJ1<>(favoriteCatalogState, Boolean.valueOf(appState4.flow != null));
                }
                return obj3;
            case 6:
                MapMarkerAction.FlightNumberMarkerClick flightNumberMarkerClick = (MapMarkerAction.FlightNumberMarkerClick) obj;
                H01.F(flightNumberMarkerClick, "s");
                MapDependencies mapDependencies = (MapDependencies) obj2;
                // The scope comes from the captured map handle. The branch resolved in it combines
                // the click handler, the State3 built from the marker's fields and the default
                // mapped resource.
                MapHandleScope mapHandleScope = MapHandles.scopeFor(mapDependencies.mapHandle);
                MapDependencies.Companion mapCompanion = MapDependencies.Companion.INSTANCE;
                MappedResource mappedResource = ResourceMapper.mapResource(StateBinder.DEFAULT.getDefaultResource());
                RideContext mapRideContext = mapDependencies.rideContext;
                H01.F(mapRideContext, "rideContext");
                MarkerClickEvent markerClickEvent = new MarkerClickEvent(mapRideContext, flightNumberMarkerClick);
                MarkerClickHandler markerClickHandler = new MarkerClickHandler(markerClickEvent);
                State3 state3 = new State3(flightNumberMarkerClick.mapTarget, flightNumberMarkerClick.siteState, RouteStopsFactory.toRouteStops(flightNumberMarkerClick.routePointType), flightNumberMarkerClick.favoriteLocations, null, flightNumberMarkerClick.flightNumber, 286);
                ResolvedBranch resolvedBranch = mapHandleScope.resolve(mapCompanion, new BranchingFunction(markerClickHandler, state3, mappedResource, 1));
                // The result pairs that resolved branch with the captured dependencies' screenId.
                return new PickOnMapResult(mapDependencies.screenId, resolvedBranch);
            case 7:
                K92 result = (K92) obj;
                Object obj4 = result.C;
                // The dispatch runs only when the payload is not a K92.cON. It sends
                // GetRateDetailsDone when K92.C finds no throwable and GetRateDetailsError
                // otherwise.
                if (!(obj4 instanceof K92.cON)) {
                    RateDetails rateDetails = (RateDetails) obj4;
                    Throwable error = K92.C(obj4);
                    OrderFlowEvent orderFlowEvent;
                    if (error == null) {
                        orderFlowEvent = new OrderFlowEvent.GetRateDetailsDone(rateDetails);
                    } else {
                        orderFlowEvent = new OrderFlowEvent.GetRateDetailsError(ThrowableErrorKt.toError(error));
                    }
                    ReduxComponent reduxComponent = (OrderActionReducer2) obj2;
                    reduxComponent.dispatch(orderFlowEvent);
                }
                // Logging is independent of the dispatch above, so a K92.cON payload leads only to
                // a log entry, never to an event.
                Logger companion = Logger.INSTANCE;
                Throwable failure = K92.C(result.C);
                if (failure != null) {
                    companion.log(failure);
                }
                return HT2.C;
            case 8:
                // Hands the action to the captured store's onReceive, and the callback itself
                // returns HT2.C.
                Action2 action2 = (Action2) obj;
                H01.F(action2, "$this$AddCardThreeDSecureProvider");
                ((ReduxStore) obj2).onReceive(action2);
                return HT2.C;
            case 9:
                String str = (String) obj;
                H01.F(str, "it");
                ((wE0) obj2).invoke(str);
                return HT2.C;
            case 10:
                AppState appState5 = (AppState) obj;
                H01.F(appState5, "it");
                RideContext rideContext = (RideContext) obj2;
                H01.F(rideContext, "context");
                // Gives the picker's subState only when the step is a PickupTimePickerState; any
                // other step, or null, gives null.
                OrderStepState orderStepState = RideContextKt.getRouteStyles(appState5, rideContext);
                OrderStepState.PickupTimePickerState pickupTimePickerState = null;
                if (orderStepState instanceof OrderStepState.PickupTimePickerState) {
                    pickupTimePickerState = (OrderStepState.PickupTimePickerState) orderStepState;
                }
                if (pickupTimePickerState != null) {
                    return pickupTimePickerState.subState;
                }
                return null;
            case 11:
                String str2 = (String) obj;
                H01.F(str2, "it");
                // The provider is read on every call rather than when this function is built, so
                // the action carries the ride context current at that moment.
                RideContext rideContext2 = ((AddressHolder) obj2).rideContextProvider.get();
                H01.F(rideContext2, "context");
                return new BoardAction.CarriageNumberChanged(rideContext2, str2);
            case 12:
                CatalogContentState.Search searchState = null;
                RoutePointState routePointState2 = (RoutePointState) obj;
                H01.F(routePointState2, "it");
                String str3 = (String) obj2;
                String trimmed = jC2.D0(str3).toString();
                RoutePointOrigin routePointOrigin = routePointState2.origin;
                // Keep the origin's location only while the text still matches it
                PointLocation pointLocation = H01.C(trimmed, routePointOrigin != null ? routePointOrigin.text : null) ? routePointOrigin.location : null;
                // The search state survives only when jC2.D0 of the text has at least one
                // character; otherwise the copy gets null.
                if (jC2.D0(str3).toString().length() >= 1) {
                    searchState = routePointState2.searchState;
                }
                // The copy stores the captured text as typed, not the jC2.D0 result used for the
                // checks above.
                return RoutePointState.copy(routePointState2, null, str3, false, false, null, pointLocation, searchState, false, 8093);
            case 13:
                K92 result2 = (K92) obj;
                Object obj8 = result2.C;
                ReduxComponent reduxComponent2 = (ScreenActionHandler2) obj2;
                // A non-K92.cON payload is dispatched as the track list.
                if (!(obj8 instanceof K92.cON)) {
                    reduxComponent2.dispatch(new TrackUpdate.TrackReceiveComplete((List) obj8));
                }
                // When K92.C yields a throwable it is logged and a TrackReceiveComplete(null) is
                // dispatched, so that path still ends with a completion event.
                Throwable trackError = K92.C(result2.C);
                if (trackError != null) {
                    Logger.INSTANCE.log(trackError);
                    reduxComponent2.dispatch(new TrackUpdate.TrackReceiveComplete(null));
                }
                return HT2.C;
            case 14:
                AppState appState6 = (AppState) obj;
                SingleScreenActivity.Companion companion2 = SingleScreenActivity.Companion;
                H01.F(appState6, "it");
                SingleScreenActivity mainActivity = (SingleScreenActivity) obj2;
                Address4 address = appState6.address;
                // A non-null popup state replaces the popup on screen, calling dismiss(false)
                // first. A null one only dismisses the current popup, with dismiss(true).
                if (address != null) {
                    mainActivity.getClass();
                    // The keyboard is hidden before any new popup is built.
                    ViewHelpers.hideKeyboardIn(mainActivity);
                    PopupNavigator popupNavigator = mainActivity.popupNavigator;
                    // A null popupNavigator ends in H01.d followed by throw null, so this callback
                    // must not fire before the activity sets that field.
                    if (popupNavigator == null) {
                        H01.d("popupNavigator");
                        throw null;
                    }
                    StateHolder stateHolder = mainActivity.stateHolder;
                    stateHolder.getClass();
                    Object popupModel;
                    // Progress becomes a progress model, MessageOnly a MessagePopupModel, and the
                    // other three kinds ButtonsPopupModel. Any kind not listed throws
                    // NoWhenBranchMatchedException.
                    if (address instanceof Address4.Progress) {
                        popupModel = new ProgressPopupModel(((Address4.Progress) address).message);
                    } else if (address instanceof Address4.MessageWithAction) {
                        Address4.MessageWithAction messageWithAction = (Address4.MessageWithAction) address;
                        stateHolder.state.getClass();
                        // Only this kind passes its message through ErrorMapper.toMessage;
                        // MessageWithOk uses its message as is.
                        Message3 message = ErrorMapper.toMessage(messageWithAction.message);
                        Integer valueOf = Integer.valueOf(R.string.button_ok);
                        Action2 action22 = messageWithAction.action;
                        // Without its own action the OK button falls back to a new
                        // DefaultButtonAction, which MessageWithOk always uses.
                        if (action22 == null) {
                            action22 = new DefaultButtonAction();
                        }
                        DialogButton dialogButton = new DialogButton(null, valueOf, action22, 1);
                        popupModel = new ButtonsPopupModel(message, dialogButton, null);
                    } else if (address instanceof Address4.MessageWithOk) {
                        Integer valueOf2 = Integer.valueOf(R.string.button_ok);
                        DefaultButtonAction defaultButtonAction = new DefaultButtonAction();
                        DialogButton dialogButton2 = new DialogButton(null, valueOf2, defaultButtonAction, 1);
                        Message3 message3 = ((Address4.MessageWithOk) address).message;
                        popupModel = new ButtonsPopupModel(message3, dialogButton2, null);
                    } else if (address instanceof Address4.TwoButtons) {
                        Address4.TwoButtons twoButtons = (Address4.TwoButtons) address;
                        popupModel = new ButtonsPopupModel(twoButtons.message, twoButtons.primary, twoButtons.secondary);
                    } else {
                        if (!(address instanceof Address4.MessageOnly)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        popupModel = new MessagePopupModel(((Address4.MessageOnly) address).message, null);
                    }
                    // The previous popup is dismissed before the new holder is built and stored in
                    // currentPopup.
                    PopupHolder popupHolder = popupNavigator.currentPopup;
                    if (popupHolder != null) {
                        popupHolder.dismiss(false);
                    }
                    ViewGroup viewGroup = popupNavigator.container;
                    PopupHolder popupHolder2;
                    if (popupModel instanceof MessagePopupModel) {
                        MessagePopupModel messagePopupModel = (MessagePopupModel) popupModel;
                        Message3 message4 = messagePopupModel.message;
                        H01.F(message4, "message");
                        // Message-only states render as a SuccessPopup.
                        popupHolder2 = new SuccessPopup(message4, viewGroup);
                    } else if (popupModel instanceof ProgressPopupModel) {
                        Message3 message5 = ((ProgressPopupModel) popupModel).message;
                        // The progress layout must contain R.id.progress_popup_text, which
                        // receives the text chosen below.
                        popupHolder2 = new ProgressPopup(viewGroup, R.layout.wheely_progress_popup, false);
                        // Title first, then subtitle, then the default loading text
                        String popupText = null;
                        if (message5 != null) {
                            Context context = viewGroup.getContext();
                            H01.L(context, "getContext(...)");
                            popupText = message5.title(context);
                        }
                        // Falls back to the subtitle only when the title is null, so an empty
                        // title string is kept.
                        if (popupText == null && message5 != null) {
                            Context context2 = viewGroup.getContext();
                            H01.L(context2, "getContext(...)");
                            popupText = message5.subtitle(context2);
                        }
                        if (popupText == null) {
                            popupText = viewGroup.getContext().getString(R.string.progress_dialog_loading);
                            H01.L(popupText, "getString(...)");
                        }
                        View findViewById = popupHolder2.contentView.findViewById(R.id.progress_popup_text);
                        H01.L(findViewById, "findViewById(...)");
                        ((TextView) findViewById).setText(popupText);
                    } else {
                        if (!(popupModel instanceof ButtonsPopupModel)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ButtonsPopupModel buttonsPopupModel = (ButtonsPopupModel) popupModel;
                        Message3 message7 = buttonsPopupModel.message;
                        H01.F(message7, "message");
                        DialogButton dialogButton3 = buttonsPopupModel.primaryButton;
                        H01.F(dialogButton3, "primaryButton");
                        DialogButton dialogButton4 = buttonsPopupModel.secondaryButton;
                        popupHolder2 = new PopupDialogView(message7, dialogButton3, dialogButton4, viewGroup);
                    }
                    // currentPopup is set before show, so the next state change finds this holder
                    // and dismisses it. The navigator is added as a listener only after show.
                    popupNavigator.currentPopup = popupHolder2;
                    popupHolder2.show(true);
                    popupHolder2.listeners.add(popupNavigator);
                } else {
                    PopupNavigator popupNavigator2 = mainActivity.popupNavigator;
                    if (popupNavigator2 == null) {
                        H01.d("popupNavigator");
                        throw null;
                    }
                    PopupHolder popupHolder3 = popupNavigator2.currentPopup;
                    if (popupHolder3 != null) {
                        popupHolder3.dismiss(true);
                    }
                }
                return HT2.C;
            default:
                RevocationInterceptorBuilder builder = (RevocationInterceptorBuilder) obj;
                String revocationLabel = RevocationDefaults.label;
                H01.F(builder, "$this$certificateRevocationInterceptor");
                // One entry per issuer with the serial numbers of its revoked certificates
                for (RevocationEntry entry : (List<RevocationEntry>) obj2) {
                    String issuer = entry.issuer;
                    Iterable serialNumbers = entry.serialNumbers;
                    // The issuer is decoded with Encodings.decode and parsed by X500Principal as a
                    // DER-encoded name, which throws IllegalArgumentException on bytes that do not
                    // parse.
                    byte[] issuerBytes = Encodings.decode(issuer);
                    X500Principal principal = new X500Principal(issuerBytes);
                    int size = DO.O(serialNumbers, 10);
                    ArrayList serials = new ArrayList<>(size);
                    for (String serial : (Iterable<String>) serialNumbers) {
                        byte[] serialBytes = Encodings.decode(serial);
                        // BigInteger(byte[]) reads big-endian two's complement, so 0x80 gives -128
                        // while 0x00 0x80 gives 128.
                        serials.add(new BigInteger(serialBytes));
                    }
                    // Each entry appends its own IssuerRevocation; entries that share an issuer
                    // are not merged.
                    builder.revocations.add(new IssuerRevocation(principal, serials));
                }
                return HT2.C;
        }
    }
}
