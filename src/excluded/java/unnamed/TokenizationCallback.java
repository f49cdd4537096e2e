/*
 * Serves two unrelated callbacks, and the three constructor objects are cast differently in each.
 * As an error callback, it parses the response as JSON, tracks a success or failure event on the
 * HTTP client, and gives the JSON or the error to a token listener. As a cursor mapper, it reads
 * each event row and builds its payload either inline or from ordered chunk rows in
 * event_payloads. It then appends a StoredEvent per row to the list and returns null.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenizationCallback implements ErrorCallback5, EventDatabase.CursorMapper {
   public final Object callbackTarget;
   public final Object eventList;
   public final Object listener;

   public TokenizationCallback(Object callbackTarget, Object eventList, Object listener) {
      this.callbackTarget = callbackTarget;
      this.eventList = eventList;
      this.listener = listener;
   }

   @Override
   public void onError(String response, Exception error) {
      // In this role the first object must be non-null; the second is the HTTP client and the
      // third the token listener.
      NullChecks.checkNotNullParameter((FailureCode) this.callbackTarget, "");
      HttpClient2 client = (HttpClient2) this.eventList;
      TokenListener tokenListener = (TokenListener) this.listener;
      JSONObject json;
      if (response != null) {
         try {
            json = new JSONObject(response);
         } catch (JSONException e) {
            json = null;
            error = e;
         }
      } else {
         json = null;
      }

      // With no response and no error, no event is tracked and the listener is not called.
      if (json != null) {
         HttpClient2.trackEvent(client, "card.rest.tokenization.success");
         tokenListener.onResult(json, null);
      } else if (error != null) {
         HttpClient2.trackEvent(client, "card.rest.tokenization.failure");
         tokenListener.onResult(null, error);
      }
   }

   @Override
   public Object map(Object row) {
      Cursor cursor = (Cursor) row;
      // In this role the first object is the database, the second the output list, and the third
      // the transport info for every row.
      EventDatabase database = (EventDatabase) this.callbackTarget;

      while (cursor.moveToNext()) {
         long eventId = cursor.getLong(0);
         // Column 7 marks whether the payload bytes sit in this row or in separate chunk rows.
         boolean inlinePayload = cursor.getInt(7) != 0;

         EventData.Builder builder = new EventData.Builder();
         builder.attributes = new HashMap<>();
         String transportName = cursor.getString(1);
         if (transportName == null) {
            // A null transport name in any row aborts the whole mapping with this exception.
            throw new NullPointerException("Null transportName");
         }
         builder.transportName = transportName;
         builder.eventTimeMs = cursor.getLong(2);
         builder.uptimeMs = cursor.getLong(3);
         if (inlinePayload) {
            String encoding = cursor.getString(4);
            EncodingName encodingName;
            if (encoding == null) {
               // A null encoding column falls back to the database's default encoding.
               encodingName = EventDatabase.defaultEncoding;
            } else {
               encodingName = new EncodingName(encoding);
            }

            byte[] blob = cursor.getBlob(5);
            builder.payload = new EventPayload(encodingName, blob);
         } else {
            String encoding = cursor.getString(4);
            EncodingName encodingName;
            if (encoding == null) {
               encodingName = EventDatabase.defaultEncoding;
            } else {
               encodingName = new EncodingName(encoding);
            }

            // Payloads that were not stored inline are split over several rows
            Cursor payloadCursor = database.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");

            byte[] bytes;
            try {
               ArrayList chunks = new ArrayList<>();
               int totalLength = 0;
               while (payloadCursor.moveToNext()) {
                  byte[] chunk = payloadCursor.getBlob(0);
                  chunks.add(chunk);
                  totalLength += chunk.length;
               }

               // Two passes: the first sums chunk sizes, the second copies; for example, chunks of
               // 3 and 2 bytes give a 5-byte array with the second chunk starting at offset 3.
               bytes = new byte[totalLength];
               int offset = 0;
               for (int index = 0; index < chunks.size(); index++) {
                  byte[] chunk = (byte[]) chunks.get(index);
                  System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                  offset += chunk.length;
               }
            } finally {
               // Closing in finally releases the chunk cursor even if reading or copying throws.
               payloadCursor.close();
            }

            builder.payload = new EventPayload(encodingName, bytes);
         }

         // Nullable columns 6 and 8 to 11 are set only when present, so absent ones keep the
         // builder's defaults.
         if (!cursor.isNull(6)) {
            builder.code = cursor.getInt(6);
         }

         if (!cursor.isNull(8)) {
            builder.networkType = cursor.getInt(8);
         }

         if (!cursor.isNull(9)) {
            builder.sourceName = cursor.getString(9);
         }

         if (!cursor.isNull(10)) {
            builder.experimentIds = cursor.getBlob(10);
         }

         if (!cursor.isNull(11)) {
            builder.complianceData = cursor.getBlob(11);
         }

         EventData event = builder.build();
         TransportInfo transport = (TransportInfo) this.listener;
         StoredEvent storedEvent = new StoredEvent(eventId, transport, event);
         ((ArrayList) this.eventList).add(storedEvent);
      }

      // The results go into the shared list, so the return value carries nothing.
      return null;
   }
}
