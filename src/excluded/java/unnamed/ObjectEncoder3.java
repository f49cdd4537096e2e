/*
 * Encoder3 narrowed so that every encoder receives an EncodingContext.
 */
package unnamed;

public interface ObjectEncoder3<T> extends Encoder3<T, EncodingContext> {
}
