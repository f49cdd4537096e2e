/*
 * Keeps the list of menu providers and, per provider, a container pairing a lifecycle with an
 * observer object. Adding a provider first takes any container already stored for it out of the
 * map, passes its observer to that lifecycle's Z and nulls it. It then stores a new container,
 * whose constructor passes the new observer to the lifecycle's C. Removing a provider drops it
 * from both the list and the map, does the same Z step, and then runs the invalidation Runnable.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    /**
     * Copy-on-write, so the list can be iterated while providers are added or removed without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    public final HashMap providerLifecycleMap = new HashMap();
    public final Runnable onInvalidateMenu;

    public static final class LifecycleContainer {
        public final Lifecycle lifecycle;
        public androidx.lifecycle.prN observer;

        public LifecycleContainer(Lifecycle lifecycle, androidx.lifecycle.prN prn) {
            this.lifecycle = lifecycle;
            this.observer = prn;
            lifecycle.C(prn);
        }
    }

    public MenuHostHelper(Runnable runnable) {
        this.onInvalidateMenu = runnable;
    }

    public final void addMenuProvider(MenuProvider menuProvider, LifecycleOwner lifecycleOwner) {
        this.menuProviders.add(menuProvider);
        // This overload adds to the list and invalidates immediately. The state-based overload
        // below does neither and only replaces the lifecycle container.
        this.onInvalidateMenu.run();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        HashMap hashMap = this.providerLifecycleMap;
        // Removing the earlier container before the put leaves at most one container per provider.
        // The replaced observer is handed to Z and then cleared.
        LifecycleContainer lifecycleContainer = (LifecycleContainer) hashMap.remove(menuProvider);
        if (lifecycleContainer != null) {
            lifecycleContainer.lifecycle.Z(lifecycleContainer.observer);
            lifecycleContainer.observer = null;
        }
        hashMap.put(menuProvider, new LifecycleContainer(lifecycle, new MenuProviderObserver2(this, menuProvider)));
    }

    @SuppressLint({"LambdaLast"})
    public final void addMenuProvider(MenuProvider menuProvider, LifecycleOwner lifecycleOwner, Lifecycle.State state) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        HashMap hashMap = this.providerLifecycleMap;
        LifecycleContainer lifecycleContainer = (LifecycleContainer) hashMap.remove(menuProvider);
        if (lifecycleContainer != null) {
            lifecycleContainer.lifecycle.Z(lifecycleContainer.observer);
            lifecycleContainer.observer = null;
        }
        hashMap.put(menuProvider, new LifecycleContainer(lifecycle, new MenuProviderObserver(this, state, menuProvider)));
    }

    public final void removeMenuProvider(MenuProvider menuProvider) {
        this.menuProviders.remove(menuProvider);
        LifecycleContainer lifecycleContainer = (LifecycleContainer) this.providerLifecycleMap.remove(menuProvider);
        if (lifecycleContainer != null) {
            lifecycleContainer.lifecycle.Z(lifecycleContainer.observer);
            lifecycleContainer.observer = null;
        }
        this.onInvalidateMenu.run();
    }
}
