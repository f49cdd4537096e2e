/*
 * Hands out a per-thread char array that grows on demand and is otherwise reused, so calls on one
 * thread share and overwrite it.
 */
package unnamed;

public final class CharBuffers {
    public static final ThreadLocal<char[]> buffers;

    static {
        buffers = new ThreadLocal<>();
    }

    public static char[] getCharBuffer(int length) {
        char[] buffer = CharBuffers.buffers.get();
        // The returned array may be longer than requested. Callers must track their own length.
        if(buffer == null || buffer.length < length) {
            buffer = new char[length];
            CharBuffers.buffers.set(buffer);
        }

        return buffer;
    }
}
