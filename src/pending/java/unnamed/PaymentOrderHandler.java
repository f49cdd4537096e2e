/*
 * Handles the outcome of a payment method change and dispatches one OrderFlowEvent to the router.
 * Success yields ChangePaymentMethodDone with the returned order. A structured API error whose
 * error map has the key "internal_3ds_required" starts a verification and yields
 * ThreeDSecureStarted, and any other failure yields ChangePaymentMethodError.
 */
package unnamed;

import kotlin.Unit;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.List;
import java.util.Map;

// Turns the result of a payment method change into an order flow event and dispatches it
public final class PaymentOrderHandler implements UnaryFunction {
    public final OrderActionReducer2 router;
    public final OrderContext context;
    public final String orderId;
    public final String paymentMethodId;
    public final String returnUrl;

    public PaymentOrderHandler(OrderActionReducer2 router, OrderContext context, String orderId, String paymentMethodId, String returnUrl) {
        this.router = router;
        this.context = context;
        this.orderId = orderId;
        this.paymentMethodId = paymentMethodId;
        this.returnUrl = returnUrl;
    }

    // invoke = convert result or throwable into order flow event and dispatch it
    @Override
    public final Object invoke(Object result) {
        OrderFlowEvent event;
        Object value = ((Outcome) result).value;
        OrderContext ctx = context;
        // The fields are checked before the outcome is examined, so a null context, order id or
        // payment method id fails here on success as well as on failure.
        NullChecks.checkNotNullParameter(ctx, "context");
        String orderId = this.orderId;
        NullChecks.checkNotNullParameter(orderId, "orderId");
        String paymentMethodId = this.paymentMethodId;
        NullChecks.checkNotNullParameter(paymentMethodId, "paymentMethodId");
        // exceptionOrNull gives null only for a success, and only then is value cast to
        // OrderResponse.
        Throwable throwable = Outcome.exceptionOrNull(value);
        String returnUrl = this.returnUrl;
        if (throwable == null) {
            OrderResponse response = (OrderResponse) value;
            event = new OrderFlowEvent.ChangePaymentMethodDone(ctx, paymentMethodId, response.getOrder(), returnUrl);
        } else {
            WheelyApiError error = ThrowableErrorKt.toError(throwable);
            WheelyApiError.Struct struct = null;
            if (error instanceof WheelyApiError.Struct) {
                struct = (WheelyApiError.Struct) error;
            }
            boolean requires3DS = false;
            // Only a Struct error whose errors map is not null can require verification. Every
            // other error falls through to the error event.
            if (struct != null) {
                Map<String, List<String>> errors = struct.getErrors();
                if (errors != null) {
                    requires3DS = errors.containsKey("internal_3ds_required");
                }
            }
            if (requires3DS) {
                // The verification action carries a ChangePaymentMethod built from the same
                // context, order id, payment method id and return URL.
                OrderAction.ChangePaymentMethod action = new OrderAction.ChangePaymentMethod(ctx, orderId, paymentMethodId, returnUrl);
                ActionDispatcher.Companion.dispatch(new UiAction.VerifyPaymentMethod(paymentMethodId, action));
                event = OrderFlowEvent.ThreeDSecureStarted.INSTANCE;
            } else {
                event = new OrderFlowEvent.ChangePaymentMethodError(ctx, error);
            }
        }
        EventSink.Dispatcher.dispatch(router, event);
        // After dispatching, the method returns Unit on every path.
        return Unit.INSTANCE;
    }
}
