/*
 * One function object serving several state selectors: the type given at construction picks which
 * mapping invoke applies to its argument. Types 0 to 9 each cast the input to a fixed class and
 * pull out or derive one value, and any other type returns the order meta of an AppState. An
 * argument of the wrong class for its type fails the cast with a ClassCastException.
 */
package unnamed;

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact;
import com.ixratia.app.obj.OrderHistoryItem;

public final class StateSelectorFunction implements wE0 {
    public final int type;

    public StateSelectorFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            // The order id of the current order candidate, or null when there is no candidate.
            case 0: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                ChatChannelState chatChannelState = OrderStateKt.getOrderCandidate(appState);
                Object orderId = chatChannelState != null ? chatChannelState.orderId : null;
                return orderId;
            }
            // The pending action only when it is an EditComment, otherwise null.
            case 1: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                Action action = appState.action;
                Action4.EditComment editComment = action instanceof Action4.EditComment ? (Action4.EditComment) action : null;
                return editComment;
            }
            // Returns the processor state unchanged.
            case 2: {
                ProcessorState processorState = (ProcessorState) obj;
                H01.F(processorState, "it");
                return processorState;
            }
            case 3: {
                OrderHistoryItem item = (OrderHistoryItem) obj;
                return OrderExtensionsKt.toTerminatedItem(item);
            }
            // Builds the map sheet's update data from the state. pickupAdjust is passed only while
            // the pickup_adjust feature flag is enabled and null otherwise; the ride state comes
            // from RideStateMapper.
            case 4: {
                State3 state = (State3) obj;
                H01.F(state, "state");
                return new PickOnMapSheetViewHolder.UpdateData(state.location, state.isLoading, state.mapState, state.sheetMode, !((FeatureFlag) FeatureToggles.get("pickup_adjust")).isEnabled() ? null : state.pickupAdjust, RideStateMapper.toRideState(state));
            }
            // Returns field C of the kJ1 argument cast to Boolean.
            case 5: {
                kJ1 pair = (kJ1) obj;
                H01.F(pair, "it");
                return (Boolean) pair.C;
            }
            // The runtime class of the address, or null when there is no address.
            case 6: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                Address4 address = appState.address;
                Class<?> cls = address != null ? address.getClass() : null;
                return cls;
            }
            case 7: {
                PickupTimePickerState pickerState = (PickupTimePickerState) obj;
                H01.F(pickerState, "it");
                return pickerState.minimalTime;
            }
            case 8: {
                HomePreferencesState preferencesState = (HomePreferencesState) obj;
                H01.F(preferencesState, "it");
                return preferencesState.preferences;
            }
            // Encodes the contact with PreviousContact's companion serializer through the shared
            // JsonElementConverters converter.
            case 9: {
                PreviousContact contact = (PreviousContact) obj;
                H01.F(contact, "it");
                Serializer serializer = JsonElementConverters.converter;
                return serializer.encode(PreviousContact.Companion.serializer(), contact);
            }
            // Reached for any type outside 0 to 9, including negative values.
            default: {
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                return OrderStateKt.getOrderMeta(appState);
            }
        }
    }
}
