/*
 * Holds DEFAULT_FLAGS, an int constant assigned in a static initializer.
 */
package unnamed;

public final class DefaultValues2 extends BaseDefaults {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

}
