/*
 * Serves as a Kotlin one-argument function whose branch is fixed for each instance by classId.
 * Most branches read one value out of an app or feature state, returning null when the state has
 * another shape. Branches 1 and 2 add one definition, keyed by a DependencyKey, to the Module they
 * receive and return Unit. Branch 3 builds a new store around the parentStore function. The
 * registration branches read the shared static SUPPORTED_TYPES set and cachedModule listener on
 * every call.
 */
package unnamed;

import android.content.Context;

import com.ixratia.app.android.SingleScreenActivity;

import com.ixratia.app.AppModule.ApplicationStoreArgs;
import com.ixratia.app.AppModule.ApplicationStoreProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;

/**
 * Each instance runs one branch, chosen by classId. The argument must match that branch's type, or
 * the cast throws ClassCastException. Any classId above 9, and 6 (its case waits pending), falls to
 * the default branch.
 */
public final class ServiceModuleFunction implements Function1 {
    /**
     * Fixed at construction and the only input to the branch choice, so an instance always behaves
     * the same way.
     */
    public final int classId;

    public ServiceModuleFunction(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                DataState dataState = (DataState) obj;
                // Every branch null-checks its argument right after the cast, so a null input
                // throws instead of producing a result.
                Intrinsics.checkNotNullParameter(dataState, "it");
                // Reads the current value of the DataState's holder at call time; this class
                // caches nothing.
                return dataState.state.getValue();
            }
            case 1: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                SingleKind bindingKind = SingleKind.INSTANCE;
                KClass storeRef = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key storeKey;
                // Types listed in SerializableTypeRegistry.SUPPORTED_TYPES are keyed by their full type and all
                // others by class alone. Every key below follows the same rule.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeRef)) {
                    // A qualified store key carries the type arguments AppState and Action, not
                    // just the raw ReduxStore class.
                    storeKey = new DependencyKey.ByType(Reflection.typeOf(ReduxStore.class,
                            KTypeProjection.Companion.invariant(Reflection.typeOf(AppState.class)),
                            KTypeProjection.Companion.invariant(Reflection.typeOf(Action.class))));
                } else {
                    storeKey = new DependencyKey.ByClass(storeRef);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                // When a listener is set, it sees the key before the entry is put into the
                // module's definitions.
                Function1 callback = SerializableTypeRegistry.cachedModule;
                if (callback != null) {
                    callback.invoke(storeKey);
                }
                ApplicationStoreProvider provider = ApplicationStoreProvider.INSTANCE;
                KClass preferencesRef = Reflection.getOrCreateKotlinClass(AppPreferences.class);
                Key preferencesKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesRef)) {
                    preferencesKey = new DependencyKey.ByType(Reflection.typeOf(AppPreferences.class));
                } else {
                    preferencesKey = new DependencyKey.ByClass(preferencesRef);
                }
                KClass contextRef = Reflection.getOrCreateKotlinClass(Context.class);
                Key contextKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(contextRef)) {
                    contextKey = new DependencyKey.ByType(Reflection.typeOf(Context.class));
                } else {
                    contextKey = new DependencyKey.ByClass(contextRef);
                }
                KClass dependenciesRef = Reflection.getOrCreateKotlinClass(CoverageManager.class);
                Key dependenciesKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(dependenciesRef)) {
                    dependenciesKey = new DependencyKey.ByType(Reflection.typeOf(CoverageManager.class));
                } else {
                    dependenciesKey = new DependencyKey.ByClass(dependenciesRef);
                }
                // The store's dependency keys, in the order preferences, Context, CoverageManager.
                // Each uses the same ByType or ByClass choice as the store key.
                List dependencies = CollectionsKt.listOf(new Key[]{preferencesKey, contextKey, dependenciesKey});
                ApplicationStoreArgs storeArgs = new ApplicationStoreArgs(provider);
                // The definition is tagged with the module's scope as read at registration time.
                Object marker = module.scope;
                module.definitions.put(storeKey, new Definition(marker, dependencies, storeArgs));
                // Returning Unit lets this branch act as a module-building lambda whose only
                // effect is the change made to module.
                return Unit.INSTANCE;
            }
            case 2: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                SingleKind bindingKind = SingleKind.INSTANCE;
                // Registers ActivitySettingsHolder in the same way branch 1 registers the store,
                // with its own factory and two dependencies.
                KClass holderRef = Reflection.getOrCreateKotlinClass(ActivitySettingsHolder.class);
                Key holderKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(holderRef)) {
                    holderKey = new DependencyKey.ByType(Reflection.typeOf(ActivitySettingsHolder.class));
                } else {
                    holderKey = new DependencyKey.ByClass(holderRef);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                Function1 callback = SerializableTypeRegistry.cachedModule;
                if (callback != null) {
                    callback.invoke(holderKey);
                }
                // A new factory is made on each call and wrapped in PairInvoker, so two modules
                // never share one.
                ActivityPreferencesFactory preferencesFactory = new ActivityPreferencesFactory();
                KClass scopeRef = Reflection.getOrCreateKotlinClass(SingleScreenActivity.class);
                Key scopeKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(scopeRef)) {
                    scopeKey = new DependencyKey.ByType(Reflection.typeOf(SingleScreenActivity.class));
                } else {
                    scopeKey = new DependencyKey.ByClass(scopeRef);
                }
                KClass preferencesRef = Reflection.getOrCreateKotlinClass(AppPreferences.class);
                Key preferencesKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesRef)) {
                    preferencesKey = new DependencyKey.ByType(Reflection.typeOf(AppPreferences.class));
                } else {
                    preferencesKey = new DependencyKey.ByClass(preferencesRef);
                }
                // The dependencies are the SingleScreenActivity key followed by the preferences
                // key.
                List dependencies = CollectionsKt.listOf(new Key[]{scopeKey, preferencesKey});
                PairInvoker settingsProvider = new PairInvoker(preferencesFactory);
                Object marker = module.scope;
                module.definitions.put(holderKey, new Definition(marker, dependencies, settingsProvider));
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 parentStore = (Function0) obj;
                Intrinsics.checkNotNullParameter(parentStore, "parentStore");
                // Each call builds a separate store whose initial state starts with the flag set
                // to false.
                CardAddOptionsState initialState = new CardAddOptionsState(false);
                StateReducer4 reducer = new StateReducer4();
                // The CardAddOptionsAction class object is passed to the store alongside the
                // reducer. parentStore is passed as given and is not invoked here.
                KClass storeMarker = Reflection.getOrCreateKotlinClass(CardAddOptionsAction.class);
                return new ReduxStore<>(initialState, reducer, storeMarker, parentStore);
            }
            case 4: {
                OrderState.BookingState bookingState = (OrderState.BookingState) obj;
                Intrinsics.checkNotNullParameter(bookingState, "state");
                // Whatever getReference returns is passed back, null included.
                return bookingState.getReference();
            }
            case 5: {
                DeliveryState deliveryState = (DeliveryState) obj;
                Intrinsics.checkNotNullParameter(deliveryState, "it");
                ModalParameters modalState = deliveryState.getModalState();
                if (modalState != null) {
                    // Returns the Class of the modal rather than the modal, so two modals of one
                    // class give the same result; null means there is no modal.
                    return modalState.getClass();
                }
                return null;
            }
            // Case 6 waits in pending ServiceModuleFunction.2.java (its selector getFlowState is lost).
            case 7: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                // Selects from the whole AppState through OrderStateKt, unlike case 4, which
                // receives a BookingState directly.
                return OrderStateKt.getPickupLocation(appState);
            }
            case 8: {
                ProfileModal.ProfileEditModal modal = (ProfileModal.ProfileEditModal) obj;
                Intrinsics.checkNotNullParameter(modal, "it");
                return modal.getEmailInvalid();
            }
            case 9: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                ScreenState5 orderHistoryRoot = OrderStateKt.getOrderHistoryRoot(appState);
                // Any order-history root other than ScreenState5.Rate, null included, yields null.
                ScreenState5.Rate rate = orderHistoryRoot instanceof ScreenState5.Rate ? (ScreenState5.Rate) orderHistoryRoot : null;
                if (rate != null) {
                    return rate.getRateState();
                }
                return null;
            }
            // Any classId above 9, and 6, lands here and selects the local state.
            default: {
                // Expects an AppState; a default-branch instance given any other type throws
                // ClassCastException here.
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return OrderStateKt.getLocalState(appState);
            }
        }
    }
}
