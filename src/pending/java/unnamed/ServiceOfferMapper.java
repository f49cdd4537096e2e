/*
 * Maps one indexed service offer to a view model through the factory, passing the selected id, the
 * default flag and the stored index. Outside default mode, it also writes the position of any
 * offer whose service id matches the selection into the shared holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceOfferMapper implements TwoArgFunction {
    public final boolean isDefault;
    public final ServicePickerState selection;
    public final int index;
    public final ServiceItemFactory mapper;
    public final IntHolder selectionHolder;

    public ServiceOfferMapper(boolean z, ServicePickerState servicePickerState, IntHolder intHolder, ServiceItemFactory serviceItemFactory, int i) {
        this.isDefault = z;
        this.selection = servicePickerState;
        this.selectionHolder = intHolder;
        this.mapper = serviceItemFactory;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        com.ixratia.app.obj.ServiceOffer serviceOffer = (com.ixratia.app.obj.ServiceOffer) obj2;
        Intrinsics.checkNotNullParameter(serviceOffer, "serviceOffer");
        boolean z = this.isDefault;
        ServicePickerState servicePickerState = this.selection;
        // Example: offers with ids a, b and c, selection b and positions 0, 1 and 2 leave the
        // holder at 1. If several offers match, the last call wins.
        if (!z && Intrinsics.areEqual(serviceOffer.getService().getId(), servicePickerState.selectedServiceId)) {
            this.selectionHolder.value = intValue;
        }
        return this.mapper.createServiceViewModel(serviceOffer, servicePickerState.selectedServiceId, z, this.index);
    }
}
