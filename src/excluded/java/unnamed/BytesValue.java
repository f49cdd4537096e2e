/*
 * Wraps a byte array as a BYTES state value, named by its Base64 text and compared and hashed by
 * content.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;

public final class BytesValue implements StateValueHolder {
    /**
     * The constructor keeps the caller's array, not a copy, so later writes to it change this
     * value's name and hash.
     */
    public final byte[] remoteConfig;

    public BytesValue(byte[] remoteConfig2) {
        this.remoteConfig = remoteConfig2;
    }

    @Override
    public final ValueType getTypeInfo() {
        return ValueType.BYTES;
    }

    @Override
    public final String getName() {
        return Base64.getEncoder().encodeToString(this.remoteConfig);
    }

    /**
     * Returns a read-only buffer over the same array: callers cannot write through it, but they
     * see changes made to the array.
     */
    @Override
    public final Object getValue() {
        return ByteBuffer.wrap(this.remoteConfig).asReadOnlyBuffer();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BytesValue) && Arrays.equals(this.remoteConfig, ((BytesValue) obj).remoteConfig);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.remoteConfig);
    }

    @Override
    public final String toString() {
        return "ValueBytes{" + getName() + '}';
    }
}
