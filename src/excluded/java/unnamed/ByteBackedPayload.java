/*
 * An abstract BytesHolder subclass that only passes its byte array up.
 */
package unnamed;

public abstract class ByteBackedPayload extends BytesHolder {

    public ByteBackedPayload(byte[] b) {
        super(b);
    }
}
