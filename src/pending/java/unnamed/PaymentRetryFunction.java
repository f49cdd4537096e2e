/*
 * Turns an order-confirmation call result into one order-flow event and dispatches it through the
 * reducer. A success becomes a confirm-done event carrying the returned order. A failure becomes a
 * 3-D Secure retry event only when a feature flag allows it and the API error demands it, and a
 * confirm-error event otherwise.
 */
package unnamed;

import kotlin.Unit;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

public final class PaymentRetryFunction implements UnaryFunction {
    public final OrderConfirmRequest request;
    public final OrderActionReducer2 retryHandler;
    public final RideContext rideContext;

    public PaymentRetryFunction(OrderActionReducer2 orderActionReducer2, OrderConfirmRequest request, RideContext rideContext) {
        this.retryHandler = orderActionReducer2;
        this.request = request;
        this.rideContext = rideContext;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object o) {
        CallResult result = (CallResult) o;
        OrderConfirmRequest request = this.request;
        String paymentMethodId = request.paymentMethodId;
        Object value = result.value;
        // Both parameter checks run before the result is examined, so a null payment method id or
        // context fails even for a successful call.
        ParameterChecks.checkNotNullParameter(paymentMethodId, "paymentMethodId");
        RideContext rideContext = this.rideContext;
        ParameterChecks.checkNotNullParameter(rideContext, "context");
        OrderConfirmationAnalyticsData analyticsData = request.analyticsData;
        // A null exception marks success, and only then is value cast to OrderResponse.
        Throwable error = CallResult.exceptionOf(value);
        OrderFlowEvent event;
        if (error == null) {
            OrderResponse response = (OrderResponse) value;
            event = new OrderFlowEvent.OrderConfirmDone(response.getOrder(), analyticsData, rideContext);
        } else {
            WheelyApiError apiError = ThrowableErrorKt.toApiError(error);
            // The instanceof test is last, but the cast runs only in the true branch, after all
            // three checks have passed. If the flag is off, or the error lacks the
            // three_ds_payment_required code, the result is the plain error event.
            event = ((FeatureFlag) FeatureToggles.get("customerInitiatedTransactionForOrder")).isEnabled() && apiError.contains("three_ds_payment_required") && (apiError instanceof WheelyApiError.Struct) ? new OrderFlowEvent.OrderRetryWith3DS(paymentMethodId, apiError, rideContext, analyticsData, ((WheelyApiError.Struct) apiError).getStruct().getFailedPayment(), new MapFactory(7, rideContext)) : new OrderFlowEvent.OrderConfirmError(paymentMethodId, apiError, rideContext, analyticsData);
        }
        OrderActionReducer2 orderActionReducer2 = this.retryHandler;
        // Exactly one event is dispatched per call, and the function then returns Unit.
        orderActionReducer2.dispatch(event);
        return Unit.INSTANCE;
    }
}
