/*
 * One Function1 whose kind, fixed at construction, picks among unrelated bodies: kind 0 fills a
 * dependency module with definitions, and the other kinds are small selectors over app state,
 * flight search state, preferences, a store, a view group, a sequence or an action. Kind 0 builds
 * every key by the same rule, calls the cachedModule hook with each key a definition is stored
 * under when that hook is set, and records a scope marker, a dependency key list and a factory per
 * definition. All of it goes into the module's definitions map or through ModuleHelpers.register.
 */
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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlin.sequences.Sequence;

public final class AppModule2 implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 and 5 to 10, for example 4, 11 or
     * -1, runs the default branch, which casts its argument to AppState.
     */
    public final int kind;

    public AppModule2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless case 2 finds a ride context, so case 2 and the default branch return
        // null rather than false when their state is missing.
        Boolean result = null;
        switch (this.kind) {
            case 0:
                {
                    Module module = (Module) obj;
                    // Throws when the module is null, before any key is built or hook called.
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    SingleKind bindingKind = SingleKind.INSTANCE;
                    KClass classKey = Reflection.getOrCreateKotlinClass(StoreModule.LazyArg.class);
                    Key binding;
                    // A class listed in SUPPORTED_TYPES gets a key carrying its full type;
                    // any other class gets a key by the class alone.
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey)) {
                        binding = new DependencyKey.ByType(Reflection.typeOf(StoreModule.LazyArg.class));
                    } else {
                        binding = new DependencyKey.ByClass(classKey);
                    }
                    Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                    // The static hook is read into a local for each registration, so the null
                    // check and the invoke use the same value even if the field changes in
                    // between.
                    Function1 moduleCallback = SerializableTypeRegistry.cachedModule;
                    if (moduleCallback != null) {
                        moduleCallback.invoke(binding);
                    }
                    // LazyArg's factory wraps ProviderArgs, and its one dependency is the Lazy
                    // store key built next.
                    ProviderArgs providerArgs = new ProviderArgs(0);
                    KClass classKey2 = Reflection.getOrCreateKotlinClass(kotlin.Lazy.class);
                    Key binding2;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey2)) {
                        // The typed form records the full generic type Lazy<ReduxStore<AppState,
                        // Action>>; the class form keys only by Lazy.
                        binding2 = new DependencyKey.ByType(Reflection.typeOf(kotlin.Lazy.class,
                                KTypeProjection.Companion.invariant(Reflection.typeOf(ReduxStore.class,
                                        KTypeProjection.Companion.invariant(Reflection.typeOf(AppState.class)),
                                        KTypeProjection.Companion.invariant(Reflection.typeOf(Action.class))))));
                    } else {
                        binding2 = new DependencyKey.ByClass(classKey2);
                    }
                    // The hook sees only the keys definitions are stored under; dependency keys
                    // such as this one, the three Context keys and SdkInitializer's four are never
                    // passed to it.
                    List events2 = CollectionsKt.listOf(binding2);
                    StoreLazyArgAdapter factory = new StoreLazyArgAdapter(providerArgs);
                    Object marker = module.scope;
                    // The same map receives direct puts and is also handed to every
                    // ModuleHelpers.register call, so it is the single target of all seven
                    // registrations.
                    LinkedHashMap bindings = module.definitions;
                    // LinkedHashMap.put replaces the value held under an equal key, so registering
                    // an equal key twice keeps only the later definition, in the first one's
                    // insertion position.
                    bindings.put(binding, new Definition(marker, events2, factory));
                    KClass classKey3 = Reflection.getOrCreateKotlinClass(RegisteredStateHolder.class);
                    Key binding3;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey3)) {
                        binding3 = new DependencyKey.ByType(Reflection.typeOf(RegisteredStateHolder.class));
                    } else {
                        binding3 = new DependencyKey.ByClass(classKey3);
                    }
                    // RegisteredStateHolder's key reaches the hook before its definition is
                    // registered, as with every other definition here.
                    Function1 moduleCallback2 = SerializableTypeRegistry.cachedModule;
                    if (moduleCallback2 != null) {
                        moduleCallback2.invoke(binding3);
                    }
                    // RegisteredStateHolder has no dependencies and is registered through ModuleHelpers with
                    // module.scope, like LazyArg.
                    RegisteredStateHolderFactory creator = new RegisteredStateHolderFactory(1);
                    // The creator is wrapped in CallFactory with 3, the same wrapping later used
                    // for OrderRepository's Initializer.
                    CallFactory provider = new CallFactory(3, creator);
                    // One read-only empty list serves as the dependency list of both
                    // RegisteredStateHolder and OrderRepository.
                    List events3 = CollectionsKt.emptyList();
                    ModuleHelpers.register(module.scope, events3, provider, bindings, binding3);
                    // OrderRepository uses FactoryKind where LazyArg used SingleKind; in this
                    // branch each kind is checked for null and not passed on.
                    FactoryKind scopedKind = FactoryKind.INSTANCE;
                    KClass classKey4 = Reflection.getOrCreateKotlinClass(OrderRepository.class);
                    Key binding4;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey4)) {
                        binding4 = new DependencyKey.ByType(Reflection.typeOf(OrderRepository.class));
                    } else {
                        binding4 = new DependencyKey.ByClass(classKey4);
                    }
                    Intrinsics.checkNotNullParameter(scopedKind, "bindingKind");
                    Function1 moduleCallback3 = SerializableTypeRegistry.cachedModule;
                    if (moduleCallback3 != null) {
                        moduleCallback3.invoke(binding4);
                    }
                    Initializer initializer = new Initializer(1);
                    // OrderRepository passes null as the first argument where
                    // RegisteredStateHolder passed module.scope.
                    ModuleHelpers.register(null, events3, new CallFactory(3, initializer), bindings, binding4);
                    KClass classKey5 = Reflection.getOrCreateKotlinClass(TokenFetcher.class);
                    Key binding5;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey5)) {
                        binding5 = new DependencyKey.ByType(Reflection.typeOf(TokenFetcher.class));
                    } else {
                        binding5 = new DependencyKey.ByClass(classKey5);
                    }
                    Function1 moduleCallback4 = SerializableTypeRegistry.cachedModule;
                    if (moduleCallback4 != null) {
                        moduleCallback4.invoke(binding5);
                    }
                    // TokenFetcher's factory wraps the ContextConstructorRef singleton, and its
                    // hook call above runs before its Context dependency key exists.
                    ContextConstructorRef contextConstructorRef = ContextConstructorRef.INSTANCE;
                    // The Context key is built here and twice more below by the same rule, so
                    // TokenFetcher, the binding7 definition and FeatureToggleRepository each hold
                    // a separate but equally built key.
                    KClass classKey6 = Reflection.getOrCreateKotlinClass(Context.class);
                    Key binding6;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey6)) {
                        binding6 = new DependencyKey.ByType(Reflection.typeOf(Context.class));
                    } else {
                        binding6 = new DependencyKey.ByClass(classKey6);
                    }
                    List events4 = CollectionsKt.listOf(binding6);
                    ContextConstructorArgs contextConstructorArgs = new ContextConstructorArgs(contextConstructorRef);
                    // TokenFetcher's Definition gets null as its marker, unlike LazyArg's
                    // module.scope.
                    bindings.put(binding5, new Definition(null, events4, contextConstructorArgs));
                    KClass classKey7 = Reflection.getOrCreateKotlinClass(SendBirdInteractor.class);
                    Key binding7;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey7)) {
                        binding7 = new DependencyKey.ByType(Reflection.typeOf(SendBirdInteractor.class));
                    } else {
                        binding7 = new DependencyKey.ByClass(classKey7);
                    }
                    // The binding7 hook runs before ResultMapper3 and its Context key are created.
                    Function1 moduleCallback5 = SerializableTypeRegistry.cachedModule;
                    if (moduleCallback5 != null) {
                        moduleCallback5.invoke(binding7);
                    }
                    // SendBirdInteractor likewise depends on a single Context and carries a null marker.
                    ResultMapper3 contextFactory = new ResultMapper3(1);
                    KClass classKey8 = Reflection.getOrCreateKotlinClass(Context.class);
                    Key binding8;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey8)) {
                        binding8 = new DependencyKey.ByType(Reflection.typeOf(Context.class));
                    } else {
                        binding8 = new DependencyKey.ByClass(classKey8);
                    }
                    List events5 = CollectionsKt.listOf(binding8);
                    // ContextFactoryArgs wraps ResultMapper3(1) as the factory for binding7.
                    ContextFactoryArgs contextFactoryArgs = new ContextFactoryArgs(contextFactory);
                    bindings.put(binding7, new Definition(null, events5, contextFactoryArgs));
                    KClass classKey9 = Reflection.getOrCreateKotlinClass(FeatureToggleRepository.class);
                    Key binding9;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey9)) {
                        binding9 = new DependencyKey.ByType(Reflection.typeOf(FeatureToggleRepository.class));
                    } else {
                        binding9 = new DependencyKey.ByClass(classKey9);
                    }
                    Function1 moduleCallback6 = SerializableTypeRegistry.cachedModule;
                    if (moduleCallback6 != null) {
                        moduleCallback6.invoke(binding9);
                    }
                    // FeatureToggleRepository also depends on Context but keeps module.marker,
                    // unlike TokenFetcher and SendBirdInteractor.
                    FeatureToggleRepositoryFactory functionSwitch = new FeatureToggleRepositoryFactory(1);
                    KClass classKey10 = Reflection.getOrCreateKotlinClass(Context.class);
                    Key binding10;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey10)) {
                        binding10 = new DependencyKey.ByType(Reflection.typeOf(Context.class));
                    } else {
                        binding10 = new DependencyKey.ByClass(classKey10);
                    }
                    List events6 = CollectionsKt.listOf(binding10);
                    // ContextSupplierArgs wraps the FeatureToggleRepositoryFactory built above.
                    ContextSupplierArgs contextSupplierArgs = new ContextSupplierArgs(functionSwitch);
                    Object marker2 = module.scope;
                    bindings.put(binding9, new Definition(marker2, events6, contextSupplierArgs));
                    KClass classKey11 = Reflection.getOrCreateKotlinClass(SdkInitializer.class);
                    Key binding11;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey11)) {
                        binding11 = new DependencyKey.ByType(Reflection.typeOf(SdkInitializer.class));
                    } else {
                        binding11 = new DependencyKey.ByClass(classKey11);
                    }
                    // SdkInitializer's hook fires before its four dependency keys are built.
                    Function1 moduleCallback7 = SerializableTypeRegistry.cachedModule;
                    if (moduleCallback7 != null) {
                        moduleCallback7.invoke(binding11);
                    }
                    // SdkInitializer's four dependency keys below follow the same typed-or-class
                    // rule as every other key in this branch.
                    AnalyticsInitializerProvider analyticsInitializerProvider = AnalyticsInitializerProvider.INSTANCE;
                    KClass classKey12 = Reflection.getOrCreateKotlinClass(Application.class);
                    Key binding12;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey12)) {
                        binding12 = new DependencyKey.ByType(Reflection.typeOf(Application.class));
                    } else {
                        binding12 = new DependencyKey.ByClass(classKey12);
                    }
                    KClass classKey13 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                    Key binding13;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey13)) {
                        binding13 = new DependencyKey.ByType(Reflection.typeOf(ApiService2.class));
                    } else {
                        binding13 = new DependencyKey.ByClass(classKey13);
                    }
                    KClass classKey14 = Reflection.getOrCreateKotlinClass(ApiService.class);
                    Key binding14;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey14)) {
                        binding14 = new DependencyKey.ByType(Reflection.typeOf(ApiService.class));
                    } else {
                        binding14 = new DependencyKey.ByClass(classKey14);
                    }
                    KClass classKey15 = Reflection.getOrCreateKotlinClass(HostConfigProvider.class);
                    Key binding15;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey15)) {
                        binding15 = new DependencyKey.ByType(Reflection.typeOf(HostConfigProvider.class));
                    } else {
                        binding15 = new DependencyKey.ByClass(classKey15);
                    }
                    // Dependencies are listed in this order: Application, ApiService2,
                    // ApiService, HostConfigProvider.
                    List events7 = CollectionsKt.listOf(new Key[]{binding12, binding13, binding14, binding15});
                    AnalyticsInitializerArgs analyticsInitializerArgs = new AnalyticsInitializerArgs(analyticsInitializerProvider);
                    // SdkInitializer's Definition has a null marker and the four-key list; as the
                    // last put it comes last in the map's insertion order.
                    bindings.put(binding11, new Definition(null, events7, analyticsInitializerArgs));
                    // Unit comes back once all seven definitions have gone to the map or to
                    // ModuleHelpers.register.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "it");
                    // The order card state is returned as is; it may be null, which the default
                    // branch checks for.
                    return OrderStateKt.getOrderCardState(applicationState);
                }
            case 2:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "it");
                    // Gives null when there is no local sub-state or it has no ride context, true
                    // when a ride snapshot exists for that context and false when it does not.
                    Action4.ContactInfo localSubState = OrderStateKt.getLocalSubState(applicationState);
                    if (localSubState != null) {
                        RideContext rideContext = localSubState.getRideContext();
                        if (rideContext != null) {
                            result = OrderStateKt.getRideSnapshotInContext(applicationState, rideContext) != null;
                        }
                    }
                    return result;
                }
            case 3:
                {
                    ReduxStore store = (ReduxStore) obj;
                    Intrinsics.checkNotNullParameter(store, "store");
                    // The store is bound into an AddCardThreeDSecureAction with 3, and a new
                    // VerifyCardFactory wraps it on each call.
                    AddCardThreeDSecureAction callback = new AddCardThreeDSecureAction(store, 3);
                    return new VerifyCardFactory(callback);
                }
            // Case 4, TransitionStyle.Confirmation's enter function, stands inline in TransitionStyle.
            case 5:
                {
                    FlightSearchState it = (FlightSearchState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The flag comes back exactly as FlightSearchState reports it.
                    return it.getFindFlightButtonEnabled();
                }
            case 6:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "applicationState");
                    // Case 6 returns the current location value, or null when getLocation yields
                    // none.
                    return GeoPointsKtKt.getLocation(applicationState.getCurrentLocation());
                }
            case 7:
                {
                    Action receiver = (Action) obj;
                    Intrinsics.checkNotNullParameter(receiver, "<this>");
                    // Case 7 dispatches the action for its side effects and returns Unit.
                    ActionDispatcher.Companion.dispatch(receiver);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    PreferencesState it = (PreferencesState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Identity selector: the checked state comes back unchanged.
                    return it;
                }
            case 9:
                {
                    ViewGroup it = (ViewGroup) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A new SelectPaymentMethodSheet is built from the given view group on every
                    // call; nothing is cached.
                    return new SelectPaymentMethodSheet(it);
                }
            case 10:
                {
                    Sequence it = (Sequence) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Each call asks the sequence for a fresh iterator and leaves iteration to the
                    // caller.
                    return it.iterator();
                }
            default:
                {
                    AppState applicationState = (AppState) obj;
                    Intrinsics.checkNotNullParameter(applicationState, "it");
                    // Returns verificationInProcess boxed as a Boolean when an order card state
                    // exists, otherwise the null held in result, so a missing order card state
                    // gives null rather than false.
                    OnboardingState2.Verification verificationState = OrderStateKt.getOrderCardState(applicationState);
                    return verificationState != null ? Boolean.valueOf(verificationState.getVerificationInProcess()) : result;
                }
        }
    }
}
