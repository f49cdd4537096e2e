/*
 * Configures dependency injection for the add-card screen, with the work chosen by kind. Kind 0
 * runs against a root owner: it registers the screen's bindings under FragmentActivity, then
 * requests eight dependencies from the same root container and builds an AddCardActionProcessor
 * from them. Any other kind fills a subcomponent module with four definitions, for ViewParent2,
 * ReduxStore, BandwidthSource and ColorProvider, and returns HT2.C. Both paths build every key the
 * same way: a type key when the class is listed in SerializableTypeRegistry.genericTypes,
 * otherwise a class key.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AssistedDiInitializer implements wE0 {

    public final int kind;
    public final AddCardScreen screen;

    /**
     * The screen comes first and the kind second, the reverse of the field order.
     */
    public AssistedDiInitializer(AddCardScreen store, int i) {
        this.kind = i;
        this.screen = store;
    }

    @Override
    public final Object invoke(Object obj) {
        AddCardScreen addCardScreen = this.screen;
        switch (this.kind) {
            // Case 0 both registers and resolves, so the returned processor depends on what the
            // root holds for the eight requested keys.
            case 0: {
                RootOwnerAdapter rootOwnerAdapter = (RootOwnerAdapter) obj;
                // The argument must be a RootOwnerAdapter; its root container receives the
                // registration and serves every lookup.
                H01.F(rootOwnerAdapter, "$this$withAssistedDI");
                // The bindings object captures this screen, so what it registers is tied to this
                // screen instance.
                AddCardBindings addCardBindings = new AddCardBindings(0, addCardScreen);
                I62 factory = F62.C;
                KClass type = Reflection.getOrCreateKotlinClass(androidx.fragment.app.FragmentActivity.class);
                SerializableTypeRegistry.Companion.getClass();
                Key bindingRef;
                // Classes listed as generic get a key built from Reflection.typeOf, and all others
                // get a key built from the KClass alone. Every key below is chosen the same way.
                if (SerializableTypeRegistry.genericTypes.contains(type)) {
                    bindingRef = new DependencyKey.ByType(Reflection.typeOf(androidx.fragment.app.FragmentActivity.class));
                } else {
                    bindingRef = new DependencyKey.ByClass(type);
                }
                DiContainer root = rootOwnerAdapter.root;
                // Registration happens before the lookups below, and all of them go to this same
                // root.
                root.register(bindingRef, addCardBindings);
                KClass type2 = Reflection.getOrCreateKotlinClass(GestureHandler.class);
                Key bindingRef2;
                if (SerializableTypeRegistry.genericTypes.contains(type2)) {
                    bindingRef2 = new DependencyKey.ByType(Reflection.typeOf(GestureHandler.class));
                } else {
                    bindingRef2 = new DependencyKey.ByClass(type2);
                }
                // Each request is resolved at once with get, in the order the processor's
                // arguments use them.
                Object obj2 = root.request(bindingRef2).get();
                KClass type3 = Reflection.getOrCreateKotlinClass(ActionDispatcher2.class);
                Key bindingRef3;
                if (SerializableTypeRegistry.genericTypes.contains(type3)) {
                    bindingRef3 = new DependencyKey.ByType(Reflection.typeOf(ActionDispatcher2.class));
                } else {
                    bindingRef3 = new DependencyKey.ByClass(type3);
                }
                Object obj3 = root.request(bindingRef3).get();
                KClass type4 = Reflection.getOrCreateKotlinClass(LogSink.class);
                Key bindingRef4;
                if (SerializableTypeRegistry.genericTypes.contains(type4)) {
                    bindingRef4 = new DependencyKey.ByType(Reflection.typeOf(LogSink.class));
                } else {
                    bindingRef4 = new DependencyKey.ByClass(type4);
                }
                Object obj4 = root.request(bindingRef4).get();
                KClass type5 = Reflection.getOrCreateKotlinClass(AddCardAnalyticsBuilder.class);
                Key bindingRef5;
                if (SerializableTypeRegistry.genericTypes.contains(type5)) {
                    bindingRef5 = new DependencyKey.ByType(Reflection.typeOf(AddCardAnalyticsBuilder.class));
                } else {
                    bindingRef5 = new DependencyKey.ByClass(type5);
                }
                Object obj5 = root.request(bindingRef5).get();
                KClass type6 = Reflection.getOrCreateKotlinClass(Context.class);
                Key bindingRef6;
                if (SerializableTypeRegistry.genericTypes.contains(type6)) {
                    bindingRef6 = new DependencyKey.ByType(Reflection.typeOf(Context.class));
                } else {
                    bindingRef6 = new DependencyKey.ByClass(type6);
                }
                // Context is requested from the container like any other dependency, not taken
                // from the screen.
                Object obj6 = root.request(bindingRef6).get();
                KClass type7 = Reflection.getOrCreateKotlinClass(PaymentState.class);
                Key bindingRef7;
                if (SerializableTypeRegistry.genericTypes.contains(type7)) {
                    bindingRef7 = new DependencyKey.ByType(Reflection.typeOf(PaymentState.class));
                } else {
                    bindingRef7 = new DependencyKey.ByClass(type7);
                }
                Object obj7 = root.request(bindingRef7).get();
                KClass type8 = Reflection.getOrCreateKotlinClass(ExternalActionCreator.class);
                Key bindingRef8;
                if (SerializableTypeRegistry.genericTypes.contains(type8)) {
                    bindingRef8 = new DependencyKey.ByType(Reflection.typeOf(ExternalActionCreator.class));
                } else {
                    bindingRef8 = new DependencyKey.ByClass(type8);
                }
                Object obj8 = root.request(bindingRef8).get();
                KClass type9 = Reflection.getOrCreateKotlinClass(EncryptionInteractor.class);
                Key bindingRef9;
                if (SerializableTypeRegistry.genericTypes.contains(type9)) {
                    bindingRef9 = new DependencyKey.ByType(Reflection.typeOf(EncryptionInteractor.class));
                } else {
                    bindingRef9 = new DependencyKey.ByClass(type9);
                }
                // This last dependency is cast at the lookup; the others are cast in the
                // constructor call.
                EncryptionInteractor encryptionInteractor = (EncryptionInteractor) root.request(bindingRef9).get();
                // A new processor is built on every call; nothing here is cached.
                return new AddCardActionProcessor((GestureHandler) obj2, (ActionDispatcher2) obj3, (LogSink) obj4, (AddCardAnalyticsBuilder) obj5, (Context) obj6, (PaymentScreenSource) obj7, (ExternalActionCreator) obj8, encryptionInteractor);
            }
            default: {
                Module handlerRegistry = (Module) obj;
                // The argument must be a Module; its owner scope and definitions map receive all
                // four registrations.
                H01.F(handlerRegistry, "$this$createSubcomponent");
                SingleKind bindingKind = SingleKind.INSTANCE;
                I62 factory = F62.C;
                KClass type = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                SerializableTypeRegistry.Companion.getClass();
                Key bindingRef;
                if (SerializableTypeRegistry.genericTypes.contains(type)) {
                    bindingRef = new DependencyKey.ByType(Reflection.typeOf(ViewParent2.class));
                } else {
                    bindingRef = new DependencyKey.ByClass(type);
                }
                H01.F(bindingKind, "bindingKind");
                SerializableTypeRegistry.Companion.getClass();
                // When a binding listener is installed, it is told about each key before that
                // key's definition is registered. With none installed, registration goes ahead
                // without it.
                MappingFunction7 mappingFunction7 = SerializableTypeRegistry.bindingListener;
                if (mappingFunction7 != null) {
                    mappingFunction7.invoke(bindingRef);
                }
                // The store is read once and captured, so this definition keeps the store that
                // existed when the module was filled.
                ReduxStore<AddCardState, AddCardAction> store = addCardScreen.getStore();
                // The ViewParent2 definition is backed by a reader over the screen's store,
                // described as the asParent function.
                StoreStateReader storeStateReader = new StoreStateReader(0, store, ResourceMapper.class, "asParent", "asParent(Lcom/ixratia/core/redux/Store;)Lcom/ixratia/core/redux/ParentStore;", 1);
                // Each definition is wrapped in an Alt with tag 3 before registration.
                Alt alt = new Alt(3, storeStateReader);
                // All four entries share this one empty list and write straight into
                // handlerRegistry.definitions.
                ok0 emptyList = ok0.C;
                DiScope owner = handlerRegistry.owner;
                LinkedHashMap linkedHashMap = handlerRegistry.definitions;
                // ViewParent2 is registered first; the three later registrations repeat this call
                // with their own key and wrapped factory.
                ModuleHelpers.register(owner, emptyList, alt, linkedHashMap, bindingRef);
                KClass type2 = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key bindingRef2;
                // When generic, ReduxStore is keyed by the type built from ParentState, ReduxStore
                // and a projection of EmptyMarker6, not by the bare class.
                if (SerializableTypeRegistry.genericTypes.contains(type2)) {
                    q71 projection = q71.Z;
                    h71 storeType = TypeHelpers.typeOf(ParentState.class, ReduxStore.class, q71.cON.C(F62.Code(EmptyMarker6.class)));
                    bindingRef2 = new DependencyKey.ByType(storeType);
                } else {
                    bindingRef2 = new DependencyKey.ByClass(type2);
                }
                SerializableTypeRegistry.Companion.getClass();
                MappingFunction7 mappingFunction72 = SerializableTypeRegistry.bindingListener;
                if (mappingFunction72 != null) {
                    mappingFunction72.invoke(bindingRef2);
                }
                // The ReduxStore definition takes its value from a ScreenContract over this
                // screen.
                ScreenContract screenContract = new ScreenContract(0, addCardScreen);
                Alt alt2 = new Alt(3, screenContract);
                ModuleHelpers.register(handlerRegistry.owner, emptyList, alt2, linkedHashMap, bindingRef2);
                KClass type3 = Reflection.getOrCreateKotlinClass(BandwidthSource.class);
                Key bindingRef3;
                if (SerializableTypeRegistry.genericTypes.contains(type3)) {
                    bindingRef3 = new DependencyKey.ByType(Reflection.typeOf(BandwidthSource.class));
                } else {
                    bindingRef3 = new DependencyKey.ByClass(type3);
                }
                SerializableTypeRegistry.Companion.getClass();
                MappingFunction7 mappingFunction73 = SerializableTypeRegistry.bindingListener;
                if (mappingFunction73 != null) {
                    mappingFunction73.invoke(bindingRef3);
                }
                // BandwidthSource gets a LazyFactory with argument 0, which, unlike the first two
                // definitions, does not capture the screen.
                LazyFactory lazyFactory = new LazyFactory(0);
                Alt alt3 = new Alt(3, lazyFactory);
                ModuleHelpers.register(handlerRegistry.owner, emptyList, alt3, linkedHashMap, bindingRef3);
                KClass type4 = Reflection.getOrCreateKotlinClass(ColorProvider.class);
                Key bindingRef4;
                if (SerializableTypeRegistry.genericTypes.contains(type4)) {
                    bindingRef4 = new DependencyKey.ByType(Reflection.typeOf(ColorProvider.class));
                } else {
                    bindingRef4 = new DependencyKey.ByClass(type4);
                }
                SerializableTypeRegistry.Companion.getClass();
                MappingFunction7 mappingFunction74 = SerializableTypeRegistry.bindingListener;
                if (mappingFunction74 != null) {
                    mappingFunction74.invoke(bindingRef4);
                }
                // ColorProvider likewise gets a ReducerFunction with argument 0 that does not
                // capture the screen.
                ReducerFunction reducerFunction = new ReducerFunction(0);
                Alt alt4 = new Alt(3, reducerFunction);
                ModuleHelpers.register(handlerRegistry.owner, emptyList, alt4, linkedHashMap, bindingRef4);
                // Returned once all four definitions are in the module's map.
                return HT2.C;
            }
        }
    }
}
