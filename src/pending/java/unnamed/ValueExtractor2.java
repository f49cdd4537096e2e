/*
 * Selector functions chosen by caseId, each taking one argument and capturing nothing. Most
 * branches pull a single value out of the argument and give null when any step on the way is
 * absent. Cases 1 and 12 return HT2.C instead. The chosen value is held in obj3, which starts as
 * null, so any branch that breaks without setting it returns null.
 */
package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import java.util.List;

import com.ixratia.app.obj.ServiceOffer;
import com.ixratia.app.obj.Subscription;
import com.ixratia.app.obj.User2;

public final class ValueExtractor2 implements wE0 {
    public final int caseId;

    public ValueExtractor2(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj3 = null;
        switch (this.caseId) {
            case 0:
                obj3 = ((Order) obj).getPassenger();
                break;
            case 1:
                InAppUpdateResult inAppUpdateResult = (InAppUpdateResult) obj;
                H01.F(inAppUpdateResult, "it");
                // Dispatches through the static ActionDispatcher companion rather than a captured
                // store.
                ActionDispatcher.Companion.dispatch(new PaymentEvent.InAppUpdateDialogConfirmationFlexibleFinished(inAppUpdateResult.code));
                return HT2.C;
            case 2:
                obj3 = ((ProcessorState) obj).state;
                break;
            case 3:
                AuthTokenStore authTokenStore = (AuthTokenStore) obj;
                H01.F(authTokenStore, "secureTokenHolder");
                obj3 = authTokenStore;
                break;
            case 4:
                // Keeps the list, replaces the Found result with its address and the ServiceOffer
                // with its service's fare. A triple holding other types fails the casts.
                GQ2 triple = (GQ2) obj;
                H01.F(triple, "<destruct>");
                AddressResult.Found found = (AddressResult.Found) triple.C;
                List list = (List) triple.Z;
                ServiceOffer serviceOffer = (ServiceOffer) triple.F;
                obj3 = new GQ2<>(found.address, list, serviceOffer.getService().getFare());
                break;
            case 5:
                // False maps to DisableCorporateReceipts and true to EnableCorporateReceipts; a
                // null argument throws on unboxing.
                if (!((Boolean) obj).booleanValue()) {
                    obj3 = ReceiptEmailSetting.DisableCorporateReceipts.INSTANCE;
                    break;
                } else {
                    obj3 = ReceiptEmailSetting.EnableCorporateReceipts.INSTANCE;
                    break;
                }
            case 6:
                AppState appState0 = (AppState) obj;
                H01.F(appState0, "it");
                obj3 = OrderStateKt.getOrderState(appState0);
                break;
            case 7:
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                OrderBooking.PhoneInput orderBookingState = OrderStateKt.getOrderBookingState(appState);
                String localPhoneNumber;
                // The first Boolean is the negation of jC2.h0 on localPhoneNumber. The pair is
                // built only when it and isValid are both present, so a missing booking state or
                // phone number gives null.
                Boolean valueOf = (orderBookingState == null || (localPhoneNumber = orderBookingState.localPhoneNumber) == null) ? null : Boolean.valueOf(!jC2.h0(localPhoneNumber));
                OrderBooking.PhoneInput orderBookingState2 = OrderStateKt.getOrderBookingState(appState);
                Boolean valueOf2 = orderBookingState2 != null ? orderBookingState2.isValid : null;
                obj3 = (valueOf == null || valueOf2 == null) ? null : new kJ1<>(valueOf, valueOf2);
                break;
            case 8:
                obj3 = ((PhoneNumberState) obj).termsInfoUrl;
                break;
            case 9:
                AppState appState2 = (AppState) obj;
                H01.F(appState2, "it");
                User2 orderUser = OrderStateKt.getOrderUser(appState2);
                // No user or no subscriptions gives null.
                if (orderUser != null) {
                    Subscription subscription = orderUser.getSubscriptions();
                    if (subscription != null) {
                        obj3 = subscription.getEmail();
                        break;
                    }
                }
                break;
            // Case 10, the date sheet's state, stands inline in SelectDateBottomSheetHolder.
            case 10:
                Action4 action4 = ((AppState) obj).flow;
                // Any other flow, or no flow at all, gives null.
                if (action4 instanceof Action4.SelectDate) {
                    obj3 = (Action4.SelectDate) action4;
                    break;
                }
                break;
            case 11:
                AppState appState3 = (AppState) obj;
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                H01.F(appState3, "it");
                obj3 = appState3.flowState;
                break;
            case 12:
                H01.F((String) obj, "it");
                return HT2.C;
            default:
                // The default handles every caseId outside 0 to 12, negative ones included, and
                // gives the settings email or null.
                OrderSettings.UserEmailState orderSettingsState = OrderStateKt.getOrderSettingsState((AppState) obj);
                if (orderSettingsState != null) {
                    obj3 = orderSettingsState.email;
                    break;
                }
                break;
        }
        return obj3;
    }
}
