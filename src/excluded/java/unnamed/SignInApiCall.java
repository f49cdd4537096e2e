/*
 * Base sign-in API call that rejects a null client before passing it to the superclass, then
 * checks the sign-in API constant is set.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public abstract class SignInApiCall extends com.google.android.gms.common.api.internal.cON {
    public SignInApiCall(ApiResultCall client) {
        super((ApiResultCall) Checks.checkNotNull(client, "GoogleApiClient must not be null"));
        com.google.android.gms.common.api.Api<GoogleSignInOptions> api = SignInApi.GOOGLE_SIGN_IN_API;
        Checks.checkNotNull(api, "Api must not be null");
    }
}
