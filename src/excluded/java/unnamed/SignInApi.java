/*
 * Builds, once at class load, the Api constant for Google Sign-In from a new client key and a
 * GoogleSignInClientBuilder, under the name "Auth.GOOGLE_SIGN_IN_API".
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInApi {
    public static final com.google.android.gms.common.api.Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();
        new AuthClientBuilder();
        GoogleSignInClientBuilder builder = new GoogleSignInClientBuilder();
        com.google.android.gms.common.api.Api<AuthOptions> authApi = AuthApiHolder.API;
        GOOGLE_SIGN_IN_API = new com.google.android.gms.common.api.Api<>("Auth.GOOGLE_SIGN_IN_API", builder, clientKey);
    }
}
