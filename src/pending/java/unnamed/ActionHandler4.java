/*
 * One Function1 implementation serves many unrelated callbacks: the kind given at construction
 * picks a branch, and receiver is cast to the type that branch needs. Branches read state through
 * selectors, dispatch actions or adjust views, returning a value or Unit.INSTANCE. Most branches
 * first check the argument with Intrinsics.checkNotNullParameter, which throws on null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.nfc.Tag;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.uilib2.components.NavigationBar;
import com.ixratia.uilib2.particles.StyledEditText;

public final class ActionHandler4 implements Function1 {

    /**
     * Selects the branch in invoke. A receiver of the wrong type for its kind fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object receiver;

    public ActionHandler4(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object receiver = this.receiver;
        Object output = null;
        switch (kind) {
            // Returns the selected FlightState's displayValue, or null when the selector yields
            // none.
            case 0:
                AppState appState = (AppState) input;
                Intrinsics.checkNotNullParameter(appState, "it");
                FlightState flightState = ((FlightStateScreen) receiver).flightStateSelector.select(appState);
                return flightState != null ? flightState.displayValue : output;
            // The state argument is only null-checked, and the holder is built from the sheet's
            // ride context and modal container.
            case 1:
                PickLocationState.OtherCitiesTransitHubsState state =
                        (PickLocationState.OtherCitiesTransitHubsState) input;
                Intrinsics.checkNotNullParameter(state, "<unused var>");
                CatalogSheet catalogSheet = (CatalogSheet) receiver;
                ViewGroup containerView = catalogSheet.modalViewContainer;
                RideContext rideContext = catalogSheet.rideContext;
                return new OtherCitiesTransitHubsViewHolder(rideContext, containerView);
            // Wraps the intent in a RequestConsent action and dispatches it to the phone
            // verification view.
            case 2:
                Intent intent = (Intent) input;
                Intrinsics.checkNotNullParameter(intent, "it");
                SmsConsentAction.RequestConsent requestConsent = new SmsConsentAction.RequestConsent(intent);
                PhoneVerifyView phoneVerifyView = (PhoneVerifyView) receiver;
                phoneVerifyView.getClass();
                phoneVerifyView.dispatch(requestConsent);
                return Unit.INSTANCE;
            // Case 3, the see-all flow's factory (RideContainer over the booking's AddressResult.Resolved, the build's
            // AddressResult.SeeAll), stands inline in ConfirmationSheet (referenceFlow).
            // Case 4, the pickup time presets sheet's binder, stands inline in PickupTimeViewHolder (bind).
            case 5:
                // Uses the distance unit of the city nearest the point. It falls back to KM when
                // no city is found or the city has no unit.
                GeoPoint geoPoint = (GeoPoint) input;
                Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
                City nearestCityToPosition = ((FavoriteCatalogSearchView) receiver).coverageManager.getCoverage().getNearestCityToPosition(geoPoint);
                DistanceUnit distanceUnit = DistanceUnit.KM;
                if (nearestCityToPosition != null) {
                    DistanceUnit cityDistanceUnit = nearestCityToPosition.getDistance_unit();
                    if (cityDistanceUnit != null) {
                        distanceUnit = cityDistanceUnit;
                    }
                }
                return distanceUnit;
            // Returns the input unchanged; the builder receiver is only checked for null.
            case 6:
                String str = (String) input;
                Intrinsics.checkNotNullParameter(str, "input");
                ((TextInputConfig.Builder) receiver).getClass();
                return str;
            // Only a TagDetected result dispatches an NfcTagAction. The return is true for it, and
            // false for any other result, which dispatches nothing.
            case 7:
                LaunchData launchData = (LaunchData) input;
                Intrinsics.checkNotNullParameter(launchData, "result");
                boolean z2 = launchData instanceof LaunchData.TagDetected;
                if (z2) {
                    Tag tag = ((LaunchData.TagDetected) launchData).tag;
                    NfcTagAction tagAction = new NfcTagAction(tag);
                    ReduxComponent component = (NfcFeatureHandler) receiver;
                    component.getClass();
                    component.dispatch(tagAction);
                }
                if (z2) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            // The Result's boxed value is either an OrderResponse or a failure. Success dispatches
            // ChangePickupAtDone with the order; failure dispatches ChangePickupAtError with the
            // converted error. No null check precedes the unboxing.
            case 8:
                Object value = ((Result) input).value;
                Throwable error = Result.exceptionOrNull(value);
                OrderFlowEvent obj;
                if (error == null) {
                    obj = new OrderFlowEvent.ChangePickupAtDone(((OrderResponse) value).getOrder());
                } else {
                    obj = new OrderFlowEvent.ChangePickupAtError(ThrowableErrorKt.toError(error));
                }
                ReduxComponent component2 = (OrderActionReducer2) receiver;
                component2.getClass();
                component2.dispatch(obj);
                return Unit.INSTANCE;
            // Gives null when there is no picker state. It gives the option's text when the option
            // is a Text item with non-null text, and an empty string otherwise.
            case 9:
                AppState appState2 = (AppState) input;
                Intrinsics.checkNotNullParameter(appState2, "it");
                PickupTimePickerState pickerState = ((FeedbackHolder) receiver).pickupSelectors.pickupTimePicker.invoke(appState2);
                if (pickerState != null) {
                    TravelItem pickupMeetOption = pickerState.pickupMeetOption;
                    TravelItem.Text textItem = pickupMeetOption instanceof TravelItem.Text
                            ? (TravelItem.Text) pickupMeetOption
                            : null;
                    if (textItem != null) {
                        output = textItem.text;
                    }
                    if (output == null) {
                        output = "";
                    }
                }
                return output;
            // Returns the tip's available amounts, or the empty list when the tip model or its
            // gratitude state is missing.
            case 10:
                AppState state2 = (AppState) input;
                Intrinsics.checkNotNullParameter(state2, "it");
                RateJourneyBottomSheet.TipModel tipModel = RateJourneyBottomSheet.TipModel.Factory.create(((RateJourneyBottomSheet) receiver).rateContext.ratingSelector.invoke(state2), Mapper2.mapState(state2));
                if (tipModel != null) {
                    GratitudeState gratitudeState = tipModel.gratitudeState;
                    if (gratitudeState != null) {
                        output = gratitudeState.availableAmounts;
                    }
                }
                if (output == null) {
                    output = EmptyList.INSTANCE;
                }
                return output;
            // Returns the type of the route point that routePoints.get(2) yields. It returns null
            // when there is no catalog screen or no such point.
            case 11:
                AppState applicationState = (AppState) input;
                Intrinsics.checkNotNullParameter(applicationState, "applicationState");
                CatalogRouteState catalogScreen = RideContextKt.getCatalogScreen(applicationState, (RideContext) receiver);
                if (catalogScreen != null) {
                    CatalogSession catalogSession = CatalogSession.PICKUP;
                    RoutePointState orNull = catalogScreen.routePoints.get(2);
                    output = orNull != null ? orNull.type : output;
                }
                return output;
            // NORMAL maps to a PAGE bar, and every other mode maps to MODAL.
            case 12:
                PresentationMode mode = (PresentationMode) input;
                Intrinsics.checkNotNullParameter(mode, "it");
                ServicePickerView servicePickerView = (ServicePickerView) receiver;
                servicePickerView.getClass();
                NavigationBar.Mode barMode =
                        mode == PresentationMode.NORMAL ? NavigationBar.Mode.PAGE : NavigationBar.Mode.MODAL;
                servicePickerView.navigationBar.setView(barMode);
                return Unit.INSTANCE;
            // Every kind not matched above lands here, including 3, 4 and any value outside 0 to
            // 12. With no active overlay, the cursor moves to the end of the code field; otherwise
            // the keyboard is hidden and focus is cleared.
            default:
                AppState appState3 = (AppState) input;
                Intrinsics.checkNotNullParameter(appState3, "it");
                StyledEditText input2 = ((OnboardingCodeView) receiver).codeField.getInput();
                if (appState3.activeOverlay == null) {
                    ViewHelpers.moveCursorToEnd(input2);
                } else {
                    ViewHelpers.hideKeyboard(input2);
                    input2.clearFocus();
                }
                return Unit.INSTANCE;
        }
    }
}
