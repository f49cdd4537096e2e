/*
 * Pairs a byte array with a length, which may cover only part of the array.
 */
package unnamed;

public final class SizedBytes {
    public final byte[] data;
    public final int length;

    public SizedBytes(byte[] data, int length) {
        super();
        this.data = data;
        this.length = length;
    }
}
