/*
 * Three-argument function whose behavior depends on kind. Kind 0 maps two ints through a
 * KeyEventMapper built over the DelimitedRanges source. Any other kind treats source as a
 * RideScreen2 and builds the sheet view holder for the given RideState, using the host's activity,
 * modal container and ride context. Unknown states throw NoWhenBranchMatchedException.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class StateTransitionFactory implements TriFunction<Object, Object, Object, Object> {
    public final int kind;
    public final Object source;

    public StateTransitionFactory(int n, Object source) {
        this.kind = n;
        this.source = source;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (kind) {
            case 0: {
                ((Integer)o).getClass();
                // The cast unboxes through Integer, so a null or non-Integer argument throws here.
                final int intValue = (int) o2;
                final int intValue2 = (int) o3;
                return new KeyEventMapper((DelimitedRanges) source).map(intValue, intValue2);
            }
            default: {
                ViewGroup parent = (ViewGroup)o;
                RideState state = (RideState)o2;
                ViewDescriptor descriptor = (ViewDescriptor)o3;
                // A null parent, state or descriptor throws at these checks before any sheet is
                // built.
                Intrinsics.checkNotNullParameter(parent, "");
                Intrinsics.checkNotNullParameter(state, "state");
                Intrinsics.checkNotNullParameter(descriptor, "<unused var>");
                RideScreen2 host = (RideScreen2) source;
                // Error is matched by type, so any instance of it matches; the other states are
                // compared by equals against their single INSTANCE.
                if (state instanceof RideState.Error) {
                    BaseActivity activity = host.activity;
                    ViewGroup modalViewContainer = host.modalViewContainer;
                    RideContext rideContext = host.rideContext;
                    return new RideErrorSheet(activity, modalViewContainer, parent, rideContext);
                } else if (state.equals(RideState.NoViewHolder.INSTANCE)) {
                    RideContext rideContext2 = host.rideContext;
                    return new RideEmptySheet(rideContext2, parent);
                } else if (state.equals(RideState.Pickup.INSTANCE)) {
                    Object unused = PickupSheetViewHolder.delegates;
                    BaseActivity activity2 = host.activity;
                    // The pickup sheet receives a MultiActionTask built with code 7 over the host.
                    MultiActionTask task = new MultiActionTask(7, host);
                    ViewGroup modalViewContainer2 = host.modalViewContainer;
                    RideContext rideContext3 = host.rideContext;
                    return new PickupSheetViewHolder(activity2, modalViewContainer2, parent, rideContext3, task);
                } else if (state.equals(RideState.Confirmation.INSTANCE)) {
                    Object unused = ConfirmationSheet.propertyDelegates;
                    BaseActivity activity3 = host.activity;
                    ViewGroup modalViewContainer3 = host.modalViewContainer;
                    RideContext rideContext4 = host.rideContext;
                    return new ConfirmationSheet(activity3, modalViewContainer3, parent, rideContext4);
                } else if (state.equals(RideState.ActiveRide.INSTANCE)) {
                    Object unused = ActiveRideSheet.propertyDelegates;
                    BaseActivity activity4 = host.activity;
                    MapViewController mapViewController = host.presenter;
                    // ActiveRide needs host.presenter to be set. If it is null, a Kotlin
                    // uninitialized-property exception naming "mapController" is thrown.
                    if (mapViewController != null) {
                        ViewGroup modalViewContainer4 = host.modalViewContainer;
                        RideContext rideContext5 = host.rideContext;
                        return new ActiveRideSheet(activity4, modalViewContainer4, parent, rideContext5, mapViewController);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mapController");
                    // The call above always throws; throw null only gives Java's flow checks a
                    // terminating statement on this path.
                    throw null;
                }
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
