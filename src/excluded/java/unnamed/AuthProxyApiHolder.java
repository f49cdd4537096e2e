/*
 * Builds, once at class load, a shared Api descriptor named "Auth.PROXY_API" from a new client
 * builder and a new client key.
 */
package unnamed;

public final class AuthProxyApiHolder {
    public static final com.google.android.gms.common.api.Api<AuthProxyOptions> PROXY_API;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey();
        AuthClientBuilder clientFactory = new AuthClientBuilder();
        PROXY_API = new com.google.android.gms.common.api.Api("Auth.PROXY_API", clientFactory, clientKey);
    }
}
