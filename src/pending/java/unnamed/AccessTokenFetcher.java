package unnamed;

import com.ixratia.commons.auth.model.AuthenticationToken;
import okhttp3.internal.http.RealInterceptorChain;

public final class AccessTokenFetcher implements Function1 {
    public final TokenRequester requestor;
    public final AuthInterceptor context;
    public final RealInterceptorChain callback;

    public AccessTokenFetcher(AuthInterceptor context, TokenRequester requestor, RealInterceptorChain callback) {
        this.context = context;
        this.requestor = requestor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object attemptProviderRefiresOn401) {
        AuthenticationToken token = AuthTokensKt.resolveToken(
                this.context.api,
                this.context.tokenStore,
                this.context.authConfig,
                new ChainTask(1, this.callback),
                this.requestor,
                ((Boolean) attemptProviderRefiresOn401).booleanValue()
        );
        String access_token = null;
        if (token != null) {
            access_token = token.getAccess_token();
        }
        return access_token;
    }
}
