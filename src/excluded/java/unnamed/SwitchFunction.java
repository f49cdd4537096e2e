/*
 * Packs many unrelated one-argument callbacks into one function type: kind picks the branch, and
 * payload is the captured object that each branch casts to its own screen, holder or context. Most
 * branches push an event or data into that target and return HT2.C. Others act as selectors over
 * AppState and return a value, or null when the data is missing. Any kind without its own case
 * runs the default branch, which expects a String code. Each kind must be paired with the payload
 * and argument types its branch casts to, because the casts are not checked.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SwitchFunction implements wE0 {

    /**
     * Selects the switch branch in invoke; fixed at construction.
     */
    public final int kind;

    /**
     * Captured target whose type depends on kind; each branch casts it to the type it needs.
     */
    public final Object payload;

    public SwitchFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        // Boxed as the false result of case 15 when no tracking state exists.
        boolean flag = false;
        // Shared null result for selector branches that find no data; case 12 overwrites it with a
        // ServiceTime when one can be built.
        Object nothing = null;
        Object target = this.payload;
        switch (kind) {
            case 0:
                {
                    // The argument carries the order in C and the route status in Z; only the
                    // status's ETA range is used for the title.
                    kJ1 pair = (kJ1) argument;
                    H01.F(pair, "<destruct>");
                    Order order = (Order) pair.C;
                    TimeRange timeRange = ((RouteStatus) pair.Z).eta;
                    ActiveRideSheet sheet = (ActiveRideSheet) target;
                    String title = sheet.routeFormatter.format(sheet.context, order, true, timeRange);
                    sheet.header.setTitleText(title);
                    return HT2.C;
                }
            case 1:
                {
                    TextEditChange change = (TextEditChange) argument;
                    H01.F(change, "it");
                    // Wraps the raw text change into the card-entry event so the screen's reducer
                    // sees it as an expiry-date edit.
                    CardEntryEvent.ExpirationDateInputChanged event = new CardEntryEvent.ExpirationDateInputChanged(change);
                    AddCardScreen screen = (AddCardScreen) target;
                    screen.getClass();
                    screen.onReceive(event);
                    return HT2.C;
                }
            case 2:
                {
                    AppState appState = (AppState) argument;
                    H01.F(appState, "it");
                    FlowState.PickupDetailsState pickup = RideSelectors.getPickupDetailsState(appState, ((RideScreen) target).airportPickupContext);
                    com.ixratia.app.obj.OrderUser user = RideSelectors.getOrderUser(appState);
                    // Returns a pair only when both pickup details and the order user are present,
                    // so subscribers never get a half-filled pair.
                    return pickup != null && user != null ? new kJ1<>(pickup, user) : nothing;
                }
            case 3:
                {
                    K92 result = (K92) argument;
                    Object value = result.C;
                    // A value of type K92.cON marks a failure; any other value is taken to be the
                    // chosen PhotoSource.
                    boolean isFailure = value instanceof K92.cON;
                    ReduxComponent store = (ProfileImageStore) target;
                    if (!isFailure) {
                        PhotoSource photoSource = (PhotoSource) value;
                        H01.F(photoSource, "photoSource");
                        ProfileImageAction.PhotoSourceSelected action = new ProfileImageAction.PhotoSourceSelected(photoSource);
                        store.getClass();
                        store.onReceive(action);
                    }
                    // Checked separately from the success branch; on failure the error is
                    // converted and sent to the store as an error result.
                    Throwable error = K92.C(result.C);
                    if (error != null) {
                        ApiErrorWrapper wrapper = ErrorResults.errorResult(com.ixratia.commons.remote.errors.ThrowableErrorKt.toError(error));
                        store.getClass();
                        store.onReceive(wrapper);
                    }
                    return HT2.C;
                }
            case 4:
                {
                    H01.F((ChatModal.ImageConfirmation) argument, "<unused var>");
                    ViewGroup container = ((ChatModalHolder) target).modalContainer;
                    H01.F(container, "container");
                    NetworkClient client = SerializableTypeRegistry.INSTANCE.getComponent();
                    // The loader key becomes a serializable reference when the registry lists the
                    // type as supported, otherwise a simple reference; cases 4 and 10 build every
                    // reference this way.
                    g61 key = F62.C.Code(ImageLoader.class);
                    BindingRef ref;
                    if (SerializableTypeRegistry.supportedTypes.contains(key)) {
                        h71 type = F62.Code(ImageLoader.class);
                        ref = new BindingRef.Serializable(type);
                    } else {
                        ref = new BindingRef.Simple(key);
                    }
                    ImageLoader loader = (ImageLoader) ((Component) client).request(ref).get();
                    DefaultImageAction empty = DefaultImageAction.INSTANCE;
                    SwitchLambda wrapper = new SwitchLambda(14);
                    DefaultDismissAction unused = DefaultDismissAction.INSTANCE;
                    ChatImageConfirmView view = new ChatImageConfirmModal(container, loader, wrapper, empty, unused);
                    // Deny and confirm buttons get the same default styling, so the two choices
                    // look alike.
                    ViewStyles.applyDefault(view.denyButton, false, true, 5);
                    ViewStyles.applyDefault(view.confirmButton, false, true, 5);
                    return view;
                }
            // Case 5, ChatReducer's channel-list callback, stands inline in ChatReducer (onAllChannels).
            case 6:
                {
                    H01.F((AddressResult.Confirmed) argument, "<unused var>");
                    Object unused = ServicePickerView.Companion;
                    ConfirmationSheet sheet = (ConfirmationSheet) target;
                    ViewGroup container = sheet.modalViewContainer;
                    RideContext rideContext = sheet.rideContext;
                    // The picker opens in the confirmation step for the sheet's ride context,
                    // inside the sheet's modal container.
                    Step.Confirmation confirmation = new Step.Confirmation(rideContext);
                    return new ServicePickerView(container, confirmation);
                }
            case 7:
                {
                    ParentStore parent = (ParentStore) argument;
                    H01.F(parent, "parent");
                    // The third argument is passed as null.
                    return PopupLayoutUtils.createPopupLayout((PhoneNumber) target, parent, null);
                }
            case 8:
                {
                    ViewGroup group = (ViewGroup) argument;
                    H01.F(group, "container");
                    SettingsSource.Host host = (SettingsSource.Host) target;
                    // Both callbacks capture the same host, so either control in the view reports
                    // back to it.
                    SwitchCallback first = new SwitchCallback(7, host);
                    SwitchAction second = new SwitchAction(1, host);
                    return new SettingsSourceView(group, first, second);
                }
            case 9:
                {
                    // The argument carries the recent-site list in C and the delivery state in Z;
                    // the selected place marks the current row.
                    kJ1 pair = (kJ1) argument;
                    H01.F(pair, "<destruct>");
                    List sites = (List) pair.C;
                    Place selected = ((DeliveryState) pair.Z).selectedPlace;
                    RecentSitesScreen screen = (RecentSitesScreen) target;
                    screen.getClass();
                    SiteFilters.INSTANCE.getClass();
                    ArrayList filtered = SiteFilters.filterRecentSites(sites);
                    ArrayList items = new ArrayList();
                    Integer layout = com.ixratia.wheely.R.layout.item_choose_on_map;
                    ItemIdAssigner ids = screen.ids;
                    // The choose-on-map row always comes first, and its id is derived from its
                    // layout resource so it stays the same between submits.
                    long mapId = ids.idFor(layout);
                    PickerContext pickerContext = screen.pickerContext;
                    H01.F(pickerContext, "pickerContext");
                    LocationPickerEvent.OpenPickFromMap openMap = new LocationPickerEvent.OpenPickFromMap(null, pickerContext);
                    items.add(new ChooseOnMapItem(mapId, openMap));
                    int size = DO.O(filtered, 10);
                    ArrayList marks = new ArrayList(size);
                    for (Place.Site place : (ArrayList<Place.Site>) filtered) {
                        W61<Object>[] props = RecentSitesScreen.delegatedProperties;
                        W61<Object> prop = props[0];
                        Holder holder = screen.serviceHolder;
                        String name = ((ClientService) holder.getValue(screen, prop)).titleFor(place);
                        String subtitle = StateSelector.format((ClientService) holder.getValue(screen, props[0]), place);
                        SiteFilters.INSTANCE.getClass();
                        Integer iconRes = SiteFilters.iconFor(place);
                        SelectFromRecent.Site selectAction = new SelectFromRecent.Site(place);
                        // Selection is by equality with the state's selected place; ids come from
                        // the place, so a site keeps its row id across updates.
                        boolean selected2 = place.equals(selected);
                        long id = ids.idFor(place);
                        items.add(new SiteItem(name, subtitle, iconRes, selectAction, selected2, id));
                        marks.add(HT2.C);
                    }
                    // For example two filtered sites give three items: the map entry followed by
                    // both sites in filter order.
                    screen.itemsAdapter.submit(items);
                    return HT2.C;
                }
            case 10:
                {
                    // Registers three bindings in the subcomponent scope: the phone-code screen
                    // provider, the parent store and a provided dependency.
                    SubcomponentScope scope = (SubcomponentScope) argument;
                    H01.F(scope, "$this$createSubcomponent");
                    FactoryKind bindingKind = FactoryKind.INSTANCE;
                    I62 factory = F62.C;
                    g61 key = factory.Code(PhoneCodes.ShowPhoneCodes.class);
                    SerializableTypeRegistry.INSTANCE.getClass();
                    BindingRef ref;
                    if (SerializableTypeRegistry.supportedTypes.contains(key)) {
                        h71 type = F62.Code(PhoneCodes.ShowPhoneCodes.class);
                        ref = new BindingRef.Serializable(type);
                    } else {
                        ref = new BindingRef.Simple(key);
                    }
                    H01.F(bindingKind, "bindingKind");
                    SerializableTypeRegistry.INSTANCE.getClass();
                    BindingCustomizer customizer = SerializableTypeRegistry.customizer;
                    // If a global customizer is installed, it sees each reference before that
                    // reference is registered.
                    if (customizer != null) {
                        customizer.invoke(ref);
                    }
                    ModuleLambda first = new ModuleLambda(1);
                    ProviderLambda lambda = new ProviderLambda(3, first);
                    NoQualifier none = NoQualifier.INSTANCE;
                    Marker marker = scope.marker;
                    LinkedHashMap map = scope.bindings;
                    MultiTypeHandler.register(marker, none, lambda, map, ref);
                    g61 parentKey = factory.Code(ParentStore.class);
                    BindingRef parentRef;
                    if (SerializableTypeRegistry.supportedTypes.contains(parentKey)) {
                        h71 type = F62.Code(ParentStore.class);
                        parentRef = new BindingRef.Serializable(type);
                    } else {
                        parentRef = new BindingRef.Simple(parentKey);
                    }
                    SerializableTypeRegistry.INSTANCE.getClass();
                    BindingCustomizer parentCustomizer = SerializableTypeRegistry.customizer;
                    if (parentCustomizer != null) {
                        parentCustomizer.invoke(parentRef);
                    }
                    // The parent-store binding is built from this controller's store through an
                    // asParent reference, so child components dispatch into the ride-details
                    // store.
                    ReduxStore<RideDetails, ListenerEvent> store = ((RideDetailsController) target).getStore();
                    RideDetailsController$AsParentReference asParent = new RideDetailsController$AsParentReference(0, store, ParentStoreKt.class, "asParent",
                            "asParent(Lcom/ixratia/core/redux/Store;)Lcom/ixratia/core/redux/ParentStore;", 1);
                    ProviderLambda parentLambda = new ProviderLambda(3, asParent);
                    MultiTypeHandler.register(scope.marker, none, parentLambda, map, parentRef);
                    int unusedIndex = BindingIndex.VALUE;
                    g61 lastKey = factory.Code(ProvidedDependency.class);
                    BindingRef lastRef;
                    if (SerializableTypeRegistry.supportedTypes.contains(lastKey)) {
                        h71 type = F62.Code(ProvidedDependency.class);
                        lastRef = new BindingRef.Serializable(type);
                    } else {
                        lastRef = new BindingRef.Simple(lastKey);
                    }
                    BindingCustomizer lastCustomizer = SerializableTypeRegistry.customizer;
                    if (lastCustomizer != null) {
                        lastCustomizer.invoke(lastRef);
                    }
                    DependencyFactory dependencyFactory = new DependencyFactory();
                    FactoryLambda factoryLambda = new FactoryLambda(3, dependencyFactory);
                    // Unlike the two bindings above, this entry goes directly into the bindings
                    // map rather than through MultiTypeHandler.register.
                    map.put(lastRef, new BindingEntry<>(null, none, factoryLambda));
                    return HT2.C;
                }
            case 11:
                {
                    AppState appState = (AppState) argument;
                    H01.F(appState, "it");
                    return RideContextKt.getRideInfo(appState, ((RideInfoHolder) target).rideContext);
                }
            case 12:
                {
                    AppState appState = (AppState) argument;
                    H01.F(appState, "appState");
                    ServiceTimeSource.ForRide pair = (ServiceTimeSource.ForRide) target;
                    // The delivery's city id selects the matching city from the ride group; when
                    // delivery is null the id compared against is null.
                    ServiceInfo delivery = RideContextKt.getRideDetails(appState, pair.rideContext);
                    String cityId = delivery != null ? delivery.cityId : null;
                    CityList details = RideContextKt.getRideGroup(appState, pair.rideContext);
                    List<com.ixratia.app.obj.City> list;
                    com.ixratia.app.obj.City match;
                    if (details != null && (list = details.cities) != null) {
                        Iterator iterator = ((Iterable) list).iterator();
                        Object found;
                        // Linear search: found holds the last city checked, and it is reset to
                        // null when the list runs out without a match.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!H01.C(((com.ixratia.app.obj.City) found).getId(), cityId));
                        match = (com.ixratia.app.obj.City) found;
                    } else {
                        match = null;
                    }
                    // The matched city's own data wins; without a match the delivery's city info
                    // with its offset and time range is used, and with neither the result is null.
                    if (match != null) {
                        String timezone = match.getTimezone();
                        com.ixratia.app.obj.ServiceAvailability availability = match.getService_availability();
                        int utcOffset = match.getUtc_offset();
                        TimeRange timeRange = CityExtensions.getTimeRange(match);
                        String cityName = match.getCity_name();
                        nothing = new ServiceTime(cityName, timezone, availability, utcOffset, timeRange);
                    } else if (delivery != null) {
                        CityInfo fallback = delivery.city;
                        String timezone = fallback.timezone;
                        String cityName = fallback.cityName;
                        com.ixratia.app.obj.ServiceAvailability availability = fallback.availability;
                        int utcOffset = delivery.utcOffset;
                        TimeRange timeRange = delivery.timeRange;
                        nothing = new ServiceTime(cityName, timezone, availability, utcOffset, timeRange);
                    }
                    return nothing;
                }
            case 13:
                {
                    AppState appState = (AppState) argument;
                    H01.F(appState, "state");
                    PickupTimePickerState state = ((PickupTimePickerViewHolder) target).stateSource.selector.invoke(appState);
                    // Returns only the current selection, or null when the picker has no state.
                    return state != null ? state.selection : nothing;
                }
            case 14:
                {
                    RatingReason reason = (RatingReason) argument;
                    H01.F(reason, "it");
                    RatingActions actions = RatingActions.INSTANCE;
                    RateJourneyBottomSheet sheet = (RateJourneyBottomSheet) target;
                    RateContext rateContext = sheet.rateContext;
                    actions.getClass();
                    H01.F(rateContext, "rateContext");
                    sheet.onReceive(new RatingAction.ReasonUnselected(rateContext, reason));
                    return HT2.C;
                }
            case 15:
                {
                    AppState appState = (AppState) argument;
                    H01.F(appState, "it");
                    OrderState.TrackingState tracking = RideContextKt.getRideStateAsHistory(appState, ((RideTrackingHolder) target).rideContext);
                    // Reports whether the ride's tracking state is active, and false when the ride
                    // has no tracking state.
                    return tracking != null ? tracking.active : flag;
                }
            case 16:
                {
                    AppState appState = (AppState) argument;
                    H01.F(appState, "it");
                    RideContext context = (RideContext) target;
                    H01.F(context, "context");
                    OrderState.TrackingState tracking = RideContextKt.getRideStateAsHistory(appState, context);
                    RideDetailsState details;
                    if (tracking != null) {
                        details = tracking.details;
                    } else {
                        details = null;
                    }
                    // Only pickup-style details are returned; any other details type, or none,
                    // gives null.
                    return details instanceof RideDetailsState.PickupDetails ? (RideDetailsState.PickupDetails) details : nothing;
                }
            case 17:
                {
                    kJ1 pair = (kJ1) argument;
                    H01.F(pair, "<destruct>");
                    // The argument carries the payment-method list in C and the current selection
                    // in Z.
                    List methods = (List) pair.C;
                    SettingsSource.Selected selected = (SettingsSource.Selected) pair.Z;
                    PaymentMethodsSheet sheet = (PaymentMethodsSheet) target;
                    sheet.getClass();
                    String selectedId = selected.id;
                    PaymentItemsBuilder holder = sheet.itemsBuilder;
                    holder.getClass();
                    Context context = sheet.context;
                    H01.F(context, "context");
                    H01.F(methods, "paymentMethods");
                    ArrayList result = new ArrayList();
                    ArrayList rows = new ArrayList();
                    Iterable iterable = (Iterable) methods;
                    int size = DO.O(iterable, 10);
                    ArrayList wrapped = new ArrayList(size);
                    for (com.ixratia.app.obj.PaymentMethod method : (Iterable<com.ixratia.app.obj.PaymentMethod>) iterable) {
                        wrapped.add(PaymentOption.Factory.createFromOrderPaymentMethod(new PaymentResources(context), method));
                    }
                    // Options are sorted before rows are built, and each row id comes from the
                    // option id so rows stay stable across submits.
                    Iterator iterator = ((Iterable) PaymentTextsKt.sortList(wrapped)).iterator();
                    ItemIdAssigner ids;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // Read before the exit check so ids is assigned even when there are no
                        // options, since it is used after the loop.
                        ids = holder.ids;
                        if (!hasNext) {
                            break;
                        }
                        PaymentOption option = (PaymentOption) iterator.next();
                        boolean isSelected = H01.C(option.getId(), selectedId);
                        long id = ids.idFor(option.getId());
                        rows.add(new PaymentMethodDelegate(option, isSelected, id));
                    }
                    HT2 unit = HT2.C;
                    long otherId = ids.idFor(1L);
                    // The Other row is always appended last; for example two methods give three
                    // rows.
                    rows.add(new OtherItem(otherId));
                    result.addAll(rows);
                    StateGuard guard = sheet.guard;
                    guard.submit(result);
                    // The listener is replaced after the new rows are submitted and captures the
                    // selection current at this call.
                    guard.listener = new PaymentSelectionListener(sheet, selected);
                    return HT2.C;
                }
            default:
                {
                    String code = (String) argument;
                    H01.F(code, "code");
                    // The entered code is wrapped as a Changed event and dispatched through
                    // StateBinder to the onboarding view.
                    StateBinderDefaults.Changed change = new StateBinderDefaults.Changed(code);
                    OnboardingCodeView view = (OnboardingCodeView) target;
                    view.getClass();
                    StateBinder.Companion.dispatch(view, change);
                    return HT2.C;
                }
        }
    }
}
