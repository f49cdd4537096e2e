package unnamed;

public final class AuthProxyApiHolder {
    public static final com.google.android.gms.common.api.cON<AuthProxyOptions> PROXY_API;

    static {
        com.google.android.gms.common.api.cON.lpT2 clientKey = new com.google.android.gms.common.api.cON.lpT2();
        AuthClientBuilder clientFactory = new AuthClientBuilder();
        PROXY_API = new com.google.android.gms.common.api.cON("Auth.PROXY_API", clientFactory, clientKey);
    }
}
