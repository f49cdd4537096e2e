/*
 * Holds one static, process-wide HashMap; close does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public final class Registry implements Closeable
{
    public static final HashMap entries;
    
    static {
        entries = new HashMap();
    }

    @Override
    public final void close() {
    }
}
