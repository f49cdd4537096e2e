/*
 * Lifecycle observer bound to one menu provider and its registry. It removes the provider when the
 * observed owner is destroyed and leaves it in place for every other event.
 */
package unnamed;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuProviderObserver2 implements LifecycleEventObserver {
    public final MenuProviderRegistry menuHost;
    public final MenuProvider menuProvider;

    public MenuProviderObserver2(MenuProviderRegistry menuHost, MenuProvider provider) {
        this.menuHost = menuHost;
        this.menuProvider = provider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        MenuProviderRegistry helper = this.menuHost;
        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(this.menuProvider);
        } else {
            // For any other event this only calls getClass on the registry, which throws if the
            // registry is null and otherwise has no effect.
            helper.getClass();
        }
    }
}
