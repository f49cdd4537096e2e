/*
 * Holds two untyped objects, and each interface it implements reads them as different types. On a
 * failure, first is an HTTP client and second an authorization, and together they send one crash
 * analytics event. On a result, both objects are listeners that receive the event. When a surface
 * is requested, first is a texture view implementation and second the surface handed to its
 * surface request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackPair implements FailureCallback, ResultSource.ResultListener, Callback3.SurfaceProvider {
   public final Object first;
   public final Object second;

   public CallbackPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public void onFailure(RequestInfo request, Exception error) {
      HttpClient2 client = (HttpClient2) this.first;
      Authorization authorization = (Authorization) this.second;
      Intrinsics.checkNotNullParameter(authorization, "$authorization");
      EventTracker tracker = client.tracker;
      tracker.getClass();
      long now = System.currentTimeMillis();
      tracker.settings.getClass();
      // The event context is built from the client's config, session id and metadata together with
      // the failed request.
      ContactInfo contactInfo = EventHelper.buildContext(client.config, request, client.sessionId, client.clientMetadata);
      String event = EventTracker.serialize(new EventPayload("crash", null, null, false, false, null, null, null, now, 254));
      // The serialized crash event is stamped with the current time and sent as a one-element
      // list.
      List events = LocaleLists.singletonList(new EventRecord(event, 0L));

      // A JSONException while building the request only drops the event, and nothing is sent.
      try {
         JSONObject analyticsRequest = EventTracker.buildRequest(authorization, events, contactInfo);
         HttpSender sender = tracker.sender;
         String body = analyticsRequest.toString();
         Intrinsics.checkNotNullExpressionValue(body, "analyticsRequest.toString()");
         sender.send("https://api-m.paypal.com/v1/tracking/batch/events", body, null, authorization, EmptyMapHolder.INSTANCE, null);
      } catch (JSONException ignored) {
      }

   }

   /**
    * first is notified before second, so if first throws, second never receives the event.
    */
   @Override
   public void onResult(ResultEvent event) {
      ((ResultSource.ResultListener) this.first).onResult(event);
      ((ResultSource.ResultListener) this.second).onResult(event);
   }

   @Override
   public Object provideSurface(Callback3.Completer completer) {
      TextureViewImplementation implementation = (TextureViewImplementation) this.first;
      implementation.getClass();
      Logger3.debug("TextureViewImpl", "Surface set on Preview.");
      SurfaceRequest request = implementation.surfaceRequest;
      Executor executor = CameraXExecutors.directExecutor();
      // The completer is completed with the request's result, and the direct executor runs this on
      // whichever thread delivers that result.
      Consumer<SurfaceRequest.Result> consumer = result -> completer.set(result);
      Surface surface = (Surface) this.second;
      request.provideSurface(surface, executor, consumer);
      return "provideSurface[request=" + implementation.surfaceRequest + " surface=" + surface + "]";
   }
}
