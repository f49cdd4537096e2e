/*
 * Handles a result for one of two flows chosen by kind. For kind 0, phone identification, a
 * successful IdentificationResult becomes an auth event plus a country destination, and a failure
 * becomes IdentificationFailed. For any other kind, a deletion, a Removed or Failed DeletionEvent
 * is reported for the stored id. The target, phoneNumber and extra fields change meaning and type
 * per flow, and each branch casts them.
 */
package unnamed;

import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import kotlin.NoWhenBranchMatchedException;

public final class PhoneIdentificationHandler implements wE0 {

    public final int kind;

    public final ActionGuard target;

    public final String phoneNumber;

    /**
     * A Country2 for kind 0 and an OrderContext for every other kind.
     */
    public final Object extra;

    public PhoneIdentificationHandler(ActionGuard target, String phoneNumber, Object extra, int i) {
        this.kind = i;
        this.target = target;
        this.phoneNumber = phoneNumber;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        K92 result = (K92) obj;
        switch (i) {
            case 0:
                Object value = result.C;
                boolean z = value instanceof K92.cON;
                final PhoneInputActionHandler handler = (PhoneInputActionHandler) this.target;
                if (!z) {
                    final IdentificationResult identificationResult = (IdentificationResult) value;
                    // For a verified sign-up, the activity intent's data is cleared, but only when
                    // a deep link value is present.
                    if (identificationResult instanceof IdentificationResult.Verified && ((IdentificationResult.Verified) identificationResult).isSignUp) {
                        ResourceProvider provider = handler.resourceProvider;
                        if (provider.getDeepLinkValue() != null) {
                            provider.activity.getIntent().setData(null);
                        }
                    }
                    final String str = this.phoneNumber;
                    H01.F(str, "phoneNumber");
                    H01.F(identificationResult, "identificationResult");
                    AuthScreenEvent event;
                    // A started session gives a SessionPhoneEvent with its session id, a verified
                    // result gives a SignInToken with the token and sign-up flag, and any other
                    // subtype throws NoWhenBranchMatchedException.
                    if (identificationResult instanceof IdentificationResult.SessionStarted) {
                        event = new AuthScreenEvent.SessionPhoneEvent(((IdentificationResult.SessionStarted) identificationResult).sessionId, str);
                    } else {
                        if (!(identificationResult instanceof IdentificationResult.Verified)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        IdentificationResult.Verified verified = (IdentificationResult.Verified) identificationResult;
                        event = new AuthScreenEvent.SignInToken(verified.response.getToken(), str, verified.isSignUp);
                    }
                    handler.dispatch(event);
                    Country2 country = (Country2) this.extra;
                    H01.F(country, "country");
                    // The country destination is dispatched only on success, after the auth event.
                    handler.dispatch(new Destination2.ByCountry(country));
                }
                Throwable th = K92.C(result.C);
                // On failure the throwable is converted to an API error and dispatched as
                // IdentificationFailed.
                if (th != null) {
                    WheelyApiError apiError = ThrowableErrorKt.toError(th);
                    H01.F(apiError, "error");
                    handler.dispatch(new PhoneScreenAction.IdentificationFailed(apiError));
                }
                return HT2.C;
            default:
                Object value3 = result.C;
                String str2 = this.phoneNumber;
                // In the deletion flow phoneNumber carries the id of the deleted item.
                H01.F(str2, "deletedId");
                Throwable th2 = K92.C(value3);
                DeletionEvent deletionEvent;
                // A null throwable means the deletion succeeded, and the id is reported together
                // with its OrderContext.
                if (th2 == null) {
                    HT2 unit = (HT2) value3;
                    deletionEvent = new DeletionEvent.Removed((OrderContext) this.extra, str2);
                } else {
                    WheelyApiError apiError2 = ThrowableErrorKt.toError(th2);
                    deletionEvent = new DeletionEvent.Failed(apiError2, str2);
                }
                ActionGuard guard = (DeletionActionHandler) this.target;
                // Exactly one DeletionEvent is dispatched per result, whether it succeeded or
                // failed.
                guard.dispatch(deletionEvent);
                return HT2.C;
        }
    }
}
