/*
 * Deferred screen-view report: running it strips the screen name and class from the captured
 * Bundle, builds screen_view event parameters from the rest through the owner's utils, and passes
 * them to owner.recordScreenView with both screens and the timestamp.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final Bundle params;
    public final ScreenInfo oldScreen;
    public final ScreenInfo newScreen;
    public final long timestamp;
    public final ScreenTracker owner;

    public ScreenViewTask(final ScreenTracker tracker, final Bundle params, final ScreenInfo oldScreen, final ScreenInfo newScreen, final long timestamp) {
        this.params = params;
        this.oldScreen = oldScreen;
        this.newScreen = newScreen;
        this.timestamp = timestamp;
        this.owner = tracker;
    }

    @Override
    public final void run() {
        final Bundle bundle = this.params;
        // Removes the keys from the same Bundle object the constructor received, so the caller's
        // bundle loses them too.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        final ScreenTracker owner = this.owner;
        final Bundle eventParams = owner.utils().buildEventParams("screen_view", bundle, null, false);
        owner.recordScreenView(this.oldScreen, this.newScreen, this.timestamp, true, eventParams);
    }
}
