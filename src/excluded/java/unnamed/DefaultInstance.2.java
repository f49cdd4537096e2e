package unnamed;

/**
 * Single shared BaseOption instance that adds no state of its own.
 */
public final class DefaultInstance extends BaseOption {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
