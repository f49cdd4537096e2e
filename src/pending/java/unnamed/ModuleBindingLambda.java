package unnamed;

import com.garvatro.api.CheckoutApiService;

import io.intercom.android.sdk.models.OverlayState;
import io.intercom.android.sdk.overlay.OverlayPresenter;
import io.intercom.android.sdk.store.Store;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds a captured target and argument and runs one of three bodies chosen by classId. Each branch
 * casts both fields, so the classId given to the constructor must match the object types passed,
 * or invoke throws ClassCastException.
 */
public final class ModuleBindingLambda implements UnaryFunction {
    public final int classId;
    public final Object target;
    public final Object argument;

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
            // Registers this module's bindings into handlerRegistry.handlers. Here target must be
            // the ProviderHolder and argument the CheckoutApiService, and both are bound as fixed
            // instances.
            case 0:
                HandlerRegistry handlerRegistry = (HandlerRegistry) obj;
                NullChecks.checkParameter(handlerRegistry, "$this$module");
                ProviderKind providerKind = ProviderKind.INSTANCE;
                DescriptorFactory descriptorFactory = Descriptors.factory;
                ClassDescriptor viewParentClass = descriptorFactory.classOf(ViewParent2.class);
                SerializableTypeRegistry.INSTANCE.getClass();
                Key3 keyFrom;
                // Every key in this branch follows the same rule: a type-level key when the class
                // is listed in knownClasses, otherwise a plain class key. Dependency keys must be
                // built the same way as the binding keys they are meant to match.
                if (SerializableTypeRegistry.knownClasses.contains(viewParentClass)) {
                    keyFrom = new Key3.ForType(Descriptors.typeOf(ViewParent2.class));
                } else {
                    keyFrom = new Key3.ForClass(viewParentClass);
                }
                NullChecks.checkParameter(providerKind, "bindingKind");
                MappingFunction7 mappingFunction7 = SerializableTypeRegistry.cachedModule;
                // The cached module hook, when set, sees each binding key before that binding is
                // stored. Keys used only as dependencies are never passed to it.
                if (mappingFunction7 != null) {
                    mappingFunction7.invoke(keyFrom);
                }
                AsParentReference asParentReference = AsParentReference.INSTANCE;
                ClassDescriptor sourceStoreClass = descriptorFactory.classOf(ReduxStore.class);
                Key3 sourceStoreKey;
                if (SerializableTypeRegistry.knownClasses.contains(sourceStoreClass)) {
                    TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    // Only this type-level key carries the owner and state types. The class key
                    // below holds ReduxStore alone, whichever store it stands for.
                    sourceStoreKey = new Key3.ForType(GenericDescriptors.parameterized(SourceStoreOwner.class, ReduxStore.class, TypeArgument.Factory.of(Descriptors.typeOf(SourceStoreState.class))));
                } else {
                    sourceStoreKey = new Key3.ForClass(sourceStoreClass);
                }
                List listKeysOf = ErrorReporter.listOf(sourceStoreKey);
                MultiKindFunction multiKindFunction = new MultiKindFunction(0, asParentReference);
                Marker marker = handlerRegistry.marker;
                LinkedHashMap linkedHashMap = handlerRegistry.handlers;
                // put replaces any earlier binding under an equal key, so the last registration
                // for a type wins.
                linkedHashMap.put(keyFrom, new BindingEntry<>(marker, listKeysOf, multiKindFunction));
                ClassDescriptor holderClass = descriptorFactory.classOf(ProviderHolder.class);
                Key3 keyFrom2;
                if (SerializableTypeRegistry.knownClasses.contains(holderClass)) {
                    keyFrom2 = new Key3.ForType(Descriptors.typeOf(ProviderHolder.class));
                } else {
                    keyFrom2 = new Key3.ForClass(holderClass);
                }
                SerializableTypeRegistry.INSTANCE.getClass();
                MappingFunction7 mappingFunction72 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction72 != null) {
                    mappingFunction72.invoke(keyFrom2);
                }
                // The ProviderHolder binding wraps the target captured at construction and
                // declares no dependencies.
                ProviderLambda providerLambda = new ProviderLambda(1, (ProviderHolder) obj3);
                BindingInitializer holderInitializer = new BindingInitializer(3, providerLambda);
                EmptyDependencies noDependencies = EmptyDependencies.INSTANCE;
                MultiTypeHandler.putEntry(handlerRegistry.marker, noDependencies, holderInitializer, linkedHashMap, keyFrom2);
                SingletonKind singletonKind = SingletonKind.INSTANCE;
                ClassDescriptor scopeClass = descriptorFactory.classOf(CoroutineScope2.class);
                Key3 keyFrom3;
                if (SerializableTypeRegistry.knownClasses.contains(scopeClass)) {
                    keyFrom3 = new Key3.ForType(Descriptors.typeOf(CoroutineScope2.class));
                } else {
                    keyFrom3 = new Key3.ForClass(scopeClass);
                }
                NullChecks.checkParameter(singletonKind, "bindingKind");
                SerializableTypeRegistry.INSTANCE.getClass();
                MappingFunction7 mappingFunction73 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction73 != null) {
                    mappingFunction73.invoke(keyFrom3);
                }
                // Registered with a null marker and no dependencies, unlike the marker-carrying
                // bindings around it.
                MultiTypeHandler.putEntry(null, noDependencies, new BindingInitializer(3, new SimpleProvider(0)), linkedHashMap, keyFrom3);
                ClassDescriptor callbackClass = descriptorFactory.classOf(ResultCallback5.class);
                Key3 keyFrom4;
                if (SerializableTypeRegistry.knownClasses.contains(callbackClass)) {
                    keyFrom4 = new Key3.ForType(Descriptors.typeOf(ResultCallback5.class));
                } else {
                    keyFrom4 = new Key3.ForClass(callbackClass);
                }
                MappingFunction7 mappingFunction74 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction74 != null) {
                    mappingFunction74.invoke(keyFrom4);
                }
                ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
                ClassDescriptor scopeDependencyClass = descriptorFactory.classOf(CoroutineScope2.class);
                Key3 scopeDependencyKey;
                if (SerializableTypeRegistry.knownClasses.contains(scopeDependencyClass)) {
                    scopeDependencyKey = new Key3.ForType(Descriptors.typeOf(CoroutineScope2.class));
                } else {
                    scopeDependencyKey = new Key3.ForClass(scopeDependencyClass);
                }
                ClassDescriptor insetsClass = descriptorFactory.classOf(MapInsetsProvider.class);
                Key3 insetsKey;
                if (SerializableTypeRegistry.knownClasses.contains(insetsClass)) {
                    insetsKey = new Key3.ForType(Descriptors.typeOf(MapInsetsProvider.class));
                } else {
                    insetsKey = new Key3.ForClass(insetsClass);
                }
                ClassDescriptor apiServiceClass = descriptorFactory.classOf(ApiService.class);
                Key3 apiServiceKey;
                if (SerializableTypeRegistry.knownClasses.contains(apiServiceClass)) {
                    apiServiceKey = new Key3.ForType(Descriptors.typeOf(ApiService.class));
                } else {
                    apiServiceKey = new Key3.ForClass(apiServiceClass);
                }
                ClassDescriptor checkoutDependencyClass = descriptorFactory.classOf(CheckoutApiService.class);
                Key3 checkoutDependencyKey;
                if (SerializableTypeRegistry.knownClasses.contains(checkoutDependencyClass)) {
                    checkoutDependencyKey = new Key3.ForType(Descriptors.typeOf(CheckoutApiService.class));
                } else {
                    checkoutDependencyKey = new Key3.ForClass(checkoutDependencyClass);
                }
                // The ResultCallback5 binding records these four dependency keys in this order.
                List serviceDependencies = ListUtils.listOf(new Key3[]{scopeDependencyKey, insetsKey, apiServiceKey, checkoutDependencyKey});
                ArgumentAdapter argumentAdapter = new ArgumentAdapter(0, serviceFactory);
                linkedHashMap.put(keyFrom4, new BindingEntry<>(null, serviceDependencies, argumentAdapter));
                ClassDescriptor derivedStoreClass = descriptorFactory.classOf(ReduxStore.class);
                Key3 keyFrom5;
                if (SerializableTypeRegistry.knownClasses.contains(derivedStoreClass)) {
                    TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    keyFrom5 = new Key3.ForType(GenericDescriptors.parameterized(DerivedStoreOwner.class, ReduxStore.class, TypeArgument.Factory.of(Descriptors.typeOf(DerivedStoreState.class))));
                } else {
                    keyFrom5 = new Key3.ForClass(derivedStoreClass);
                }
                MappingFunction7 mappingFunction75 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction75 != null) {
                    mappingFunction75.invoke(keyFrom5);
                }
                ServiceModuleFunction serviceModuleFunction = new ServiceModuleFunction(3);
                ClassDescriptor parentClass = descriptorFactory.classOf(ViewParent2.class);
                Key3 parentKey;
                if (SerializableTypeRegistry.knownClasses.contains(parentClass)) {
                    parentKey = new Key3.ForType(Descriptors.typeOf(ViewParent2.class));
                } else {
                    parentKey = new Key3.ForClass(parentClass);
                }
                // The derived store depends on ViewParent2, whose own binding above depends on the
                // source store.
                List listKeysOf2 = ErrorReporter.listOf(parentKey);
                FirstParentStoreMapper firstParentStoreMapper = new FirstParentStoreMapper(serviceModuleFunction);
                Marker marker2 = handlerRegistry.marker;
                linkedHashMap.put(keyFrom5, new BindingEntry<>(marker2, listKeysOf2, firstParentStoreMapper));
                ClassDescriptor checkoutClass = descriptorFactory.classOf(CheckoutApiService.class);
                Key3 keyFrom6;
                if (SerializableTypeRegistry.knownClasses.contains(checkoutClass)) {
                    keyFrom6 = new Key3.ForType(Descriptors.typeOf(CheckoutApiService.class));
                } else {
                    keyFrom6 = new Key3.ForClass(checkoutClass);
                }
                SerializableTypeRegistry.INSTANCE.getClass();
                MappingFunction7 mappingFunction76 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction76 != null) {
                    mappingFunction76.invoke(keyFrom6);
                }
                // argument is bound as the CheckoutApiService instance, under the registry marker.
                SupplierDispatcher supplierDispatcher = new SupplierDispatcher(1, (CheckoutApiService) obj2);
                MultiTypeHandler.putEntry(handlerRegistry.marker, noDependencies, new BindingInitializer(3, supplierDispatcher), linkedHashMap, keyFrom6);
                // The registry is changed in place; the return value is always VoidValue.INSTANCE.
                return VoidValue.INSTANCE;
            case 1:
                // In this branch target is the LocationPickerMiddleware and argument the
                // picked-location info; the incoming value is the new site target.
                SearchOrigin.ZonedOrigin zonedOrigin = (SearchOrigin.ZonedOrigin) obj;
                NullChecks.checkParameter(zonedOrigin, "newSiteTarget");
                LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = (LocationPickerMiddleware.PickedLocationInfo) obj2;
                ((LocationPickerMiddleware) obj3).pickLocationForSite(pickedLocationInfo.analyticsLocationType, pickedLocationInfo.catalogSession, zonedOrigin);
                return VoidValue.INSTANCE;
            // Any classId other than 0 or 1 lands here. Target must be an OverlayPresenter,
            // argument a Store, and the input an OverlayState.
            default:
                OverlayState overlayState = (OverlayState) obj;
                Store store = (Store) obj2;
                OverlayPresenter overlayPresenter = (OverlayPresenter) obj3;
                return OverlayPresenter.Z(overlayPresenter, store, overlayState);
        }
    }
}
