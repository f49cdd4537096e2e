/*
 * Callback that turns a 3-D Secure result into a payment action on the view. Success dispatches a
 * confirm with the token, and failure fails the payment with a fixed message. An error either
 * fails the payment or, when the checkout_ignore_errors flag is on, sends an ignored action;
 * errors without a message use "Unknown error". It returns VoidResult for each of these three
 * result types.
 */
package unnamed;

import com.garvatro.threedsecure.model.ThreeDSResult;

import kotlin.NoWhenBranchMatchedException;

public final class ThreeDsResultHandler implements UnaryCallback {
    public final ThreeDSPayment callback;
    public final PaymentProvider provider;
    public final String paymentMethodId;
    public final ThreeDSecureView paymentHandler;

    public ThreeDsResultHandler(ThreeDSecureView threeDSecureView, String str, PaymentProvider paymentProvider, ThreeDSPayment threeDSPayment) {
        this.paymentHandler = threeDSecureView;
        this.paymentMethodId = str;
        this.provider = paymentProvider;
        this.callback = threeDSPayment;
    }

    @Override
    public final Object invoke(Object obj) {
        ThreeDSResult threeDSResult = (ThreeDSResult) obj;
        ParamChecks.checkParam(threeDSResult, "threeDSResult");
        boolean z = threeDSResult instanceof ThreeDSResult.Success;
        ThreeDSecureView handler = this.paymentHandler;
        String str = this.paymentMethodId;
        PaymentProvider paymentProvider = this.provider;
        ThreeDSPayment payment = this.callback;
        String str2 = "Unknown error";
        if (z) {
            String token = ((ThreeDSResult.Success) threeDSResult).getToken();
            handler.getClass();
            ParamChecks.checkParam(str, "paymentMethodId");
            ParamChecks.checkParam(paymentProvider, "provider");
            // The token is checked like the other arguments before the confirm action is built.
            ParamChecks.checkParam(token, "");
            Store.DefaultImpls.dispatch(handler, new PaymentAction.Confirm(payment, paymentProvider, str, token));
        } else if (threeDSResult instanceof ThreeDSResult.Failure) {
            handler.failPayment(payment, paymentProvider, str, "Failure result error");
        } else if (threeDSResult instanceof ThreeDSResult.Error) {
            // The flag is looked up anew for every error result.
            if (((FeatureFlag) FeatureToggles.flag("checkout_ignore_errors")).isEnabled()) {
                String message = ((ThreeDSResult.Error) threeDSResult).getError().getMessage();
                if (message != null) {
                    str2 = message;
                }
                ParamChecks.checkParam(str, "paymentMethodId");
                ParamChecks.checkParam(paymentProvider, "provider");
                // The ignored action carries no ThreeDSPayment, unlike the confirm and fail paths.
                PaymentAction.Ignored ignored = new PaymentAction.Ignored(str, str2, paymentProvider);
                handler.getClass();
                handler.onAction(ignored);
            } else {
                String message = ((ThreeDSResult.Error) threeDSResult).getError().getMessage();
                if (message != null) {
                    str2 = message;
                }
                handler.failPayment(payment, paymentProvider, str, str2);
            }
        } else {
            // A result that is none of the three subtypes throws NoWhenBranchMatchedException
            // instead of returning.
            throw new NoWhenBranchMatchedException();
        }
        return VoidResult.INSTANCE;
    }
}
