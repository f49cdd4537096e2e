package unnamed;

/**
 * Read-only view of a named value together with its type information.
 */
public interface StateValueHolder<T> {
    StateTypeInfo getTypeInfo();

    T getValue();

    String getName();
}
