package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.ArrayList;
import java.util.List;

// Cases moved out of CompositeInvoker: nothing in the build constructs these kinds (only HomeScreen's case 3, the
// ride history section, is called), and each needs a name no file holds: case 1 ImageRequestCallbacks, DeliveryArtworkItem, ArtworkTarget, ArtworkCallback,
// LaunchAction, ActionFunction2; case 2 Outcome, PaymentReducer, ThreeDSProvider, PaymentNavigator and the
// NavigationAction/PaymentScreens 3-D Secure names. They wait here, unchanged, and go back into CompositeInvoker when
// found (NullChecks.checkParameter is Kotlin's Intrinsics.checkNotNullParameter). Back in: the default, the variations
// result (Outcome is Result, VariationsRequest is VariationKey), and case 4, the share-key sheet's route map.
public final class CompositeInvoker implements Function1 {
    // the rest of CompositeInvoker: only these cases
    @Override
    public final Object invoke(Object obj) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 1:
                ImageRequestCallbacks request = (ImageRequestCallbacks) obj;
                NullChecks.checkParameter(request, "$this$load");
                DeliveryArtworkItem artworkItem = (DeliveryArtworkItem) target;
                ArtworkTarget artworkTarget = (ArtworkTarget) argument;
                // All three listeners share the same artwork item and target.
                request.setSuccessListener(new ArtworkCallback(artworkItem, 1, artworkTarget));
                request.setCompleteListener(new LaunchAction(artworkItem, artworkTarget));
                request.setErrorListener(new ActionFunction2(artworkItem, 0, artworkTarget));
                return Unit.INSTANCE;
            case 2:
                Outcome outcome = (Outcome) obj;
                Object value = outcome.value;
                PaymentReducer lift3DSUseCase = (PaymentReducer) target;
                // Only a successful outcome enters the verification branch. A failure skips
                // straight to the error report below.
                if (!(value instanceof Outcome.Failure)) {
                    CreateCardResponse response = (CreateCardResponse) value;
                    ThreeDSPayment payment = response.getData().getThreeDSecureParams().getPayment();
                    ThreeDSProvider provider = response.getData().getThreeDSecureParams().getProvider();
                    String paymentMethodId = (String) argument;
                    // Only provider ordinals 0 and 1 are handled. Any other provider throws
                    // IllegalStateException.
                    switch (provider.ordinal()) {
                        case 0:
                            ThreeDSecureAttributes attributes = response.getData().getThreeDSecureParams().getAttributes();
                            String token = attributes.getToken();
                            // Token and nonce are both required. If either is missing,
                            // IllegalArgumentException is thrown and nothing is sent.
                            if (token != null) {
                                String nonce = attributes.getNonce();
                                if (nonce != null) {
                                    boolean force_challenge = attributes.getForce_challenge();
                                    Double amount = payment != null ? payment.getAmount() : null;
                                    String id = payment != null ? payment.getId() : null;
                                    NullChecks.checkParameter(paymentMethodId, "paymentMethodId");
                                    // The navigation action is sent first, then the booking event
                                    // with the current ride context.
                                    lift3DSUseCase.send(new NavigationAction.PerformBraintreeVerification(paymentMethodId, token, nonce, force_challenge, amount, id));
                                    lift3DSUseCase.send(new BookingEvent.PerformBraintreeVerification(lift3DSUseCase.rideContext));
                                    break;
                                } else {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                            } else {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                        case 1:
                            ThreeDSecureAttributes attributes2 = response.getData().getThreeDSecureParams().getAttributes();
                            String verification_url = attributes2.getVerification_url();
                            // All three URLs must be present before the screen arguments are
                            // built.
                            if (verification_url != null) {
                                String success_url = attributes2.getSuccess_url();
                                if (success_url != null) {
                                    String failure_url = attributes2.getFailure_url();
                                    if (failure_url != null) {
                                        PaymentScreens.VerificationArgs params = new PaymentScreens.VerificationArgs(paymentMethodId, payment, verification_url, success_url, failure_url, 2);
                                        PaymentNavigator navigator = lift3DSUseCase.navigator;
                                        BookingEvent.PerformPaymentVerification event = new BookingEvent.PerformPaymentVerification(params, navigator.rideContext);
                                        // This provider goes through the navigator's state binder
                                        // instead of send.
                                        StateBinder.StateBinderDefaults.dispatch(navigator.stateBinder, event);
                                        break;
                                    } else {
                                        throw new IllegalArgumentException("Required value was null.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                            } else {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                        default:
                            throw new IllegalStateException("Bank131 and ContactPay do not support 3ds verification");
                    }
                }
                // Also reached after a successful branch breaks out. A failure's throwable is
                // converted to an API error and sent with the ride context.
                Throwable throwable = Outcome.exceptionOrNull(outcome.value);
                if (throwable != null) {
                    RideContext rideContext = lift3DSUseCase.rideContext;
                    WheelyApiError error = ThrowableErrorKt.toError(throwable);
                    lift3DSUseCase.send(new BookingEvent.CardVerificationError(rideContext, error));
                }
                return Unit.INSTANCE;
        }
    }
}
