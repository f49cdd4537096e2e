/*
 * Contract for types that write themselves to a JsonWriter, with Sentry logging.
 */
package unnamed;

import io.sentry.ILogger;

import java.io.IOException;

public interface JsonSerializable {
    void serialize(JsonWriter writer, ILogger loggers) throws IOException;
}
