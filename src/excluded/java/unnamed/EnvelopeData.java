/*
 * Holder of two untyped slots, used either as a Sentry envelope (a header plus a collection of
 * items) or as a pair of int arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class EnvelopeData {
   public Object header;
   public Object items;

   /**
    * Rejects a null header or item collection before storing either of them.
    */
   public EnvelopeData(io.sentry.aux header, Collection items) {
      io.sentry.util.LPt4.Code(header, "SentryEnvelopeHeader is required.");
      this.header = header;
      io.sentry.util.LPt4.Code(items, "SentryEnvelope items are required.");
      this.items = items;
   }

   public void clear() {
      this.header = null;
      this.items = null;
   }

   public EnvelopeData(io.sentry.protocol.com4 eventId, io.sentry.protocol.LpT2 sdkInfo, EnvelopeItem item) {
      // The header gets the event id and SDK info with a null third field, and the items become a
      // one-element list.
      this.header = new io.sentry.aux(eventId, sdkInfo, null);
      ArrayList list = new ArrayList<>(1);
      list.add(item);
      this.items = list;
   }

   public EnvelopeData(int[] first, int[] second) {
      this.header = first;
      this.items = second;
   }

   public EnvelopeData() {
   }
}
