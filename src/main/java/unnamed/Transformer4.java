/*
 * Generic single-method function from a value of T to a U.
 */
package unnamed;

public interface Transformer4<T, U> {
    U transform(T t);
}
