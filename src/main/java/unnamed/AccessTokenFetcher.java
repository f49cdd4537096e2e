/*
 * Function1 that refreshes the auth token for an intercepted request and returns the token's
 * access-token string, or null when no token comes back. It takes the token store, API and session
 * from the AuthInterceptor and passes them, with the requestor tag, to
 * AuthTokensKt.refreshAuthToken.
 */
package unnamed;

import com.ixratia.commons.auth.model.AuthenticationToken;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.http.RealInterceptorChain;

public final class AccessTokenFetcher implements Function1 {
    public final AuthRequestTag requestor;
    public final AuthInterceptor context;
    public final RealInterceptorChain callback;

    public AccessTokenFetcher(AuthInterceptor context, AuthRequestTag requestor, RealInterceptorChain callback) {
        this.context = context;
        this.requestor = requestor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object attemptProviderRefiresOn401) {
        AuthenticationToken token = AuthTokensKt.refreshAuthToken(
                this.context.tokenStore,
                this.context.api,
                this.context.session,
                // The refresh retries on no connection as the request it is made for does.
                () -> {
                    // A request with no RetryOnNoConnectionTag counts as no retry.
                    RetryOnNoConnectionTag tag = this.callback.request().tag(RetryOnNoConnectionTag.class);
                    return tag != null && tag.getRetry();
                },
                this.requestor,
                ((Boolean) attemptProviderRefiresOn401).booleanValue()
        );
        // A null token from the refresh gives null here rather than throwing.
        String access_token = null;
        if (token != null) {
            access_token = token.getAccess_token();
        }
        return access_token;
    }
}
