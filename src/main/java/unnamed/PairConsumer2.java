/*
 * Callback that takes two values of independent types in one call.
 */
package unnamed;

public interface PairConsumer2<T, U> {
    void accept(T t, U u);
}
