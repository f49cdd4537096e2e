/*
 * Another set of Kotlin function bodies chosen by lambdaId. invoke casts the argument to each
 * case's type and mostly returns a field, a derived value or a class object built from it. Case 0
 * instead turns a wallet StatusResult into one payment event dispatched through ActionDispatcher.
 * Most cases null-check their argument before use.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import com.ixratia.app.obj.Bonus;
import com.ixratia.app.obj.Settings2;
import com.ixratia.app.obj.User2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ScreenMapper implements kotlin.jvm.functions.Function1 {
    public final int lambdaId;

    public ScreenMapper(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // Each path below dispatches exactly one payment event and then returns Unit.
                StatusResult wallet = (StatusResult) obj;
                Intrinsics.checkNotNull(wallet, "it");
                // Only Status.RESULT_SUCCESS with a non-null value counts as success; Status.RESULT_SUCCESS with a null
                // value, or any status but Status.RESULT_CANCELED, is a failure.
                if (Intrinsics.areEqual(wallet.status, Status.RESULT_SUCCESS)) {
                    com.google.android.gms.wallet.PaymentData paymentData = (com.google.android.gms.wallet.PaymentData) wallet.value;
                    if (paymentData == null) {
                        ActionDispatcher.Companion.dispatch(PaymentEvent.GooglePayPaymentFailed.INSTANCE);
                    } else {
                        ActionDispatcher.Companion.dispatch(new PaymentEvent.GooglePayPaymentSuccessful(paymentData));
                    }
                } else if (Intrinsics.areEqual(wallet.status, Status.RESULT_CANCELED)) {
                    ActionDispatcher.Companion.dispatch(PaymentEvent.GooglePayPaymentCancelled.INSTANCE);
                } else {
                    ActionDispatcher.Companion.dispatch(PaymentEvent.GooglePayPaymentFailed.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNull((Value2) obj, "it");
                return ((Value2) obj).content;
            case 2:
                Intrinsics.checkNotNull((CountryCatalog) obj, "it");
                return ((CountryCatalog) obj).getCities();
            case 3:
                Intrinsics.checkNotNull((AppPreferences) obj, "preferences");
                // Identity once the preferences pass the null check.
                return (AppPreferences) obj;
            case 4:
                Intrinsics.checkNotNull((FavoriteLocationAction.WithScreen) obj, "it");
                // Java class of the carried screen, or null when the action has no screen.
                Screen screenNode = ((FavoriteLocationAction.WithScreen) obj).screen;
                if (screenNode != null) {
                    return screenNode.getClass();
                }
                return null;
            case 5:
                Intrinsics.checkNotNull((TerminatedOrder) obj, "it");
                return ((TerminatedOrder) obj).details;
            case 6:
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNull(appState, "it");
                // Null when the order has no user or the user has no settings; otherwise the
                // stored send-corporate-receipts flag.
                User2 user = OrderStateKt.getOrderUser(appState);
                if (user != null) {
                    Settings2 settings = user.getSettings();
                    if (settings != null) {
                        return settings.getSend_corporate_receipts_to_email();
                    }
                    return null;
                }
                return null;
            case 7:
                AppState appState2 = (AppState) obj;
                Intrinsics.checkNotNull(appState2, "it");
                // A missing holder or user turns each list into the shared empty list and the
                // selected id into null. For example, a holder whose user is null still gives its
                // selected payment method id, with empty methods, bonuses and credits.
                PaymentHolder holder = OrderStateKt.getOrderDetails(appState2);
                List payment_methods = holder != null && holder.getUser() != null ? holder.getUser().getPayment_methods() : null;
                List emptyList = kotlin.collections.CollectionsKt.emptyList();
                if (payment_methods == null) {
                    payment_methods = emptyList;
                }
                String selectedPaymentMethodId = holder != null ? holder.getSelectedPaymentMethodId() : null;
                List credits = holder != null && holder.getUser() != null ? holder.getUser().getCredits() : null;
                if (credits == null) {
                    credits = emptyList;
                }
                List<Bonus> bonuses = holder != null && holder.getUser() != null ? holder.getUser().getBonuses() : null;
                List bonusList = bonuses != null ? bonuses : emptyList;
                // Argument order is methods, selected id, bonuses, then credits.
                return new PaymentData(payment_methods, selectedPaymentMethodId, bonusList, credits);
            case 8:
                Intrinsics.checkNotNull((PhoneAuthState) obj, "it");
                // Maps the auth state to the Kotlin class of its runtime type, so different
                // subclasses give different results.
                return Reflection.getOrCreateKotlinClass(((PhoneAuthState) obj).getClass());
            case 9:
                // No null check: the argument goes straight to toRequestBody.
                return SelectedOptionBodyKt.toRequestBody((Preference) obj);
            case 10:
                Pair2 pair = (Pair2) obj;
                // Keeps the user and replaces the modal with the Kotlin class of its runtime type.
                Intrinsics.checkNotNull(pair, "<destruct>");
                return new Pair2(Reflection.getOrCreateKotlinClass(((ProfileModal) pair.getFirst()).getClass()), (User2) pair.getSecond());
            default:
                // Any id outside 0 to 10 lands here: the String is null-checked and Unit returned.
                Intrinsics.checkNotNull((String) obj, "it");
                return kotlin.Unit.INSTANCE;
        }
    }
}
