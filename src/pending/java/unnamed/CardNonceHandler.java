/*
 * Pairs a host object with a wrapped value, and for card nonces routes a JSON response or an error
 * to a callback and reports an analytics event. The HttpClient2 constructor stores the client as
 * the host and a WrappedValue around it. The no-argument constructor stores a ModeFactory and an
 * empty ValueRegistry instead.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardNonceHandler {
   public final Object callbackHost;
   public final Object wrappedValue;

   public CardNonceHandler(HttpClient2 client) {
      WrappedValue value = new WrappedValue(client);
      this.callbackHost = client;
      this.wrappedValue = value;
   }

   /**
    * Needs a handler built with an HttpClient2, since the host is cast to one. A non-null json
    * wins over error: it is parsed and passed on, then "card.nonce-received" is sent. A parse
    * failure or a null json passes the exception on and sends "card.nonce-failed". In every branch
    * the callback runs before the event is sent.
    */
   public static void handleNonceResponse(CardNonceHandler handler, JSONObject json, Exception error, NonceCallback callback) {
      HttpClient2 client = (HttpClient2) handler.callbackHost;
      if (json != null) {
         try {
            callback.onResult(NonceParser.fromJson(json), null);
            client.sendAnalyticsEvent("card.nonce-received");
         } catch (JSONException e) {
            callback.onResult(null, e);
            client.sendAnalyticsEvent("card.nonce-failed");
         }
      } else {
         callback.onResult(null, error);
         client.sendAnalyticsEvent("card.nonce-failed");
      }
   }

   public CardNonceHandler() {
      this.callbackHost = new ModeFactory(15);
      this.wrappedValue = new ValueRegistry<>();
   }
}
