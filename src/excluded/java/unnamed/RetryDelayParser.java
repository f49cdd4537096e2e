/*
 * Reads a JSON object and returns its nextRequestWaitMillis value as a LogResponseWait, whether
 * the value arrives as a number or a numeric string. Subclasses report the delay through
 * getRetryDelayMillis.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class RetryDelayParser {
  public abstract long getRetryDelayMillis();

  public static LogResponseWait parseRetryDelay(BufferedReader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      // Returns on the first matching key; other values are skipped whole, nested objects
      // included.
      while (jsonReader.hasNext()) {
        if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
          if (jsonReader.peek() == JsonToken.STRING) {
            return new LogResponseWait(Long.parseLong(jsonReader.nextString()));
          } else {
            return new LogResponseWait(jsonReader.nextLong());
          }
        } else {
          jsonReader.skipValue();
        }
      }
    } finally {
      jsonReader.close();
    }
    // Reached only when the object ends without the key; finally has already closed the reader.
    throw new IOException("Response is missing nextRequestWaitMillis field.");
  }
}
