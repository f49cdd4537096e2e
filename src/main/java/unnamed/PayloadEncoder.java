package unnamed;

import java.io.IOException;

/**
 * Encodes one value into the given encoding context; the encoders of the telemetry payloads implement it.
 */
public interface PayloadEncoder {
    void encode(Object value, Object context) throws IOException;
}
