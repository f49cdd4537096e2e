/*
 * Holds one shared zero-length byte array, plus a Sized interface with a single size method.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Shared empty byte array.
 */
@SuppressWarnings({"ByteBufferBackingArray", "WeakerAccess"})
public final class ByteUtils {

  public interface Sized {
    int size();
  }

  public static final byte[] EMPTY = new byte[0];

  static {
    ByteBuffer.wrap(EMPTY);
  }
}
