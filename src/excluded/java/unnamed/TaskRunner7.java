/*
 * Runs one of five actions when run, chosen by kind, casting target to whatever type that action
 * needs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Runs one of several actions on the held object, picked by {@link #kind}.
 */
public final class TaskRunner7 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner7(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Each case casts target to a fixed type, so a kind paired with the wrong kind of object
        // fails with ClassCastException when run; any kind outside 0 to 3 takes the default
        // branch.
        switch (kind) {
            case 0:
                androidx.camera.core.coM9 request = (androidx.camera.core.coM9) this.target;
                // Only this branch checks for a null target, skipping the call instead of failing.
                if (request != null) {
                    request.Code();
                }
                return;
            case 1:
                Fragment.L((Fragment) this.target);
                return;
            case 2:
                ((androidx.media3.ui.lPt7) this.target).i();
                return;
            case 3:
                NoArgAction action = (NoArgAction) this.target;
                action.invoke();
                return;
            default:
                ConsumerGroup messageSupplier = (ConsumerGroup) this.target;
                // The group's listeners are visited first and its observers second, each through a
                // consumer built with 1 and the group itself.
                messageSupplier.listeners.forEach(new EntryConsumer(1, messageSupplier));
                messageSupplier.observers.forEach(new CounterConsumer(1, messageSupplier));
                return;
        }
    }
}
