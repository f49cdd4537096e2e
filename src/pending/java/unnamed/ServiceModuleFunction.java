package unnamed;

import android.content.Context;

import com.ixratia.app.AppModule.ApplicationStoreArgs;
import com.ixratia.app.AppModule.ApplicationStoreProvider;

import java.util.List;

/**
 * Each instance runs one branch, chosen by classId. The argument must match that branch's type, or
 * the cast throws ClassCastException. Any classId above 9 falls to the default branch.
 */
public final class ServiceModuleFunction implements Function1 {
    public final int classId;

    public ServiceModuleFunction(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                // Case 0 returns the value held inside the data state's state.
                DataState dataState = (DataState) obj;
                Intrinsics.checkNotNullParameter(dataState, "it");
                return dataState.state.value;
            }
            case 1: {
                HandlerRegistry module = (HandlerRegistry) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                BindingKind bindingKind = BindingKind.DEFAULT;
                ClassRefFactory factory = ClassRefs.FACTORY;
                ClassRef storeRef = factory.create(ReduxStore.class);
                BindingRules.INSTANCE.getClass();
                BindingKey storeKey;
                // Types listed in BindingRules.qualifiedTypes are keyed by their full type and all
                // others by class alone. Every key below follows the same rule.
                if (BindingRules.qualifiedTypes.contains(storeRef)) {
                    TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    // A qualified store key carries the type arguments built from StoreReference,
                    // ReduxStore and AppState, not just the raw ReduxStore class.
                    TypeRef storeType = GenericTypes.parameterized(StoreReference.class, ReduxStore.class, TypeArgument.Factory.of(ClassRefs.typeRef(AppState.class)));
                    storeKey = new BindingKey.Qualified(storeType);
                } else {
                    storeKey = new BindingKey.Plain(storeRef);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                // When a listener is set, it sees the key before the entry is put into the
                // handlers.
                BindingCallback callback = BindingRules.listener;
                if (callback != null) {
                    callback.invoke(storeKey);
                }
                ApplicationStoreProvider provider = ApplicationStoreProvider.INSTANCE;
                ClassRef preferencesRef = factory.create(AppPreferences.class);
                BindingKey preferencesKey;
                if (BindingRules.qualifiedTypes.contains(preferencesRef)) {
                    preferencesKey = new BindingKey.Qualified(ClassRefs.typeRef(AppPreferences.class));
                } else {
                    preferencesKey = new BindingKey.Plain(preferencesRef);
                }
                ClassRef contextRef = factory.create(Context.class);
                BindingKey contextKey;
                if (BindingRules.qualifiedTypes.contains(contextRef)) {
                    contextKey = new BindingKey.Qualified(ClassRefs.typeRef(Context.class));
                } else {
                    contextKey = new BindingKey.Plain(contextRef);
                }
                ClassRef dependenciesRef = factory.create(AppDependencies.class);
                BindingKey dependenciesKey;
                if (BindingRules.qualifiedTypes.contains(dependenciesRef)) {
                    dependenciesKey = new BindingKey.Qualified(ClassRefs.typeRef(AppDependencies.class));
                } else {
                    dependenciesKey = new BindingKey.Plain(dependenciesRef);
                }
                // The entry records these three keys as the store's dependencies. They are built
                // with the same qualification rule as the store key.
                List dependencies = ListUtils.of(new BindingKey[]{preferencesKey, contextKey, dependenciesKey});
                // The shared ApplicationStoreProvider instance is wrapped, so every registration
                // reuses the same provider object.
                ApplicationStoreArgs storeArgs = new ApplicationStoreArgs(provider);
                ModuleMarker marker = module.marker;
                module.handlers.put(storeKey, new ProviderEntry<>(marker, dependencies, storeArgs));
                return Unit.INSTANCE;
            }
            case 2: {
                HandlerRegistry module = (HandlerRegistry) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                BindingKind bindingKind = BindingKind.DEFAULT;
                ClassRefFactory factory = ClassRefs.FACTORY;
                ClassRef holderRef = factory.create(ActivitySettingsHolder.class);
                BindingRules.INSTANCE.getClass();
                BindingKey holderKey;
                if (BindingRules.qualifiedTypes.contains(holderRef)) {
                    holderKey = new BindingKey.Qualified(ClassRefs.typeRef(ActivitySettingsHolder.class));
                } else {
                    holderKey = new BindingKey.Plain(holderRef);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                BindingCallback callback = BindingRules.listener;
                if (callback != null) {
                    callback.invoke(holderKey);
                }
                // A new preferences factory is created each time this branch runs.
                ActivityPreferencesFactory preferencesFactory = new ActivityPreferencesFactory();
                ClassRef scopeRef = factory.create(ActivityScope.class);
                BindingKey scopeKey;
                if (BindingRules.qualifiedTypes.contains(scopeRef)) {
                    scopeKey = new BindingKey.Qualified(ClassRefs.typeRef(ActivityScope.class));
                } else {
                    scopeKey = new BindingKey.Plain(scopeRef);
                }
                ClassRef preferencesRef = factory.create(AppPreferences.class);
                BindingKey preferencesKey;
                if (BindingRules.qualifiedTypes.contains(preferencesRef)) {
                    preferencesKey = new BindingKey.Qualified(ClassRefs.typeRef(AppPreferences.class));
                } else {
                    preferencesKey = new BindingKey.Plain(preferencesRef);
                }
                // The settings holder depends on the activity scope and the app preferences.
                List dependencies = ListUtils.of(new BindingKey[]{scopeKey, preferencesKey});
                ActivitySettingsProvider settingsProvider = new ActivitySettingsProvider(preferencesFactory);
                ModuleMarker marker = module.marker;
                module.handlers.put(holderKey, new ProviderEntry<>(marker, dependencies, settingsProvider));
                return Unit.INSTANCE;
            }
            case 3: {
                ModuleScopeComponent parentStore = (ModuleScopeComponent) obj;
                Intrinsics.checkNotNullParameter(parentStore, "parentStore");
                // Every call builds a separate store. It starts with the flag false and is linked
                // to the given parent store.
                CardAddOptionsState initialState = new CardAddOptionsState(false);
                CardAddOptionsReducer reducer = new CardAddOptionsReducer();
                ClassRef storeMarker = ClassRefs.FACTORY.create(StoreMarker.class);
                return new ReduxStore<>(initialState, reducer, storeMarker, parentStore);
            }
            case 4: {
                OrderState.BookingState bookingState = (OrderState.BookingState) obj;
                Intrinsics.checkNotNullParameter(bookingState, "state");
                return bookingState.reference;
            }
            case 5: {
                DeliveryState deliveryState = (DeliveryState) obj;
                Intrinsics.checkNotNullParameter(deliveryState, "it");
                ModalState modalState = deliveryState.modalState;
                if (modalState != null) {
                    // Returns the modal's class, so the selected value changes only when the modal
                    // type changes and not when its contents change. Returns null when there is no
                    // modal.
                    return modalState.getClass();
                }
                return null;
            }
            case 6: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return AppStateSelectors.getFlowState(appState);
            }
            case 7: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return AppStateSelectors.getPickupLocation(appState);
            }
            case 8: {
                ProfileModal.ProfileEditModal modal = (ProfileModal.ProfileEditModal) obj;
                Intrinsics.checkNotNullParameter(modal, "it");
                return modal.emailEditable;
            }
            case 9: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                OrderHistoryScreen orderHistoryRoot = AppStateSelectors.getOrderHistoryRoot(appState);
                // Only a Rate root screen yields a value. Any other root, or no root, gives null.
                OrderHistoryScreen.Rate rate = orderHistoryRoot instanceof OrderHistoryScreen.Rate ? (OrderHistoryScreen.Rate) orderHistoryRoot : null;
                if (rate != null) {
                    return rate.rateState;
                }
                return null;
            }
            // Any classId above 9 lands here and selects the local state.
            default: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return AppStateSelectors.getLocalState(appState);
            }
        }
    }
}
