/*
 * Decodes an EnvelopeData from a buffered input stream, throwing IOException when reading fails.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;

public interface StreamDecoder{
    EnvelopeData decode(BufferedInputStream input) throws IOException;
}
