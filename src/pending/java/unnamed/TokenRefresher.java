package unnamed;

import com.ixratia.commons.auth.RefreshTokenException;
import com.ixratia.commons.auth.model.AuthenticationToken;

public final class TokenRefresher implements wE0 {
   public final boolean checkExpiry;
   public final SessionId sessionId;
   public final SessionApi tokenApi;
   public final uE0 factory;
   public final AuthTokenHolder tokenStore;
   public final AuthApi refreshApi;

   public TokenRefresher(AuthApi refreshApi, SessionApi tokenApi, AuthTokenHolder tokenStore, uE0 factory, SessionId sessionId, boolean checkExpiry) {
      this.checkExpiry = checkExpiry;
      this.sessionId = sessionId;
      this.tokenApi = tokenApi;
      this.factory = factory;
      this.tokenStore = tokenStore;
      this.refreshApi = refreshApi;
   }

   // Refreshes the token through the matching API when it needs refreshing and stores the new one.
   @Override
   public final Object invoke(Object o) {
      try {
         AuthenticationToken currentToken = (AuthenticationToken) o;
         String refreshToken = currentToken.needsRefreshing(new TimeInstant(InstantFactory.now("instant(...)")), this.checkExpiry);
         SessionId sessionId = this.sessionId;
         if (refreshToken != null) {
            boolean isPaxToken = AuthTokensKt.isPaxAuthToken(currentToken.getAccess_token());
            Response3 successful = null;
            if (isPaxToken) {
               Response3 response = (Response3) CoroutineLauncher.awaitBlocking(EmptyContext2.INSTANCE,
                     new SessionRefreshRequest(this.tokenApi, refreshToken, this.factory, sessionId, null));
               if (response.status.isSuccessful()) {
                  successful = response;
               }

               SessionTokenResponse body;
               UserToken2 newToken;
               if (successful == null || (body = (SessionTokenResponse) successful.body) == null || (newToken = body.getToken()) == null) {
                  throw new RefreshTokenException(response);
               }

               this.tokenStore.setToken(AuthenticationToken.Companion.from(newToken));
            } else {
               Response3 response = (Response3) CoroutineLauncher.awaitBlocking(EmptyContext2.INSTANCE,
                     new AuthRefreshRequest(this.refreshApi, refreshToken, this.factory, sessionId, null));
               if (response.status.isSuccessful()) {
                  successful = response;
               }

               AuthTokenResponse body;
               RefreshedAuthToken newToken;
               if (successful == null || (body = (AuthTokenResponse) successful.body) == null || (newToken = body.getToken()) == null) {
                  throw new RefreshTokenException(response);
               }

               this.tokenStore.setToken(AuthenticationToken.Companion.from(newToken));
            }
         } else if (sessionId != null) {
            Logger.INSTANCE.log("No need to refresh token, id = ".concat(ResourceMapper.toStringOrEmpty(sessionId)));
         }

         return HT2.C;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
