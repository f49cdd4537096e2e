/*
 * Declares one callback that writes a value into a context, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface Encoder3<TValue, TContext> {
    void encode(TValue object, TContext context) throws IOException;
}
