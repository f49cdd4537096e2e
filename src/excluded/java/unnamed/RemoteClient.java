/*
 * Implements RemoteApi by routing each call to a MeasurementService in one of three ways. Write
 * operations wrap their arguments in a task and submit it without waiting. Queries that return a
 * value submit a callback holding a fresh ResponseWaiter, block in await and cast the result to
 * the expected type. The remaining lookups for bundles, maps and codes call the service directly
 * and return its answer.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class RemoteClient implements RemoteApi {
   public final MeasurementService service;

   public RemoteClient(MeasurementService service) {
      this.service = service;
   }

   @Override
   public final String fetchToken() {
      MeasurementService service = this.service;
      // Each call hands its own waiter to the callback, then blocks in await with a limit of 500
      // before casting the result to String.
      ResponseWaiter waiter = new ResponseWaiter();
      service.submit(new ScreenNameCallback(service, waiter));
      return ResponseWaiter.cast(waiter.await(500L), String.class);
   }

   @Override
   public final void sendMessage(String tag, String key, Bundle bundle) {
      MeasurementService service = this.service;
      // The task is only queued; the method returns without a result and without waiting.
      service.submit(new ClearConditionalPropertyTask(service, tag, key, bundle));
   }

   @Override
   public final void setUserId(String userId) {
      MeasurementService service = this.service;
      service.submit(new SetUserIdTask(service, userId));
   }

   @Override
   public final List<Bundle> queryBundles(String key, String name) {
      // Runs on the caller's thread instead of going through submit.
      return this.service.fetchBundles(key, name);
   }

   @Override
   public final void postBundle(String tag, String key, Bundle bundle) {
      MeasurementService service = this.service;
      service.submit(new PostBundleTask(service, tag, key, bundle));
   }

   @Override
   public final Map<String, Object> fetchMap(String key, String name, boolean include) {
      return this.service.fetchMap(key, name, include);
   }

   @Override
   public final long nextId() {
      MeasurementService service = this.service;
      ResponseWaiter waiter = new ResponseWaiter();
      service.submit(new EventIdCallback(service, waiter));
      Long response = ResponseWaiter.cast(waiter.await(500L), Long.class);
      long id;
      // Without a timely response, derive an id from the clock and the local counter.
      if (response == null) {
         // Seeds Random with nanoTime XOR currentTimeMillis, takes one nextLong and adds the
         // incremented counter: with idCounter at 4, the counter becomes 5, is written back, and
         // the id is that random long plus 5.
         long nanoTime = System.nanoTime();
         service.context.getClass();
         long currentTime = System.currentTimeMillis();
         id = nanoTime ^ currentTime;
         Random random = new Random(id);
         long nextCounter = service.idCounter + 1L;
         id = random.nextLong();
         // Writing the counter back makes each fallback add a counter one higher than the last;
         // the sum wraps silently on long overflow.
         service.idCounter = nextCounter;
         id += nextCounter;
      } else {
         // The service's answer is unboxed and returned unchanged.
         id = response;
      }

      return id;
   }

   @Override
   public final String getPackageName() {
      MeasurementService service = this.service;
      ResponseWaiter waiter = new ResponseWaiter();
      service.submit(new GetPackageNameCallback(service, waiter));
      return ResponseWaiter.cast(waiter.await(500L), String.class);
   }

   @Override
   public final String getAuthToken() {
      MeasurementService service = this.service;
      ResponseWaiter waiter = new ResponseWaiter();
      service.submit(new GetAuthTokenCallback(service, waiter));
      return ResponseWaiter.cast(waiter.await(500L), String.class);
   }

   @Override
   public final String getStatus() {
      MeasurementService service = this.service;
      ResponseWaiter waiter = new ResponseWaiter();
      service.submit(new AppIdCallback(service, waiter));
      // Waits with a limit of 50, a tenth of the other queries' limit.
      return ResponseWaiter.cast(waiter.await(50L), String.class);
   }

   @Override
   public final int lookupCode(String key) {
      return this.service.resolveCode(key);
   }

   @Override
   public final void removeKey(String key) {
      MeasurementService service = this.service;
      service.submit(new RemoveKeyTask(service, key));
   }

   @Override
   public final void storeBundle(Bundle bundle) {
      MeasurementService service = this.service;
      service.submit(new StoreBundleTask(service, bundle));
   }
}
