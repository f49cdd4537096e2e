/*
 * A single wE0 callback whose invoke branch is chosen by kind, with primary, secondary and
 * tertiary holding whatever that branch casts them to. Kind 0 builds a DeliveryView, and kind 2
 * continues an order flow after a route result. Kind 3 turns a user-load result into a profile
 * action. Every other kind, including 1, treats obj as a FetchVariationsResult and dispatches a
 * payment-status action. Kinds 2, 3 and the default return HT2.C, and a mismatched kind, field or
 * argument fails with ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import com.ixratia.app.obj.ExtendedUser;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.app.obj.User2;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.List;

public final class ResultHandler4 implements wE0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ResultHandler4(Object primary, Object secondary, Object tertiary, int i) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // unnamed.wE0
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                H01.F((OrderStepState.DeliveryState) obj, "<unused var>");
                Object refField = DeliveryView.propertyRefs;
                RideContext rIdeContext = ((RideErrorSheet) this.tertiary).rideContext;
                // secondary is passed twice, as both ViewGroup arguments, and the ride context
                // comes from the RideErrorSheet in tertiary.
                return new DeliveryView((androidx.fragment.app.COM4) this.primary, (ViewGroup) this.secondary, (ViewGroup) this.secondary, rIdeContext);
            }
            // Case 1, the onboarding payment state's callback, stands inline in PaymentActionReducer2.
            case 2: {
                K92 result = (K92) obj;
                Object value = result.C;
                // A K92.cON value skips the route handling. For a Success route, the key is shared
                // under the record's order id and ByteArrayCallback continues the flow; any other
                // RouteResult completes the record with tertiary at once.
                boolean failed = value instanceof K92.cON;
                FeedbackRecord record = (FeedbackRecord) this.secondary;
                OrderActionReducer2 orderActionHandler = (OrderActionReducer2) this.primary;
                if (!failed) {
                    RouteResult routeResult = (RouteResult) value;
                    if (routeResult instanceof RouteResult.Success) {
                        RouteResult.Success success = (RouteResult.Success) routeResult;
                        orderActionHandler.getClass();
                        String order_id = record.getOrder_id();
                        byte[] key = success.key;
                        ByteArrayCallback callback = new ByteArrayCallback(orderActionHandler, record, this.tertiary, 2);
                        orderActionHandler.shareKeyInteractor.share(order_id, key, callback);
                    } else {
                        orderActionHandler.completeWith(record, this.tertiary);
                    }
                }
                // Separately from that branch, a non-null throwable from K92.C completes the same
                // record with N92.C of it.
                Throwable error = K92.C(result.C);
                if (error != null) {
                    orderActionHandler.completeWith(record, N92.C(error));
                }
                return HT2.C;
            }
            case 3: {
                Object result4 = ((K92) obj).C;
                ChatContext.Payments payments = (ChatContext.Payments) this.secondary;
                H01.F(payments, "analyticsSource");
                PaymentMethod paymentMethod = (PaymentMethod) this.tertiary;
                Throwable exceptionOrNull = K92.C(result4);
                ProfileAction profileAction;
                // With no throwable the value is an ExtendedUser and becomes UserLoaded; otherwise
                // the throwable is mapped to a WheelyApiError for LoadFailed, and both carry the
                // same payments source and payment method.
                if (exceptionOrNull == null) {
                    ExtendedUser extendedUser = (ExtendedUser) result4;
                    profileAction = new ProfileAction.UserLoaded(extendedUser, payments, paymentMethod);
                } else {
                    WheelyApiError apiError = ThrowableErrorKt.toError(exceptionOrNull);
                    profileAction = new ProfileAction.LoadFailed(apiError, payments, paymentMethod);
                }
                ActionSink action = (ProfileActionHandler) this.primary;
                action.getClass();
                action.dispatch(profileAction);
                return HT2.C;
            }
            default: {
                FetchVariationsResult fetchVariationsResult = (FetchVariationsResult) obj;
                H01.F(fetchVariationsResult, "$this$doOnResult");
                PaymentHolder userState = (PaymentHolder) this.secondary;
                H01.F(userState, "userState");
                PaymentState paymentState2 = (PaymentState) this.tertiary;
                H01.F(paymentState2, "paymentState");
                List<Variation> variations = fetchVariationsResult.variations;
                H01.F(variations, "variations");
                WheelyApiError error = fetchVariationsResult.error;
                // The variations and error come straight from the fetch result, while the two
                // state objects come from secondary and tertiary.
                PaymentStatusAction.VariationsLoaded variationsLoaded = new PaymentStatusAction.VariationsLoaded(userState, paymentState2, variations, error);
                ActionSink paymentStatusActionHandler = (PaymentStatusReducer) this.primary;
                paymentStatusActionHandler.getClass();
                paymentStatusActionHandler.dispatch(variationsLoaded);
                return HT2.C;
            }
        }
    }
}
