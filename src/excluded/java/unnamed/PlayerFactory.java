/*
 * Supplier that builds a new player component object on every get call.
 */
package unnamed;

public final class PlayerFactory implements Supplier4 {
    @Override
    public final Object get() {
        return new androidx.media3.exoplayer.CoM3();
    }
}
