/*
 * Continuation whose kind decides how target and argument are read. Kind 1 records the outcome of
 * a fetch as a status code with its time, and any other kind drops a key from a pending-request
 * collection once the load finishes. Both paths return the load result unchanged, so later
 * continuations still see it. notifyCallback is a separate path that forwards a location or an
 * error to a callback and optionally posts a payload.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;

public final class ConfigFetchContinuation implements Callback4 {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ConfigFetchContinuation(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   public void notifyCallback(LocationResult location, Exception error, ConfigPayload payload) {
      ResultCallback callback = (ResultCallback)this.target;
      HttpClient2 client = (HttpClient2)this.argument;
      // A non-null location wins, and the error is passed only when no location arrived.
      if (location != null) {
         callback.onResult(location, null);
      } else {
         callback.onResult(null, error);
      }

      if (payload != null) {
         client.send("v1/configuration", payload);
      }
   }

   @Override
   public Object onComplete(LoadResult loadresult) {
      switch (this.kind) {
         case 1: {
            com.google.firebase.remoteconfig.internal.lPt7 handler = (com.google.firebase.remoteconfig.internal.lPt7)this.target;
            Date fetchTime = (Date)this.argument;
            // Success stores status -1 and the fetch time, a throttled exception stores 2, and any
            // other exception stores 1. A failure that carries no exception writes nothing.
            if (loadresult.isSuccessful()) {
               com.google.firebase.remoteconfig.internal.CoM3 metadata = handler.a;
               synchronized (metadata.Code) {
                  metadata.C.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
               }
            } else {
               Exception error = loadresult.getException();
               if (error != null) {
                  if (error instanceof FirebaseRemoteConfigFetchThrottledException) {
                     com.google.firebase.remoteconfig.internal.CoM3 metadata = handler.a;
                     synchronized (metadata.Code) {
                        metadata.C.edit().putInt("last_fetch_status", 2).apply();
                     }
                  } else {
                     com.google.firebase.remoteconfig.internal.CoM3 metadata = handler.a;
                     synchronized (metadata.Code) {
                        metadata.C.edit().putInt("last_fetch_status", 1).apply();
                     }
                  }
               }
            }

            return loadresult;
         }
         default: {
            PendingRequests pending = (PendingRequests)this.target;
            String key = (String)this.argument;
            // The removal is synchronized on the pending object itself, so completions on
            // different threads don't change the requests collection at the same time.
            synchronized (pending) {
               pending.requests.remove(key);
               return loadresult;
            }
         }
      }
   }
}
