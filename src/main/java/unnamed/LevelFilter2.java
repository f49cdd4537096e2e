/*
 * Filter that accepts only the values 1 and 2; anything else, such as 0 or 3, is rejected.
 */
package unnamed;

public final class LevelFilter2 implements IndexFilter {
    public static final LevelFilter2 INSTANCE = new LevelFilter2();

    @Override
    public final boolean accept(int it) {
        return it == 1 || it == 2;
    }
}
