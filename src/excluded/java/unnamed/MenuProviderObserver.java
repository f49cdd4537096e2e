/*
 * Lifecycle observer that attaches a menu provider to a MenuHostHelper only while its owner is in
 * the right state range. Each event is compared against the two events that
 * Lifecycle.Event.Companion derives from minState. On those events the provider is added to or
 * removed from the helper's CopyOnWriteArrayList and the menu is invalidated.
 */
package unnamed;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderObserver
        implements LifecycleEventObserver {
    public final Lifecycle.State minState;
    public final MenuProvider provider;
    public final MenuHostHelper registry;

    public MenuProviderObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.registry = menuHostHelper;
        this.minState = state;
        this.provider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        MenuHostHelper helper = this.registry;
        Lifecycle.State state = this.minState;
        // Computed on every callback from minState instead of being cached, so it always reflects
        // the stored state.
        Lifecycle.Event addEvent = Lifecycle.Event.Companion.Z(state);
        Runnable onInvalidateMenu = helper.onInvalidateMenu;
        CopyOnWriteArrayList<MenuProvider> copyOnWriteArrayList = helper.menuProviders;
        MenuProvider menuProvider = this.provider;
        if (event == addEvent) {
            copyOnWriteArrayList.add(menuProvider);
            // Invalidates after adding, so the menu is rebuilt with the new provider.
            onInvalidateMenu.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(menuProvider);
        } else if (event == Lifecycle.Event.Companion.C(state)) {
            copyOnWriteArrayList.remove(menuProvider);
            // Invalidates after removing, so the removed provider's items drop out of the menu.
            onInvalidateMenu.run();
        }
    }
}
