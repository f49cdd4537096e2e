/*
 * Function object that, given layout parameters, builds a FragmentTransition from the stored
 * activity, the container passed twice, and the factory's rideContext. The parameters are only
 * checked for null and are otherwise unused.
 */
package unnamed;

import android.view.ViewGroup;

public final class FragmentLayoutFactory implements SingleArgFunction {
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    public final ViewGroup container;
    public final DeliveryView factory;

    public FragmentLayoutFactory(androidx.fragment.app.FragmentActivity fm, ViewGroup container2, DeliveryView factory2) {
        this.fragmentManager = fm;
        this.container = container2;
        this.factory = factory2;
    }

    @Override
    public final Object invoke(Object obj) {
        NullChecks.checkNotNull((LayoutScope.Parameters) obj, "it");
        return new FragmentTransition(this.fragmentManager, this.container, this.container, this.factory.rideContext);
    }
}
