/*
 * Function taking an AppState, whose fixed variant picks the result. Variant 0 returns the ride
 * service for the view model's ride id. Any other variant maps the state through the view model's
 * stateMapper into a PickupTimePickerState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingInvoker implements Function1 {
    public final int variant;
    public final PickupTimePickerViewModel viewModel;

    public SwitchingInvoker(PickupTimePickerViewModel pickupTimePickerViewModel, int i) {
        this.variant = i;
        this.viewModel = pickupTimePickerViewModel;
    }

    public final Object invoke(Object obj) {
        // Only 0 is matched explicitly; every other value, for example 1 or 5, takes the mapper
        // branch.
        switch (this.variant) {
            case 0:
                AppState state = (AppState) obj;
                // A null state throws here through Kotlin's parameter check.
                Intrinsics.checkNotNullParameter(state, "");
                return RideContextKt.getRideService(state, this.viewModel.params.getRideId());
            default:
                AppState it = (AppState) obj;
                Intrinsics.checkNotNullParameter(it, "");
                return (PickupTimePickerState) this.viewModel.params.stateMapper.invoke(it);
        }
    }
}
