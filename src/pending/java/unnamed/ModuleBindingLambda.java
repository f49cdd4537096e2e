/*
 * Holds one of three lambda bodies, chosen by classId, and runs it on invoke's argument using the
 * target and argument captured at construction. Case 0 fills a dependency module. For each type it
 * builds a key, uses a type descriptor when SerializableTypeRegistry.knownClasses lists the class
 * and a plain class key otherwise, offers the key to the optional cachedModule hook, and stores a
 * Definition in the module's definitions map. Case 1 forwards a picked site to
 * LocationPickerMiddleware. Any other classId returns OverlayPresenter.Z's result for the given
 * store and state.
 */
package unnamed;

import com.garvatro.api.CheckoutApiService;

import io.intercom.android.sdk.models.OverlayState;
import io.intercom.android.sdk.overlay.OverlayPresenter;
import io.intercom.android.sdk.store.Store;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ModuleBindingLambda implements UnaryFunction {
    public final int classId;
    public final Object target;
    public final Object argument;

    /**
     * Parameters come in the order (target, classId, argument), which differs from the field
     * order.
     */
    public ModuleBindingLambda(Object obj, int i, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.argument;
        Object obj3 = this.target;
        // classId selects which of the merged lambda bodies runs.
        switch (this.classId) {
            // Registers this module's bindings into handlerRegistry.definitions. Here target must be
            // the ProviderHolder and argument the CheckoutApiService, and both are bound as fixed
            // instances.
            case 0:
                // The invoke argument is the Module being filled; its scope is read and its
                // definitions map is written in place.
                Module handlerRegistry = (Module) obj;
                NullChecks.checkParameter(handlerRegistry, "$this$module");
                FactoryKind providerKind = FactoryKind.INSTANCE;
                DescriptorFactory descriptorFactory = Descriptors.factory;
                KClass viewParentClass = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                Key keyFrom;
                // Choosing the key: if knownClasses contains the class, a ByType key from its type
                // descriptor is used, otherwise a ByClass key; every binding below repeats this
                // pattern.
                if (SerializableTypeRegistry.knownClasses.contains(viewParentClass)) {
                    keyFrom = new DependencyKey.ByType(Descriptors.typeOf(ViewParent2.class));
                } else {
                    keyFrom = new DependencyKey.ByClass(viewParentClass);
                }
                NullChecks.checkParameter(providerKind, "bindingKind");
                // cachedModule is an optional static hook; when it is set, it is called with each
                // key being defined before that key's definition is stored, and its result is
                // ignored.
                Function1 mappingFunction7 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction7 != null) {
                    mappingFunction7.invoke(keyFrom);
                }
                AsParentReference asParentReference = AsParentReference.INSTANCE;
                KClass sourceStoreClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key sourceStoreKey;
                if (SerializableTypeRegistry.knownClasses.contains(sourceStoreClass)) {
                    TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    // In the ByType case the key is a parameterized descriptor naming
                    // SourceStoreOwner, ReduxStore and SourceStoreState, which sets it apart from
                    // the DerivedStoreOwner store key built later.
                    sourceStoreKey = new DependencyKey.ByType(GenericDescriptors.parameterized(SourceStoreOwner.class, ReduxStore.class, TypeArgument.Factory.of(Descriptors.typeOf(SourceStoreState.class))));
                } else {
                    sourceStoreKey = new DependencyKey.ByClass(sourceStoreClass);
                }
                List listKeysOf = kotlin.collections.CollectionsKt.listOf(sourceStoreKey);
                MultiKindFunction multiKindFunction = new MultiKindFunction(0, asParentReference);
                Object marker = handlerRegistry.scope;
                LinkedHashMap linkedHashMap = handlerRegistry.definitions;
                // The ViewParent2 definition carries the module's scope as its marker, lists the
                // source-store key as its only dependency, and is resolved through
                // MultiKindFunction over AsParentReference.
                linkedHashMap.put(keyFrom, new Definition(marker, listKeysOf, multiKindFunction));
                KClass holderClass = Reflection.getOrCreateKotlinClass(ProviderHolder.class);
                Key keyFrom2;
                if (SerializableTypeRegistry.knownClasses.contains(holderClass)) {
                    keyFrom2 = new DependencyKey.ByType(Descriptors.typeOf(ProviderHolder.class));
                } else {
                    keyFrom2 = new DependencyKey.ByClass(holderClass);
                }
                Function1 mappingFunction72 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction72 != null) {
                    mappingFunction72.invoke(keyFrom2);
                }
                // The captured ProviderHolder is wrapped in a provider lambda and registered under
                // the module scope with EmptyDependencies, so this binding needs nothing resolved
                // first.
                ProviderLambda providerLambda = new ProviderLambda(1, (ProviderHolder) obj3);
                BindingInitializer holderInitializer = new BindingInitializer(3, providerLambda);
                EmptyDependencies noDependencies = EmptyDependencies.INSTANCE;
                ModuleHelpers.register(handlerRegistry.scope, noDependencies, holderInitializer, linkedHashMap, keyFrom2);
                SingleKind singletonKind = SingleKind.INSTANCE;
                KClass scopeClass = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key keyFrom3;
                if (SerializableTypeRegistry.knownClasses.contains(scopeClass)) {
                    keyFrom3 = new DependencyKey.ByType(Descriptors.typeOf(CoroutineScope.class));
                } else {
                    keyFrom3 = new DependencyKey.ByClass(scopeClass);
                }
                NullChecks.checkParameter(singletonKind, "bindingKind");
                Function1 mappingFunction73 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction73 != null) {
                    mappingFunction73.invoke(keyFrom3);
                }
                // Unlike the neighbouring bindings, CoroutineScope is registered with a null scope
                // marker, and its value comes from SimpleProvider(0).
                ModuleHelpers.register(null, noDependencies, new BindingInitializer(3, new SimpleProvider(0)), linkedHashMap, keyFrom3);
                KClass callbackClass = Reflection.getOrCreateKotlinClass(ResultCallback5.class);
                Key keyFrom4;
                if (SerializableTypeRegistry.knownClasses.contains(callbackClass)) {
                    keyFrom4 = new DependencyKey.ByType(Descriptors.typeOf(ResultCallback5.class));
                } else {
                    keyFrom4 = new DependencyKey.ByClass(callbackClass);
                }
                Function1 mappingFunction74 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction74 != null) {
                    mappingFunction74.invoke(keyFrom4);
                }
                ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
                // These four dependency keys for ResultCallback5 are built in the order
                // CoroutineScope, GooglePayService, ApiService, CheckoutApiService; none of them
                // is passed to cachedModule, because only the keys being defined are.
                KClass scopeDependencyClass = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key scopeDependencyKey;
                if (SerializableTypeRegistry.knownClasses.contains(scopeDependencyClass)) {
                    scopeDependencyKey = new DependencyKey.ByType(Descriptors.typeOf(CoroutineScope.class));
                } else {
                    scopeDependencyKey = new DependencyKey.ByClass(scopeDependencyClass);
                }
                KClass googlePayClass = Reflection.getOrCreateKotlinClass(GooglePayService.class);
                Key googlePayKey;
                if (SerializableTypeRegistry.knownClasses.contains(googlePayClass)) {
                    googlePayKey = new DependencyKey.ByType(Descriptors.typeOf(GooglePayService.class));
                } else {
                    googlePayKey = new DependencyKey.ByClass(googlePayClass);
                }
                KClass apiServiceClass = Reflection.getOrCreateKotlinClass(ApiService.class);
                Key apiServiceKey;
                if (SerializableTypeRegistry.knownClasses.contains(apiServiceClass)) {
                    apiServiceKey = new DependencyKey.ByType(Descriptors.typeOf(ApiService.class));
                } else {
                    apiServiceKey = new DependencyKey.ByClass(apiServiceClass);
                }
                KClass checkoutDependencyClass = Reflection.getOrCreateKotlinClass(CheckoutApiService.class);
                Key checkoutDependencyKey;
                if (SerializableTypeRegistry.knownClasses.contains(checkoutDependencyClass)) {
                    checkoutDependencyKey = new DependencyKey.ByType(Descriptors.typeOf(CheckoutApiService.class));
                } else {
                    checkoutDependencyKey = new DependencyKey.ByClass(checkoutDependencyClass);
                }
                List serviceDependencies = ListUtils.listOf(new Key[]{scopeDependencyKey, googlePayKey, apiServiceKey, checkoutDependencyKey});
                ArgumentAdapter argumentAdapter = new ArgumentAdapter(0, serviceFactory);
                // Like CoroutineScope, the ResultCallback5 definition has a null marker;
                // ArgumentAdapter wraps ServiceFactory to build it from the listed dependencies.
                linkedHashMap.put(keyFrom4, new Definition(null, serviceDependencies, argumentAdapter));
                KClass derivedStoreClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key keyFrom5;
                if (SerializableTypeRegistry.knownClasses.contains(derivedStoreClass)) {
                    TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    // In the ByType case the descriptor names DerivedStoreOwner and
                    // DerivedStoreState, keeping this store key distinct from the SourceStoreOwner
                    // key.
                    keyFrom5 = new DependencyKey.ByType(GenericDescriptors.parameterized(DerivedStoreOwner.class, ReduxStore.class, TypeArgument.Factory.of(Descriptors.typeOf(DerivedStoreState.class))));
                } else {
                    keyFrom5 = new DependencyKey.ByClass(derivedStoreClass);
                }
                Function1 mappingFunction75 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction75 != null) {
                    mappingFunction75.invoke(keyFrom5);
                }
                ServiceModuleFunction serviceModuleFunction = new ServiceModuleFunction(3);
                KClass parentClass = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                Key parentKey;
                if (SerializableTypeRegistry.knownClasses.contains(parentClass)) {
                    parentKey = new DependencyKey.ByType(Descriptors.typeOf(ViewParent2.class));
                } else {
                    parentKey = new DependencyKey.ByClass(parentClass);
                }
                List listKeysOf2 = kotlin.collections.CollectionsKt.listOf(parentKey);
                FirstParentStoreMapper firstParentStoreMapper = new FirstParentStoreMapper(serviceModuleFunction);
                Object marker2 = handlerRegistry.scope;
                // The derived store depends only on ViewParent2, is produced by
                // FirstParentStoreMapper around ServiceModuleFunction(3), and carries the module's
                // scope as its marker.
                linkedHashMap.put(keyFrom5, new Definition(marker2, listKeysOf2, firstParentStoreMapper));
                KClass checkoutClass = Reflection.getOrCreateKotlinClass(CheckoutApiService.class);
                Key keyFrom6;
                if (SerializableTypeRegistry.knownClasses.contains(checkoutClass)) {
                    keyFrom6 = new DependencyKey.ByType(Descriptors.typeOf(CheckoutApiService.class));
                } else {
                    keyFrom6 = new DependencyKey.ByClass(checkoutClass);
                }
                Function1 mappingFunction76 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction76 != null) {
                    mappingFunction76.invoke(keyFrom6);
                }
                SupplierDispatcher supplierDispatcher = new SupplierDispatcher(1, (CheckoutApiService) obj2);
                // The captured CheckoutApiService is registered last, under the module scope with
                // no dependencies.
                ModuleHelpers.register(handlerRegistry.scope, noDependencies, new BindingInitializer(3, supplierDispatcher), linkedHashMap, keyFrom6);
                // Case 0 works only through its side effects on the definitions map, so it returns
                // the shared VoidValue.
                return VoidValue.INSTANCE;
            case 1:
                SearchOrigin.ZonedOrigin zonedOrigin = (SearchOrigin.ZonedOrigin) obj;
                // The invoke argument is the new site target; the captured PickedLocationInfo
                // supplies the analytics location type and the catalog session, and the captured
                // middleware receives all three.
                NullChecks.checkParameter(zonedOrigin, "newSiteTarget");
                LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = (LocationPickerMiddleware.PickedLocationInfo) obj2;
                ((LocationPickerMiddleware) obj3).pickLocationForSite(pickedLocationInfo.analyticsLocationType, pickedLocationInfo.catalogSession, zonedOrigin);
                return VoidValue.INSTANCE;
            default:
                // Reached for any classId other than 0 or 1: the argument is the OverlayState, and
                // the captured Store and OverlayPresenter go to Z, whose result is returned as is.
                OverlayState overlayState = (OverlayState) obj;
                Store store = (Store) obj2;
                OverlayPresenter overlayPresenter = (OverlayPresenter) obj3;
                return OverlayPresenter.Z(overlayPresenter, store, overlayState);
        }
    }
}
