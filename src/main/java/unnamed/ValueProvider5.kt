package unnamed

/**
 * A function that provides a value.
 */
public interface ValueProvider5<T> : () -> T
