/*
 * Wraps a Composition2 as a Tickable, and each tick calls disposeComposition on it.
 */
package unnamed;

public final class CompositionDisposer2 implements Tickable {

    public final Composition2 target;

    public CompositionDisposer2(Composition2 target) {
        this.target = target;
    }

    @Override
    public final void tick() {
        target.disposeComposition();
    }
}
