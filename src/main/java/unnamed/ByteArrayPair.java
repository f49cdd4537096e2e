/*
 * Abstract source of two byte arrays, a header and a body, which subclasses supply.
 */
package unnamed;

public abstract class ByteArrayPair {
    public abstract byte[] getHeaderBytes();
    public abstract byte[] getBodyBytes();
}
