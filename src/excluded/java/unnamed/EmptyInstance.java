/*
 * Shared single instance of a BaseOption subclass that adds no state.
 */
package unnamed;

public final class EmptyInstance extends BaseOption {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
