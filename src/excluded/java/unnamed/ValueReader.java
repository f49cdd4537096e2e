/*
 * Reads one Number from a TokenReader, throwing IOException when reading fails.
 */
package unnamed;

import java.io.IOException;

public interface ValueReader {
    Number read(TokenReader reader) throws IOException;
}
