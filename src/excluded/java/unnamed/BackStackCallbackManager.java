/*
 * Relays fragment lifecycle events for one FragmentManager, with one dispatch method per event
 * such as create, start, pause, save-state or detach. Every method follows the same order. When
 * the manager's q fragment is non-null, the same event is first sent through g of that fragment's
 * parent FragmentManager with the flag set to true, and then this manager's registered callbacks
 * are walked. The boolean argument is therefore consulted only in the local loop, because the
 * upward call always passes true.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackStackCallbackManager {
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot and adding or removing callbacks
     * during dispatch never throws ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Callback> callbacks;
    /**
     * Source of q, which decides whether each event is also relayed to the parent level; fixed at
     * construction.
     */
    public final FragmentManager fragmentManager;

    public BackStackCallbackManager(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.callbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Activity-created event. For example, dispatchActivityCreated(false) on a manager whose q is
     * set first calls dispatchActivityCreated(true) on g of q's parent FragmentManager, then walks
     * the local callbacks.
     */
    public final void dispatchActivityCreated(final boolean b) {
        final FragmentManager fragmentManager = this.fragmentManager;
        final androidx.fragment.app.FragmentActivity host = fragmentManager.o.Z;
        final Fragment parent = fragmentManager.q;
        if (parent != null) {
            // The parent-level call finishes before any local callback is visited.
            parent.getParentFragmentManager().g.dispatchActivityCreated(true);
        }
        // Iterates a snapshot in list order, so callbacks added during the loop are not seen until
        // the next dispatch.
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Attach event, with the same parent-first order; when q is null, only local callbacks are
     * visited.
     */
    public final void dispatchAttach(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchAttach(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Create event; the upward call passes true regardless of b.
     */
    public final void dispatchCreate(final boolean b) {
        final FragmentManager fragmentManager = this.fragmentManager;
        final androidx.fragment.app.FragmentActivity host = fragmentManager.o.Z;
        final Fragment parent = fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchCreate(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Destroy event, forwarded to the parent level before the local callbacks are walked.
     */
    public final void dispatchDestroy(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchDestroy(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * View-destroyed event; it follows the same q check and snapshot walk as the other events.
     */
    public final void dispatchDestroyView(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchDestroyView(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Detach event; a manager whose q is null skips forwarding entirely.
     */
    public final void dispatchDetach(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchDetach(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Multi-window change, relayed upward with true and then walked locally.
     */
    public final void dispatchMultiWindowChanged(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchMultiWindowChanged(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Pause event; b affects only the local loop, never the upward call.
     */
    public final void dispatchPause(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchPause(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Primary-navigation change, using the same parent-first relay.
     */
    public final void dispatchPrimaryNavigation(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchPrimaryNavigation(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Resume event, forwarded upward when q is non-null, then handled locally.
     */
    public final void dispatchResume(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchResume(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Save-state event, relayed upward with true before the local callbacks.
     */
    public final void dispatchSaveState(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchSaveState(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Start event; upward forwarding depends only on q, not on the contents of the callbacks list.
     */
    public final void dispatchStart(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchStart(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Stop event, with the same structure as start.
     */
    public final void dispatchStop(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchStop(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * View-created event, with the same parent-first order.
     */
    public final void dispatchViewCreated(final boolean b) {
        final Fragment parent = this.fragmentManager.q;
        if (parent != null) {
            parent.getParentFragmentManager().g.dispatchViewCreated(true);
        }
        for (final Callback callback : this.callbacks) {
            if (!b) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Declares no fields or methods; its instances are what the callbacks list holds.
     */
    public static final class Callback {
    }
}
