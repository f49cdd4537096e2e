/*
 * Reacts to authentication error events from the Braze SDK for one user. When the event's user id
 * matches the captured one and the client's authState is not Tried, it sets the state to Fixing.
 * It then launches an AuthTokenRefreshJob on the client's scope. authState is state shared with
 * HttpClient2.
 */
package unnamed;

import com.braze.events.BrazeSdkAuthenticationErrorEvent;
import com.braze.events.IEventSubscriber;
import com.ixratia.app.obj.Subscription;

public final class AuthErrorSubscriber implements IEventSubscriber {
   public final String $userId;
   public final HttpClient2 this$0;
   public final Subscription $user;

   public AuthErrorSubscriber(HttpClient2 client, Subscription user, String userId) {
      this.$userId = userId;
      this.this$0 = client;
      this.$user = user;
   }

   @Override
   public final void trigger(Object event) {
      BrazeSdkAuthenticationErrorEvent errorEvent = (BrazeSdkAuthenticationErrorEvent)event;
      H01.F(errorEvent, "it");
      String eventUserId = errorEvent.getUserId();
      String userId = this.$userId;
      // H01.C compares the two ids, and events for any other user are ignored.
      if(H01.C(userId, eventUserId)) {
         HttpClient2 client = this.this$0;
         // Once the state is Tried, no further refresh is started; in every other state a new job
         // is launched.
         if(client.authState != HttpClient2.AuthState.Tried) {
            // Fixing is written to the shared client field before the refresh job is launched.
            client.authState = HttpClient2.AuthState.Fixing;
            AuthTokenRefresher refresher = new AuthTokenRefresher(client, this.$user, userId);
            AuthTokenRefreshJob job = new AuthTokenRefreshJob(refresher, client, null);
            CoroutineLauncher.h(client.scope, null, null, job, 3);
         }
      }

   }
}
