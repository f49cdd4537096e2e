/*
 * Single-method source of an untyped value, read through getValue.
 */
package unnamed;

public interface ValueSource3 {
    Object getValue();
}
