/*
 * Adapts two callbacks, chosen by type, to one two-argument function. Type 0 treats the arguments
 * as a view and a focus flag, and reports focus gain or loss on the postcode field to an
 * AddCardScreen target. Any other type treats them as a tapped service tab item and its view. It
 * decides whether to add the service and whether to open the service picker, then sends the
 * matching events through a PickupSheetViewHolder target. The first accessible tap on an
 * unselected service is recorded in the "tapped_services" preference set, which changes what later
 * taps do.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.reflect.KProperty;

public final class TapHandler implements BinaryFunction {
    public final int type;
    public final BaseScreen target;

    public TapHandler(BaseScreen target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The target must match the type: type 0 casts it to AddCardScreen and any other value to
        // PickupSheetViewHolder, so a mismatch fails with ClassCastException.
        switch (this.type) {
            case 0: {
                View view = (View) arg1;
                // Unboxing throws NullPointerException if the focus flag is null.
                boolean hasFocus = (Boolean) arg2;
                Checks.checkNotNullParameter(view, "<unused var>");
                AddCardScreen addCardScreen = (AddCardScreen) this.target;
                if (hasFocus) {
                    addCardScreen.handleEvent(new CardFormEvent.FieldGainFocus(InputField.POSTCODE));
                } else {
                    addCardScreen.handleEvent(new CardEntryEvent.FieldLooseFocus(InputField.POSTCODE));
                }
                return Unit.INSTANCE;
            }
            default: {
                ViewItem viewItem = (ViewItem) arg1;
                View view = (View) arg2;
                Checks.checkNotNullParameter(viewItem, "item");
                Checks.checkNotNullParameter(view, "<unused var>");
                ServiceTabItem tabItem = (ServiceTabItem) viewItem;
                PickupSheetViewHolder pickupSheetViewHolder = (PickupSheetViewHolder) this.target;
                ServiceTab serviceTab = tabItem.item;
                boolean selected = serviceTab.selected;
                String serviceId = serviceTab.id;
                // first: add the service, second: open the service picker
                ValuePair actions;
                // Outcomes: selected gives picker only, no access gives picker only, accessible
                // and already tapped gives add only, and an accessible first tap gives both.
                if (selected) {
                    actions = new ValuePair<>(Boolean.FALSE, Boolean.TRUE);
                } else if (!serviceTab.isNoAccess) {
                    KProperty<Object> preferencesProperty = PickupSheetViewHolder.PROPERTIES[0];
                    ValueDelegate preferencesDelegate = pickupSheetViewHolder.preferencesDelegate;
                    AppPreferences preferences = (AppPreferences) preferencesDelegate.getValue(pickupSheetViewHolder, preferencesProperty);
                    KProperty<Object> tappedProperty = AppPreferences.PROPERTIES[13];
                    StringSetPreference tappedServices = preferences.tappedServices;
                    Checks.checkNotNullParameter(tappedProperty, "property");
                    Set<String> defaultValue = tappedServices.defaultValue;
                    Set<String> stringSet = tappedServices.preferences.getStringSet("tapped_services", defaultValue);
                    Set emptySet = EmptySetValue.INSTANCE;
                    // A null stored set is read as empty, so a missing preference counts as no
                    // service tapped yet.
                    Iterator iterator = ((Iterable) (stringSet == null ? emptySet : stringSet)).iterator();
                    Object found;
                    // A linear scan that leaves found as the matching entry, or as null when no
                    // entry equals serviceId.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Checks.areEqual((String) found, serviceId));
                    // Example: for an unselected, accessible service "x" and an empty stored set,
                    // the first tap stores {"x"} and yields add plus picker, and the next tap
                    // finds "x" and yields add only.
                    if ((String) found != null) {
                        actions = new ValuePair<>(Boolean.TRUE, Boolean.FALSE);
                    } else {
                        AppPreferences updatedPreferences = (AppPreferences) preferencesDelegate.getValue(pickupSheetViewHolder, PickupSheetViewHolder.PROPERTIES[0]);
                        KProperty<Object>[] properties = AppPreferences.PROPERTIES;
                        KProperty<Object> updatedProperty = properties[13];
                        StringSetPreference updatedServices = updatedPreferences.tappedServices;
                        Checks.checkNotNullParameter(updatedProperty, "property");
                        Set<String> updatedDefault = updatedServices.defaultValue;
                        Set<String> currentSet = updatedServices.preferences.getStringSet("tapped_services", updatedDefault);
                        LinkedHashSet newSet = SetUtils.plus(currentSet != null ? currentSet : emptySet, serviceId);
                        // Writing the grown set back is what sends the next tap of this service
                        // down the already-tapped branch.
                        updatedServices.setValue(updatedPreferences, properties[13], newSet);
                        actions = new ValuePair<>(Boolean.TRUE, Boolean.TRUE);
                    }
                } else {
                    actions = new ValuePair<>(Boolean.FALSE, Boolean.TRUE);
                }
                boolean addService = (Boolean) actions.first;
                boolean openPicker = (Boolean) actions.second;
                RideContext rideContext = pickupSheetViewHolder.rideContext;
                if (addService) {
                    ServicesScrollHelper scrollHelper = pickupSheetViewHolder.servicesScrollHelper;
                    // Both scroll flags are raised before the add request is sent, so they are
                    // already set when onReceive handles it.
                    scrollHelper.scrollRequested = true;
                    scrollHelper.updateRequested = true;
                    Checks.checkNotNullParameter(serviceId, "serviceId");
                    Checks.checkNotNullParameter(rideContext, "context");
                    pickupSheetViewHolder.onReceive(new ServiceEvent.ServiceAddRequest(rideContext, serviceId));
                }
                // When both flags hold, the add request goes out before the picker event.
                if (openPicker) {
                    Checks.checkNotNullParameter(rideContext, "context");
                    Checks.checkNotNullParameter(serviceId, "serviceId");
                    pickupSheetViewHolder.onReceive(new NavigationEvent2.OpenServicePicker(rideContext, serviceId));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
