package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.ixratia.app.AppModule.AnalyticsInitializerArgs;
import com.ixratia.app.AppModule.AnalyticsInitializerProvider;
import com.ixratia.app.AppModule.ContextConstructorArgs;
import com.ixratia.app.AppModule.ContextConstructorRef;
import com.ixratia.app.AppModule.ContextFactoryArgs;
import com.ixratia.app.AppModule.ContextSupplierArgs;
import com.ixratia.app.AppModule.StoreLazyArgAdapter;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Function1 dispatching on kind. Kind 0 fills a module with bindings. Kinds 1 to 10 and the
 * default are small selectors and factories over app state, actions and views.
 */
public final class AppModule2 implements Function1 {
    public final int kind;

    public AppModule2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 2 and the default return this null when the needed sub-state is missing, so callers
        // get null rather than false.
        Boolean result = null;
        switch (this.kind) {
            case 0:
                {
                    // Each binding below follows one order: build the key, notify the registry
                    // hook, build the dependency keys, then store the binding.
                    ModuleScope module = (ModuleScope) obj;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    BindingKind bindingKind = BindingKind.INSTANCE;
                    ClassRef classRef = ClassRefs.RESOLVER;
                    ClassKey classKey = classRef.toClassKey(StoreModule.LazyArg.class);
                    DefinitionRegistry.INSTANCE.getClass();
                    BindingRef binding;
                    // A class listed in SUPPORTED_TYPES gets a Bound ref carrying its type
                    // snapshot; any other class gets an Unbound ref keyed by the class alone.
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey)) {
                        ConfigSnapshot type = ClassRefs.ofClass(StoreModule.LazyArg.class);
                        binding = new BindingRef.Bound(type);
                    } else {
                        binding = new BindingRef.Unbound(classKey);
                    }
                    Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                    // The registry hook is optional. When cachedModule is null the key is still
                    // registered, just without notification.
                    ModuleCallback moduleCallback = DefinitionRegistry.cachedModule;
                    if (moduleCallback != null) {
                        moduleCallback.invoke(binding);
                    }
                    // LazyArg has a single dependency, a Lazy over a store typed by AppState and
                    // Action.
                    ProviderArgs providerArgs = new ProviderArgs(0);
                    ClassKey classKey2 = classRef.toClassKey(Lazy2.class);
                    BindingRef binding2;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey2)) {
                        ConfigItem configItem = ConfigItem.INSTANCE;
                        Class<ReduxStore> storeClass = ReduxStore.class;
                        // The Bound form records the full generic type Lazy<ReduxStore<AppState,
                        // Action>>; the Unbound form keys only by Lazy.
                        ConfigSnapshot type = ClassRefs.ofGeneric(Lazy2.class,
                                ConfigItem.Wrapper.wrap(ClassRefs.ofParameterized(storeClass,
                                        ConfigItem.Wrapper.wrap(ClassRefs.ofClass(AppState.class)),
                                        ConfigItem.Wrapper.wrap(ClassRefs.ofClass(Action.class)))));
                        binding2 = new BindingRef.Bound(type);
                    } else {
                        binding2 = new BindingRef.Unbound(classKey2);
                    }
                    List events2 = LocaleLists.listOf(binding2);
                    StoreLazyArgAdapter factory = new StoreLazyArgAdapter(providerArgs);
                    ScopeMarker marker = module.marker;
                    LinkedHashMap bindings = module.bindings;
                    // bindings is a LinkedHashMap, so registration order is kept and a second put
                    // under the same key replaces the earlier binding.
                    bindings.put(binding, new Binding<>(marker, events2, factory));
                    ClassKey classKey3 = classRef.toClassKey(StateHolder.class);
                    BindingRef binding3;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey3)) {
                        ConfigSnapshot type = ClassRefs.ofClass(StateHolder.class);
                        binding3 = new BindingRef.Bound(type);
                    } else {
                        binding3 = new BindingRef.Unbound(classKey3);
                    }
                    DefinitionRegistry.INSTANCE.getClass();
                    ModuleCallback moduleCallback2 = DefinitionRegistry.cachedModule;
                    if (moduleCallback2 != null) {
                        moduleCallback2.invoke(binding3);
                    }
                    // StateHolder has no dependencies and is registered through BindingHelper with
                    // module.marker, like LazyArg.
                    Creator creator = new Creator(1);
                    Provider provider = new Provider(3, creator);
                    EmptyResult events3 = EmptyResult.INSTANCE;
                    BindingHelper.register(module.marker, events3, provider, bindings, binding3);
                    // OrderRepository is checked against ScopedKind, then registered with a null
                    // marker and no dependencies.
                    ScopedKind scopedKind = ScopedKind.INSTANCE;
                    ClassKey classKey4 = classRef.toClassKey(OrderRepository.class);
                    BindingRef binding4;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey4)) {
                        ConfigSnapshot type = ClassRefs.ofClass(OrderRepository.class);
                        binding4 = new BindingRef.Bound(type);
                    } else {
                        binding4 = new BindingRef.Unbound(classKey4);
                    }
                    Intrinsics.checkNotNullParameter(scopedKind, "bindingKind");
                    DefinitionRegistry.INSTANCE.getClass();
                    ModuleCallback moduleCallback3 = DefinitionRegistry.cachedModule;
                    if (moduleCallback3 != null) {
                        moduleCallback3.invoke(binding4);
                    }
                    Initializer initializer = new Initializer(1);
                    BindingHelper.register(null, events3, new Provider(3, initializer), bindings, binding4);
                    ClassKey classKey5 = classRef.toClassKey(TokenFetcher.class);
                    BindingRef binding5;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey5)) {
                        ConfigSnapshot type = ClassRefs.ofClass(TokenFetcher.class);
                        binding5 = new BindingRef.Bound(type);
                    } else {
                        binding5 = new BindingRef.Unbound(classKey5);
                    }
                    ModuleCallback moduleCallback4 = DefinitionRegistry.cachedModule;
                    if (moduleCallback4 != null) {
                        moduleCallback4.invoke(binding5);
                    }
                    // TokenFetcher depends on Context only and is stored with a null marker.
                    ContextConstructorRef contextConstructorRef = ContextConstructorRef.INSTANCE;
                    ClassKey classKey6 = classRef.toClassKey(Context.class);
                    BindingRef binding6;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey6)) {
                        ConfigSnapshot type = ClassRefs.ofClass(Context.class);
                        binding6 = new BindingRef.Bound(type);
                    } else {
                        binding6 = new BindingRef.Unbound(classKey6);
                    }
                    List events4 = LocaleLists.listOf(binding6);
                    ContextConstructorArgs contextConstructorArgs = new ContextConstructorArgs(contextConstructorRef);
                    bindings.put(binding5, new Binding<>(null, events4, contextConstructorArgs));
                    ClassKey classKey7 = classRef.toClassKey(ConfigStore.class);
                    BindingRef binding7;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey7)) {
                        ConfigSnapshot type = ClassRefs.ofClass(ConfigStore.class);
                        binding7 = new BindingRef.Bound(type);
                    } else {
                        binding7 = new BindingRef.Unbound(classKey7);
                    }
                    ModuleCallback moduleCallback5 = DefinitionRegistry.cachedModule;
                    if (moduleCallback5 != null) {
                        moduleCallback5.invoke(binding7);
                    }
                    // ConfigStore likewise depends on a single Context and carries a null marker.
                    ResultMapper3 contextFactory = new ResultMapper3(1);
                    ClassKey classKey8 = classRef.toClassKey(Context.class);
                    BindingRef binding8;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey8)) {
                        ConfigSnapshot type = ClassRefs.ofClass(Context.class);
                        binding8 = new BindingRef.Bound(type);
                    } else {
                        binding8 = new BindingRef.Unbound(classKey8);
                    }
                    List events5 = LocaleLists.listOf(binding8);
                    ContextFactoryArgs contextFactoryArgs = new ContextFactoryArgs(contextFactory);
                    bindings.put(binding7, new Binding<>(null, events5, contextFactoryArgs));
                    ClassKey classKey9 = classRef.toClassKey(FeatureToggleRepository.class);
                    BindingRef binding9;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey9)) {
                        ConfigSnapshot type = ClassRefs.ofClass(FeatureToggleRepository.class);
                        binding9 = new BindingRef.Bound(type);
                    } else {
                        binding9 = new BindingRef.Unbound(classKey9);
                    }
                    ModuleCallback moduleCallback6 = DefinitionRegistry.cachedModule;
                    if (moduleCallback6 != null) {
                        moduleCallback6.invoke(binding9);
                    }
                    // FeatureToggleRepository also depends on Context but keeps module.marker,
                    // unlike TokenFetcher and ConfigStore.
                    FunctionSwitch functionSwitch = new FunctionSwitch(1);
                    ClassKey classKey10 = classRef.toClassKey(Context.class);
                    BindingRef binding10;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey10)) {
                        ConfigSnapshot type = ClassRefs.ofClass(Context.class);
                        binding10 = new BindingRef.Bound(type);
                    } else {
                        binding10 = new BindingRef.Unbound(classKey10);
                    }
                    List events6 = LocaleLists.listOf(binding10);
                    ContextSupplierArgs contextSupplierArgs = new ContextSupplierArgs(functionSwitch);
                    ScopeMarker marker2 = module.marker;
                    bindings.put(binding9, new Binding<>(marker2, events6, contextSupplierArgs));
                    ClassKey classKey11 = classRef.toClassKey(EventTracker.class);
                    BindingRef binding11;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey11)) {
                        ConfigSnapshot type = ClassRefs.ofClass(EventTracker.class);
                        binding11 = new BindingRef.Bound(type);
                    } else {
                        binding11 = new BindingRef.Unbound(classKey11);
                    }
                    // EventTracker's hook fires before its four dependency keys are built.
                    ModuleCallback moduleCallback7 = DefinitionRegistry.cachedModule;
                    if (moduleCallback7 != null) {
                        moduleCallback7.invoke(binding11);
                    }
                    AnalyticsInitializerProvider analyticsInitializerProvider = AnalyticsInitializerProvider.INSTANCE;
                    ClassKey classKey12 = classRef.toClassKey(Application.class);
                    BindingRef binding12;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey12)) {
                        ConfigSnapshot type = ClassRefs.ofClass(Application.class);
                        binding12 = new BindingRef.Bound(type);
                    } else {
                        binding12 = new BindingRef.Unbound(classKey12);
                    }
                    ClassKey classKey13 = classRef.toClassKey(ApiService2.class);
                    BindingRef binding13;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey13)) {
                        ConfigSnapshot type = ClassRefs.ofClass(ApiService2.class);
                        binding13 = new BindingRef.Bound(type);
                    } else {
                        binding13 = new BindingRef.Unbound(classKey13);
                    }
                    ClassKey classKey14 = classRef.toClassKey(PassengerV1Api.class);
                    BindingRef binding14;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey14)) {
                        ConfigSnapshot type = ClassRefs.ofClass(PassengerV1Api.class);
                        binding14 = new BindingRef.Bound(type);
                    } else {
                        binding14 = new BindingRef.Unbound(classKey14);
                    }
                    ClassKey classKey15 = classRef.toClassKey(HostConfigProvider.class);
                    BindingRef binding15;
                    if (DefinitionRegistry.SUPPORTED_TYPES.contains(classKey15)) {
                        ConfigSnapshot type = ClassRefs.ofClass(HostConfigProvider.class);
                        binding15 = new BindingRef.Bound(type);
                    } else {
                        binding15 = new BindingRef.Unbound(classKey15);
                    }
                    // Dependencies are listed in this order: Application, ApiService2,
                    // PassengerV1Api, HostConfigProvider.
                    List events7 = ListUtils.listOf(new BindingRef[]{binding12, binding13, binding14, binding15});
                    AnalyticsInitializerArgs analyticsInitializerArgs = new AnalyticsInitializerArgs(analyticsInitializerProvider);
                    bindings.put(binding11, new Binding<>(null, events7, analyticsInitializerArgs));
                    // The module is changed in place; Unit is returned only to satisfy Function1.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "it");
                    // Case 1 projects the order card state from the app state.
                    return Mapper2.getOrderCardState(applicationState);
                }
            case 2:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "it");
                    Status3.ContactInfo localSubState = Mapper2.getLocalSubState(applicationState);
                    if (localSubState != null) {
                        OrderContext rideContext = localSubState.rideContext;
                        if (rideContext != null) {
                            // True or false only when a local sub-state with a ride context
                            // exists; the result tells whether that order is found.
                            result = OrderLookup.findOrder(applicationState, rideContext) != null;
                        }
                    }
                    return result;
                }
            case 3:
                {
                    ReduxStore store = (ReduxStore) obj;
                    Intrinsics.checkNotNullParameter(store, "store");
                    // Case 3 wraps the store in a callback and returns a card-verification factory
                    // built on it.
                    StoreCallback callback = new StoreCallback(3, store);
                    return new VerifyCardFactory(callback);
                }
            case 4:
                {
                    OrderContext it = (OrderContext) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Case 4 turns a ride context into an event that clears the passenger for that
                    // order.
                    return new BookingEvent.ClearPassenger(it);
                }
            case 5:
                {
                    FlightSearchState it = (FlightSearchState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.buttonState;
                }
            case 6:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "applicationState");
                    // Case 6 returns the current location value, or null when getOrNull yields
                    // none.
                    return LocationValues.getOrNull(applicationState.location);
                }
            case 7:
                {
                    Action receiver = (Action) obj;
                    Intrinsics.checkNotNullParameter(receiver, "<this>");
                    // Case 7 runs the action handler for its side effects and returns Unit.
                    ActionHandlers.handle(receiver);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    PreferencesState it = (PreferencesState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Case 8 is an identity selector over PreferencesState.
                    return it;
                }
            case 9:
                {
                    ViewGroup it = (ViewGroup) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Case 9 builds a payment method sheet inside the given parent view group.
                    return new SelectPaymentMethodSheet(it);
                }
            case 10:
                {
                    Sequence it = (Sequence) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Case 10 adapts a Sequence to its iterator.
                    return it.iterator();
                }
            default:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "it");
                    OnboardingState2.VerificationState verificationState = Mapper2.getVerificationState(applicationState);
                    // Default: null when there is no verification state, otherwise the boxed
                    // verificationInProcess flag.
                    return verificationState != null ? Boolean.valueOf(verificationState.verificationInProcess) : result;
                }
        }
    }
}
