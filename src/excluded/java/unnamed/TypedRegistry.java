/*
 * A self-typed registry: registerEncoder returns the concrete registry type T, so calls can be
 * chained without casts.
 */
package unnamed;

public interface TypedRegistry<T extends TypedRegistry<T>> {
    <U> T registerEncoder(Class<U> type, ObjectEncoder3<? super U> encoder);
}
