/*
 * Declares a listener that reads from a byte stream reader into a read position, accepts readers,
 * reports progress as two long values and takes stub callbacks. Its default methods return the
 * listener itself and a shared list constant.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface Listener2 {
    default public Listener2 getSelf() {
        return this;
    }

    default public List<Enablable> getItems() {
        com.google.common.collect.ImmutableList.com9 iterator = com.google.common.collect.ImmutableList.Z;
        return com.google.common.collect.cOm4.a;
    }

    public abstract int readInto(ByteStreamReader reader, ReadPosition sha1) throws IOException;

    public abstract void close();

    public abstract boolean accept(ByteStreamReader reader) throws IOException;

    public abstract void onProgress(long xfree, long ranges);

    public abstract void setCallback(StubCallbacks stubCallbacks);
}
