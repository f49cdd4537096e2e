/*
 * Function1 whose variant number picks one of many small mappers. Most mappers select a field or
 * value from app, order or screen state. The others pass the input through, reshape a Triple,
 * build a house-changed event, or keep only the letters and digits of a string. Each branch casts
 * the input to the type it expects, so pairing a variant with the wrong input type throws
 * ClassCastException. Most branches also reject null input through Intrinsics before reading it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.android.SingleScreenActivity;
import java.util.List;

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;

public final class SelectorFunction2 implements Function1 {
    public final int variant;
    public SelectorFunction2(int i) {
        this.variant = i;
    }
    @Override
    public final Object invoke(Object obj) {
        // Any variant without its own case runs the default branch.
        switch (this.variant) {
            case 0:
                ProcessorState processorState2 = (ProcessorState) obj;
                Intrinsics.checkNotNullParameter(processorState2, "it");
                return processorState2;
            case 1:
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "$this$Common3DSContent");
                Action4 action4 = appState.action;
                // Only a VerifyPaymentMethod action yields a 3-D Secure state; any other action,
                // or none, gives null.
                Action4.VerifyPaymentMethod verifyPaymentMethod = action4 instanceof Action4.VerifyPaymentMethod ? (Action4.VerifyPaymentMethod) action4 : null;
                if (verifyPaymentMethod != null) {
                    return verifyPaymentMethod.treeDSecureState;
                }
                return null;
            case 2:
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(triple, "<destruct>");
                RoutePointState routePointState = (RoutePointState) triple.first;
                Place place = (Place) triple.second;
                List list = (List) triple.third;
                // Replaces the route point with its search state and keeps the place and the list
                // unchanged.
                return new Triple(routePointState.searchState, place, list);
            case 3:
                AppState appState2 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState2, "it");
                // Null when the state has no local contact sub-state, and then the result is null
                // too.
                Action4.ContactInfo localSubState = OrderStateKt.getLocalSubState(appState2);
                if (localSubState != null) {
                    return localSubState.name;
                }
                return null;
            // Case 4, ConfirmationType.ConfirmationComment's mapper, stands inline in ConfirmationType.
            case 5:
                OrderState.BookingState bookingState = (OrderState.BookingState) obj;
                Intrinsics.checkNotNullParameter(bookingState, "it");
                AddressResult addressResult = bookingState.modalState;
                if (addressResult != null) {
                    // Returns the modal state's class rather than the state, so two modals of the
                    // same type give equal results; null when no modal is open.
                    return addressResult.getClass();
                }
                return null;
            case 6:
                Screen.HomeScreen homeScreen = (Screen.HomeScreen) obj;
                Intrinsics.checkNotNullParameter(homeScreen, "it");
                ScreenState5 screenState5 = homeScreen.modalState;
                if (screenState5 != null) {
                    return screenState5.getClass();
                }
                return null;
            case 7:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return new HouseEvent.HouseChanged(str);
            case 8:
                AppState appState3 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState3, "it");
                Screen.PhoneScreen rideContextOrder = OrderStateKt.getPhoneScreen(appState3);
                if (rideContextOrder != null) {
                    return rideContextOrder.timeZone;
                }
                return null;
            case 9:
                ViewEventRecord viewEventRecord = (ViewEventRecord) obj;
                // Ignores its input and always returns the same key.
                return "view.event";
            case 10:
                MapScreenState.RideDetails rideDetails = (MapScreenState.RideDetails) obj;
                Intrinsics.checkNotNullParameter(rideDetails, "it");
                // Same class-or-null rule as the other modal-state selectors.
                RateStateSource rateStateSource = rideDetails.modalState;
                if (rateStateSource != null) {
                    return rateStateSource.getClass();
                }
                return null;
            case 11:
                OrderState.BookingState bookingState2 = (OrderState.BookingState) obj;
                Intrinsics.checkNotNullParameter(bookingState2, "state");
                return bookingState2.comment;
            case 12:
                // Only checks the receiver is non-null; the result is always Unit.
                Intrinsics.checkNotNullParameter((ReceiverScope) obj, "<this>");
                return Unit.INSTANCE;
            case 13:
                AppState appState4 = (AppState) obj;
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(appState4, "s");
                return appState4.session;
            case 14:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "string");
                StringBuilder sb = new StringBuilder();
                // Character.isLetter and isDigit accept Unicode letters and digits, not only
                // ASCII: "A-1 b!" becomes "A1b".
                for (int i = 0; i < str2.length(); i++) {
                    char charAt = str2.charAt(i);
                    if (Character.isLetter(charAt) || Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                // An input with no letters or digits gives an empty string.
                return sb.toString();
            default:
                AppState appState5 = (AppState) obj;
                String str3 = MainApplication.APP_LAUNCH_ID;
                Intrinsics.checkNotNullParameter(appState5, "it");
                // Returns the settings field of the app state unchanged.
                return appState5.settings;
        }
    }
}
