/*
 * Implements every Transition2 callback as a no-op, so subclasses override only the ones they
 * need.
 */
package unnamed;

public class EmptyCallbacks implements Transition2.Callbacks {
    @Override
    public void onAttached(Transition2 transition2) {
    }

    @Override
    public void onDetached(Transition2 transition2) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onStart() {
    }
}
