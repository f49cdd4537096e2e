package unnamed;

/**
 * Transforms a byte array into another byte array.
 */
public interface ByteTransform {
    /**
     * Each implementation defines the mapping. Output length may differ from input.
     */
    byte[] transform(byte[] content);
}
