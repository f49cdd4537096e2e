/*
 * Checks a current AuthenticationToken and, when it needs refreshing, fetches a new one over the
 * network and stores it in the AuthTokenHolder; it works as a Kotlin Function1 that returns Unit.
 * needsRefreshing yields the refresh token, or null when no refresh is due, and the kind of access
 * token then selects the SessionApi path or the AuthApi path. Each path runs its request blocking
 * on the calling thread. An unsuccessful response, an empty body or a missing token raises
 * RefreshTokenException carrying the response.
 */
package unnamed;

import com.ixratia.commons.auth.RefreshTokenException;
import com.ixratia.commons.auth.model.AuthenticationToken;
import java.time.Instant;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

public final class TokenRefresher implements Function1 {
   public final boolean checkExpiry;
   public final AuthRequestTag sessionId;
   public final SessionApi tokenApi;
   public final Function0 factory;
   public final AuthTokenHolder tokenStore;
   public final AuthApi refreshApi;

   public TokenRefresher(AuthApi refreshApi, SessionApi tokenApi, AuthTokenHolder tokenStore, Function0 factory, AuthRequestTag sessionId, boolean checkExpiry) {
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
         // The token decides from the current time and checkExpiry whether a refresh is due, and a
         // null result skips all network work.
         String refreshToken = currentToken.needsRefreshing(new TimeInstant(Instant.now()), this.checkExpiry);
         AuthRequestTag sessionId = this.sessionId;
         if (refreshToken != null) {
            boolean isPaxToken = AuthTokensKt.isPaxAuthToken(currentToken.getAccess_token());
            Response successful = null;
            if (isPaxToken) {
               // runBlocking holds the calling thread until the request completes, so invoke waits
               // on the network.
               Response response = (Response) BuildersKt.runBlocking(EmptyContext2.INSTANCE,
                     new SessionRefreshRequest(this.tokenApi, refreshToken, this.factory, sessionId));
               if (response.isSuccessful()) {
                  successful = response;
               }

               RefreshTokenResponse body;
               UserToken2 newToken;
               // Success alone is not enough: a null body or token also fails, and the exception
               // gets the original response either way.
               if (successful == null || (body = (RefreshTokenResponse) successful.body()) == null || (newToken = body.getToken()) == null) {
                  throw new RefreshTokenException(response);
               }

               this.tokenStore.setToken(AuthenticationToken.Companion.from(newToken));
            } else {
               Response response = (Response) BuildersKt.runBlocking(EmptyContext2.INSTANCE,
                     new AuthRefreshRequest(this.refreshApi, refreshToken, this.factory, sessionId));
               if (response.isSuccessful()) {
                  successful = response;
               }

               TokenResponse body;
               UserToken newToken;
               if (successful == null || (body = (TokenResponse) successful.body()) == null || (newToken = body.getToken()) == null) {
                  throw new RefreshTokenException(response);
               }

               this.tokenStore.setToken(AuthenticationToken.Companion.from(newToken));
            }
         } else if (sessionId != null) {
            // With no refresh due, only a log line is written, and only when a sessionId is set.
            Logger.INSTANCE.log("No need to refresh token, id = ".concat(String.valueOf(sessionId)));
         }

         return Unit.INSTANCE;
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
