/*
 * Consumer that acts on a memory-trim level: when the level is TRIM_MEMORY_COMPLETE and the
 * fragment manager's D() returns true, it calls f(false).
 */
package unnamed;

import android.content.ComponentCallbacks2;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(final Object o) {
        final FragmentManager fragmentManager = this.fragmentManager;
        // The argument is unboxed to int, so it must be a non-null Integer; any other level does
        // nothing.
        if (fragmentManager.D() && (int)o == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            fragmentManager.f(false);
        }
    }
}
