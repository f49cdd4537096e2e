/*
 * Generic contract turning input from a JsonInputReader into a T, given a logger; any exception
 * may propagate.
 */
package unnamed;

import io.sentry.ILogger;

public interface Deserializer<T> {
    T deserialize(JsonInputReader reader, ILogger logger) throws Exception;
}
