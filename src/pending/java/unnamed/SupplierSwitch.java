/*
 * A Function0 whose id chooses what invoke supplies: a new RideDetails, a value from the
 * registered ValueProvider, or one of two shared instances.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SupplierSwitch implements Function0 {
    public final int id;

    public SupplierSwitch(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new MapScreenState.RideDetails(0);
            case 1:
                // The provider is looked up in the registry on every call; this object holds no
                // reference to it.
                return ComponentRegistry.getInstance().get(ValueProvider.class).provide();
            case 2:
                return InitialValue.INSTANCE;
            // Every id other than 0, 1 and 2 returns Colors.defaultColors.
            default:
                return Colors.defaultColors;
        }
    }
}
