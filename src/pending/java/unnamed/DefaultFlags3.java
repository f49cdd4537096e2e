/*
 * Holds one int constant, NONE, assigned zero in a static block.
 */
package unnamed;

public final class DefaultFlags3 extends FlagsBase {
    // NONE = zero
    public static final int NONE;

    static {
        NONE = 0;
    }
}
