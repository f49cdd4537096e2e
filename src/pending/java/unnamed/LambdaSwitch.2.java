package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.ServicePickerState;
import com.ixratia.app.design.ActionItem;
import com.ixratia.app.design.ChauffeurInfoItem;
import com.ixratia.app.design.HeaderView;
import com.ixratia.app.design.IconCell;
import com.ixratia.app.design.MeetingPlateSmall;
import com.ixratia.app.design.PAAButton;
import com.ixratia.app.design.Plate;
import com.ixratia.app.obj.Credit;
import com.ixratia.app.obj.JourneyUtilsKt;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.app.obj.PickupDetails;
import com.ixratia.app.obj.Service;
import com.ixratia.app.obj.User2;
import com.ixratia.coreandroid.viewstackcontroller.ViewStack;
import com.ixratia.uilib.components.Cell;
import com.ixratia.wheely.R;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.functions.Function1;

// Cases moved out of LambdaSwitch: each names what no file in the build holds. They wait here, unchanged, with the
// locals they share, and go back into LambdaSwitch when found: case 2 CatalogMiddleware, Catalog.Entry, CatalogEntryItem,
// CatalogAction.EntriesLoaded, Logger3.Tree/tree; case 7 PassengerPickerView.rideContextProvider (an inline copy stands in
// PassengerPickerView); case 8 GooglePaySheet.State, PaymentSheetView, PaymentBanner, PaymentItemsMapper, StableIds,
// DebtItem, MethodsHeaderItem, AddMethodItem, PaymentOption, PaymentTextsKt.sortOptions, UiHelpers.formatDebt,
// PAAButton.Style, a ClickListenerSwitch of the payment sheet (kind 5); case 9 RideNavigation.Router, ProviderLambda,
// FactoryWrapper, Scope, BindingRegistry, ParentStoreHolder, RideComponent, StoreRegistry, RideFlowConfig,
// RideFlowConfigProvider, ConstantFactory; case 10 FlightTrackingViewModel, RideContextKt.routeOf/mapStateOf,
// OrderStateKt.sessionOf, RideStates.MapState, PickupState, a concrete FlightTrackingState(settings, route, profile,
// flag); case 11 PickupTimePickerView, PickupTimeOption; the default AvailabilityMiddleware, AvailabilityAction.Loaded.
// (Back in: 0, the active ride sheet's binding; 1, 3, 4, 5, 6, 12, 13.)
public final class LambdaSwitch implements Function1 {
    // the rest of LambdaSwitch: only these cases
    @Override
    public final Object invoke(Object value) {
        String empty = "";
        EmptyList emptyList = EmptyList.INSTANCE;
        List list = emptyList;
        Boolean flag = null;
        ViewTransitionFactory transition = null;
        Object result = null;
        boolean booleanValue = false;
        Object receiver = payload;
        switch (kind) {
            case 2:
                {
                    Result result2 = (Result) value;
                    Object outcome = result2.getValue();
                    // On success, each entry is mapped with its title. Then EntriesLoaded is
                    // dispatched, and only after that is each entry prefetched. An empty list
                    // still dispatches an empty EntriesLoaded.
                    if (!(outcome instanceof Result.Failure)) {
                        Iterable iterable = (Iterable) (List) outcome;
                        // A capacity of 10 is used when the iterable's size is not known.
                        int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList items = new ArrayList<>(capacity);
                        Iterator iterator = iterable.iterator();
                        CatalogMiddleware middleware;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // The middleware is assigned inside the loop so it is set even when
                            // the list is empty.
                            middleware = (CatalogMiddleware) receiver;
                            if (!hasNext) {
                                break;
                            }
                            Catalog.Entry entry = (Catalog.Entry) iterator.next();
                            middleware.getClass();
                            String title = CatalogMiddleware.titleOf(entry);
                            items.add(new CatalogEntryItem(entry, title));
                        }
                        CatalogAction.EntriesLoaded loaded = new CatalogAction.EntriesLoaded(items);
                        middleware.getClass();
                        middleware.dispatch(loaded);
                        for (Catalog.Entry entry : (Iterable<Catalog.Entry>) iterable) {
                            middleware.prefetch(entry);
                        }
                    }
                    Logger3.Tree tree = Logger3.tree;
                    // Failures are only logged; no action is dispatched for them.
                    Throwable error = Result.Companion.exceptionOrNull(result2.getValue());
                    if (error != null) {
                        tree.error(error);
                    }
                    return Unit.INSTANCE;
                }
            // Case 7 has an inline copy in PassengerPickerView (its input binding's update; rideContextProvider: the picker's
            // ride context).
            case 7:
                {
                    String query = (String) value;
                    Intrinsics.checkNotNullParameter(query, "it");
                    // The ride context is read from the provider on every query, so each
                    // QueryChanged carries the current context.
                    RideContext rideContext = ((PassengerPickerView) receiver).rideContextProvider.get();
                    Intrinsics.checkNotNullParameter(rideContext, "context");
                    return new PassengerPickerAction.QueryChanged(rideContext, query);
                }
            case 8:
                {
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    GooglePaySheet.State sheetState = (GooglePaySheet.State) pair.getFirst();
                    PaymentHolder paymentHolder = (PaymentHolder) pair.getSecond();
                    PaymentSheetView sheetView = (PaymentSheetView) receiver;
                    sheetView.getClass();
                    PaymentBanner banner;
                    if (sheetState != null) {
                        banner = sheetState.banner;
                    } else {
                        banner = null;
                    }
                    // Only a Warning banner reaches the banner controller; any other banner, or no
                    // state, binds null.
                    PaymentBanner.Warning warning = banner instanceof PaymentBanner.Warning ? (PaymentBanner.Warning) banner : null;
                    sheetView.bannerController.bind(warning);
                    PaymentItemsMapper itemsMapper = sheetView.itemsMapper;
                    itemsMapper.getClass();
                    Intrinsics.checkNotNullParameter(paymentHolder, "state");
                    User2 user = paymentHolder.getUser();
                    List<Credit> credits = user.getCredits();
                    // A null credits list is treated as empty. With no debt the pay button title
                    // is null.
                    String debt = UiHelpers.formatDebt(credits == null ? list : credits);
                    String buttonTitle;
                    if (debt != null) {
                        Object[] formatArgs = {debt};
                        buttonTitle = itemsMapper.context.getString(R.string.pay_debt_pay_outstanding_balance, formatArgs);
                    } else {
                        buttonTitle = null;
                    }
                    PAAButton payButton = sheetView.payButton;
                    payButton.setTitle(buttonTitle);
                    PAAButton.Style style = sheetState != null ? sheetState.buttonStyle : null;
                    boolean canAddMethod = sheetState != null && sheetState.canAddMethod;
                    String selectedMethodId = sheetState != null ? sheetState.selectedMethodId : null;
                    // A style supplied by the sheet state wins; the derivation below runs only
                    // when it is null.
                    if (style == null) {
                        List<PaymentMethod> paymentMethods;
                        PaymentMethod selectedMethod;
                        // This is a linear search for the first method whose id equals
                        // selectedMethodId; null when none matches or the list is null.
                        if (selectedMethodId != null && (paymentMethods = user.getPayment_methods()) != null) {
                            Iterator iterator = ((Iterable) paymentMethods).iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Intrinsics.areEqual(((PaymentMethod) candidate).getId(), selectedMethodId));
                            selectedMethod = (PaymentMethod) candidate;
                        } else {
                            selectedMethod = null;
                        }
                        // A selected invoice method always disables the button. An id that matches
                        // no method counts as not an invoice.
                        if (selectedMethod == null || !selectedMethod.isInvoice()) {
                            List<PaymentMethod> allMethods = user.getPayment_methods();
                            // Without an explicit style, the button is NORMAL only when a method
                            // id is selected and the methods list is null, non-empty or
                            // canAddMethod is set. For example, a selected id with an empty list
                            // and canAddMethod false gives DISABLED_NORMAL.
                            if ((allMethods == null || !allMethods.isEmpty() || canAddMethod) && selectedMethodId != null) {
                                style = PAAButton.Style.NORMAL;
                            } else {
                                style = PAAButton.Style.DISABLED_NORMAL;
                            }
                        } else {
                            style = PAAButton.Style.DISABLED_NORMAL;
                        }
                    }
                    payButton.setButtonStyle(style);
                    payButton.setOnClickListener(new ClickListenerSwitch(sheetView, 5, sheetState));
                    ArrayList items = new ArrayList<>();
                    List<Credit> headerCredits = user.getCredits();
                    // The debt item is always added. With no debt its text stays the empty string
                    // and its id is taken for that string.
                    String debtText = UiHelpers.formatDebt(headerCredits == null ? list : headerCredits);
                    if (debtText != null) {
                        empty = debtText;
                    }
                    StableIds ids = itemsMapper.ids;
                    long debtId = ids.idOf(empty);
                    items.add(new DebtItem(empty, debtId));
                    List<PaymentMethod> methods = user.getPayment_methods();
                    if (methods != null) {
                        list = methods;
                    }
                    // The New option is appended before sorting, so its position comes from
                    // sortOptions, not from the order of insertion.
                    ArrayList options = canAddMethod
                            ? new ArrayList<>(CollectionsKt.plus(itemsMapper.toOptions(list), new PaymentOption.New(null, 3)))
                            : itemsMapper.toOptions(list);
                    // The final list order is: debt item, methods header, sorted options,
                    // add-method item. The header and add-method ids come from the fixed keys 0L
                    // and 1L, options are keyed by their own id, and the debt item by its text.
                    ArrayList methodItems = new ArrayList<>();
                    methodItems.add(new MethodsHeaderItem(ids.idOf(Long.valueOf(0L))));
                    for (PaymentOption option : (List<PaymentOption>) PaymentTextsKt.sortOptions(options)) {
                        boolean selected = Intrinsics.areEqual(option.getId(), selectedMethodId);
                        long optionId = ids.idOf(option.getId());
                        methodItems.add(new PaymentMethodItem(option, selected, optionId));
                    }
                    methodItems.add(new AddMethodItem(ids.idOf(Long.valueOf(1L))));
                    items.addAll(methodItems);
                    sheetView.adapter.submitList(items);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Registers three bindings in order: Router, ParentStoreHolder and
                    // RideFlowConfig. Each key is Typed when its class is in typedClasses and
                    // Plain otherwise, and the key listener is told about each key before the
                    // binding is added.
                    Module handlerRegistry = (Module) value;
                    Intrinsics.checkNotNullParameter(handlerRegistry, "$this$createSubcomponent");
                    SingleKind bindingKind = SingleKind.INSTANCE;
                    KClass routerClass = Reflection.getOrCreateKotlinClass(RideNavigation.Router.class);
                    Key routerKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(routerClass)) {
                        KType routerType = Reflection.typeOf(RideNavigation.Router.class);
                        routerKey = new DependencyKey.ByType(routerType);
                    } else {
                        routerKey = new DependencyKey.ByClass(routerClass);
                    }
                    Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                    Function1 routerListener = SerializableTypeRegistry.cachedModule;
                    if (routerListener != null) {
                        routerListener.invoke(routerKey);
                    }
                    ProviderLambda routerProvider = new ProviderLambda(2);
                    FactoryWrapper routerFactory = new FactoryWrapper(3, routerProvider);
                    Scope scope = handlerRegistry.scope;
                    LinkedHashMap bindings = handlerRegistry.definitions;
                    // Router and ParentStoreHolder go through BindingRegistry.register with no
                    // qualifiers.
                    BindingRegistry.register(scope, emptyList, routerFactory, bindings, routerKey);
                    KClass parentClass = Reflection.getOrCreateKotlinClass(ParentStoreHolder.class);
                    Key parentKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(parentClass)) {
                        KType parentType = Reflection.typeOf(ParentStoreHolder.class);
                        parentKey = new DependencyKey.ByType(parentType);
                    } else {
                        parentKey = new DependencyKey.ByClass(parentClass);
                    }
                    Function1 parentListener = SerializableTypeRegistry.cachedModule;
                    if (parentListener != null) {
                        parentListener.invoke(parentKey);
                    }
                    ((RideComponent) receiver).getClass();
                    ReduxStore<AppState, Action2> store = StoreRegistry.INSTANCE.getStore();
                    // The parent store binding wraps the global store from StoreRegistry through
                    // asParent.
                    RideComponent.AsParentReference asParent = new RideComponent.AsParentReference(0, store, ParentStores.class, "asParent",
                            "asParent(Lcom/ixratia/core/redux/Store;)Lcom/ixratia/core/redux/ParentStore;", 1);
                    FactoryWrapper parentFactory = new FactoryWrapper(3, asParent);
                    BindingRegistry.register(handlerRegistry.scope, emptyList, parentFactory, bindings, parentKey);
                    KClass configClass = Reflection.getOrCreateKotlinClass(RideFlowConfig.class);
                    Key configKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(configClass)) {
                        KType configType = Reflection.typeOf(RideFlowConfig.class);
                        configKey = new DependencyKey.ByType(configType);
                    } else {
                        configKey = new DependencyKey.ByClass(configClass);
                    }
                    Function1 configListener = SerializableTypeRegistry.cachedModule;
                    if (configListener != null) {
                        configListener.invoke(configKey);
                    }
                    RideFlowConfigProvider configProvider = RideFlowConfigProvider.INSTANCE;
                    ConstantFactory configFactory = new ConstantFactory(3, configProvider);
                    // The config binding goes straight into the map, bypassing register; list is
                    // still the empty list at this point.
                    bindings.put(configKey, new Definition(null, list, configFactory));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    AppState state = (AppState) value;
                    Intrinsics.checkNotNullParameter(state, "it");
                    RideContext rideContext = ((FlightTrackingViewModel) receiver).rideContext;
                    Route route = RideContextKt.routeOf(state, rideContext);
                    SessionState.LoggedIn session = OrderStateKt.sessionOf(state);
                    Profile profile;
                    if (session != null) {
                        profile = session.profile;
                    } else {
                        profile = null;
                    }
                    RideStates.MapState mapState = RideContextKt.mapStateOf(state, rideContext);
                    // A tracking state is produced only when route, profile and map state are all
                    // present; otherwise null is returned.
                    if (route != null && profile != null && mapState != null) {
                        PickupState pickupState = mapState.pickupState;
                        if (pickupState != null) {
                            Flight flight = pickupState.flight;
                            if (flight != null) {
                                TravelItem travelItem = pickupState.travelItem;
                                // The flag is true only when the pickup's travel item is a flight
                                // number equal to the flight's full number; any other case gives
                                // false.
                                if (travelItem != null && travelItem instanceof TravelItem.Flight
                                        && Intrinsics.areEqual(flight.getFullFlightNumber(), ((TravelItem.Flight) travelItem).getFlightNumber())) {
                                    flag = Boolean.TRUE;
                                    result = flag;
                                }
                            }
                            if (result != null) {
                                booleanValue = flag;
                            }
                        }
                        Settings settings = state.settings;
                        result = new FlightTrackingState(settings, route, profile, booleanValue);
                    }
                    return result;
                }
            case 11:
                {
                    PickupTimePickerState pickerState = (PickupTimePickerState) value;
                    Intrinsics.checkNotNullParameter(pickerState, "it");
                    PickupTimePickerView pickerView = (PickupTimePickerView) receiver;
                    pickerView.getClass();
                    PickupTimeOption option = pickerState.option;
                    // A non-custom or null option clears the custom view, since result is still
                    // null here.
                    Object customOption = option instanceof PickupTimeOption.Custom ? (PickupTimeOption.Custom) option : result;
                    ((ViewStack) pickerView.customOption).update(customOption);
                    // The time input is hidden when there is no option but is not shown again here
                    // when one appears.
                    if (option == null) {
                        ViewHelpers.hide(pickerView.timeInput);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Result result2 = (Result) value;
                    Object outcome = result2.getValue();
                    boolean failed = outcome instanceof Result.Failure;
                    BaseMiddleware middleware = (AvailabilityMiddleware) receiver;
                    // A failure dispatches Loaded(null) rather than an empty list, so an empty
                    // success can be told apart from a failed load.
                    if (!failed) {
                        List availabilityInfoList = (List) outcome;
                        AvailabilityAction.Loaded loaded = new AvailabilityAction.Loaded(availabilityInfoList);
                        middleware.getClass();
                        middleware.dispatch(loaded);
                    }
                    if (Result.Companion.exceptionOrNull(result2.getValue()) != null) {
                        AvailabilityAction.Loaded loaded = new AvailabilityAction.Loaded(null);
                        middleware.getClass();
                        middleware.dispatch(loaded);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
