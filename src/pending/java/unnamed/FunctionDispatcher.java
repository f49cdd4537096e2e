package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Packs many small one-argument functions into one class, with index choosing which one invoke
 * runs. Some cases dispatch an app action as a side effect and return the Unit result. Others read
 * one field from a state object, turn a string into an event, build a view holder, or register two
 * dependency bindings into a module. Several state readers return null when the sub-state they
 * look for is absent. obj must be the type the chosen case casts to, otherwise invoke throws
 * ClassCastException.
 */
public final class FunctionDispatcher implements Transform {
    /**
     * Fixed at construction; 0 to 15 pick their own case, and every other value runs the default
     * branch.
     */
    public final int index;

    public FunctionDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most cases reject a null argument through checkNotNullParameter; cases 1, 3 and 9 pass
        // obj on without that check.
        switch (index) {
            case 0:
                String it = (String) obj;
                NullChecks.checkNotNullParameter(it, "it");
                // The URL action is dispatched as a side effect; callers only get the Unit result
                // back.
                ActionDispatcher.Companion.dispatch(new DeepLinkAction.OpenUrl(it));
                return UnitResult.INSTANCE;
            case 1:
                Uri uri = (Uri) obj;
                PhotoTarget target = PhotoTarget.PROFILE;
                // The picked image is always tagged with the PROFILE target.
                ActionDispatcher.Companion.dispatch(new PaymentEvent.PictureFromGallery(uri, target));
                return UnitResult.INSTANCE;
            case 2:
                ProcessorState it2 = (ProcessorState) obj;
                NullChecks.checkNotNullParameter(it2, "it");
                return it2.result;
            case 3:
                // Only a cast, so null passes through as null.
                return (Settings.Entry) obj;
            case 4:
                UiStates.Snapshot uiState = (UiStates.Snapshot) obj;
                NullChecks.checkNotNullParameter(uiState, "it");
                // Returns Boolean.TRUE only when the snapshot's content is a Singleton.Active; any
                // other content, including null, gives FALSE.
                return Boolean.valueOf(uiState.content instanceof Singleton.Active);
            case 5:
                AppState s = (AppState) obj;
                NullChecks.checkNotNullParameter(s, "it");
                return s;
            case 6: {
                // Registers two bindings in registry.definitions: BoundService with seven dependency
                // keys and BoundInteractor with five.
                Module registry = (Module) obj;
                NullChecks.checkNotNullParameter(registry, "$this$module");
                SingleKind bindingKind = SingleKind.INSTANCE;
                TypeFactory2 typeFactory = TypeLookup.factory;
                KClass serviceType = Reflection.getOrCreateKotlinClass(BoundService.class);
                Key key;
                // Key rule used for every binding and dependency below: a type listed in
                // SUPPORTED_TYPES gets a ByType key from TypeLookup.typeOf, and any other type
                // gets a ByClass key.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(serviceType)) {
                    key = new DependencyKey.ByType(TypeLookup.typeOf(BoundService.class));
                } else {
                    key = new DependencyKey.ByClass(serviceType);
                }
                NullChecks.checkNotNullParameter(bindingKind, "bindingKind");
                // When cachedModule is set, it is called with the binding key before the
                // definition is stored; its return value is not used.
                Function1 mappingFunction7 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction7 != null) {
                    mappingFunction7.invoke(key);
                }
                ServiceFactoryRef serviceFactory = ServiceFactoryRef.INSTANCE;
                KClass scopeType = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key scopeKey = SerializableTypeRegistry.SUPPORTED_TYPES.contains(scopeType) ? new DependencyKey.ByType(TypeLookup.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(scopeType);
                KClass authApiType = Reflection.getOrCreateKotlinClass(AuthApi.class);
                Key authApiKey = SerializableTypeRegistry.SUPPORTED_TYPES.contains(authApiType) ? new DependencyKey.ByType(TypeLookup.typeOf(AuthApi.class)) : new DependencyKey.ByClass(authApiType);
                KClass sessionApiType = Reflection.getOrCreateKotlinClass(SessionApi.class);
                Key sessionApiKey = SerializableTypeRegistry.SUPPORTED_TYPES.contains(sessionApiType) ? new DependencyKey.ByType(TypeLookup.typeOf(SessionApi.class)) : new DependencyKey.ByClass(sessionApiType);
                KClass apiServiceType = Reflection.getOrCreateKotlinClass(ApiService2.class);
                Key apiServiceKey = SerializableTypeRegistry.SUPPORTED_TYPES.contains(apiServiceType) ? new DependencyKey.ByType(TypeLookup.typeOf(ApiService2.class)) : new DependencyKey.ByClass(apiServiceType);
                KClass tokenHolderType = Reflection.getOrCreateKotlinClass(AuthTokenHolder.class);
                Key tokenHolderKey = SerializableTypeRegistry.SUPPORTED_TYPES.contains(tokenHolderType) ? new DependencyKey.ByType(TypeLookup.typeOf(AuthTokenHolder.class)) : new DependencyKey.ByClass(tokenHolderType);
                KClass smsConsentType = Reflection.getOrCreateKotlinClass(SmsConsentRequester.class);
                Key smsConsentKey = SerializableTypeRegistry.SUPPORTED_TYPES.contains(smsConsentType) ? new DependencyKey.ByType(TypeLookup.typeOf(SmsConsentRequester.class)) : new DependencyKey.ByClass(smsConsentType);
                KClass routerType = Reflection.getOrCreateKotlinClass(Router.class);
                // The service's dependency keys, in list order: coroutine scope, auth API, session
                // API, API service, token holder, SMS consent requester, router.
                List listG = ListUtils.listOf(new Key[]{scopeKey, authApiKey, sessionApiKey, apiServiceKey, tokenHolderKey, smsConsentKey,
                        SerializableTypeRegistry.SUPPORTED_TYPES.contains(routerType) ? new DependencyKey.ByType(TypeLookup.typeOf(Router.class)) : new DependencyKey.ByClass(routerType)});
                FunctionAdapter5 function = new FunctionAdapter5(serviceFactory, 0);
                Map handlers = registry.definitions;
                // put replaces any definition already stored under the same key; the first
                // Definition argument is null.
                handlers.put(key, new Definition(null, listG, function));
                KClass interactorType = Reflection.getOrCreateKotlinClass(BoundInteractor.class);
                Key key2;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(interactorType)) {
                    key2 = new DependencyKey.ByType(TypeLookup.typeOf(BoundInteractor.class));
                } else {
                    key2 = new DependencyKey.ByClass(interactorType);
                }
                Function1 mappingFunction72 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction72 != null) {
                    mappingFunction72.invoke(key2);
                }
                InteractorFactoryRef interactorFactoryRef = InteractorFactoryRef.INSTANCE;
                KClass scopeType2 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key key3 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(scopeType2) ? new DependencyKey.ByType(TypeLookup.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(scopeType2);
                KClass authApiType2 = Reflection.getOrCreateKotlinClass(AuthApi.class);
                Key key4 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(authApiType2) ? new DependencyKey.ByType(TypeLookup.typeOf(AuthApi.class)) : new DependencyKey.ByClass(authApiType2);
                KClass sessionApiType2 = Reflection.getOrCreateKotlinClass(SessionApi.class);
                Key key5 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(sessionApiType2) ? new DependencyKey.ByType(TypeLookup.typeOf(SessionApi.class)) : new DependencyKey.ByClass(sessionApiType2);
                KClass routerType2 = Reflection.getOrCreateKotlinClass(Router.class);
                Key key6 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(routerType2) ? new DependencyKey.ByType(TypeLookup.typeOf(Router.class)) : new DependencyKey.ByClass(routerType2);
                KClass deviceInfoType = Reflection.getOrCreateKotlinClass(DeviceInfoProvider.class);
                // The interactor's dependency keys, in list order: coroutine scope, auth API,
                // session API, router, device info provider.
                List dependencies = ListUtils.listOf(new Key[]{key3, key4, key5, key6,
                        SerializableTypeRegistry.SUPPORTED_TYPES.contains(deviceInfoType) ? new DependencyKey.ByType(TypeLookup.typeOf(DeviceInfoProvider.class)) : new DependencyKey.ByClass(deviceInfoType)});
                ParamsFunction function2 = new ParamsFunction(0, interactorFactoryRef);
                // Written into the same definitions map as the service, after cachedModule has
                // seen key2.
                handlers.put(key2, new Definition(null, dependencies, function2));
                return UnitResult.INSTANCE;
            }
            case 7:
                String it3 = (String) obj;
                NullChecks.checkNotNullParameter(it3, "it");
                return new LocationPickerEvent.QueryChanged(it3);
            case 8:
                FlightState it4 = (FlightState) obj;
                NullChecks.checkNotNullParameter(it4, "it");
                return it4.value;
            case 9:
                return DescriptorSetup.build((DescriptorBuilder) obj);
            case 10:
                PhoneNumberState obj3 = (PhoneNumberState) obj;
                NullChecks.checkNotNullParameter(obj3, "it");
                return obj3.isLoading;
            case 11:
                AppState s2 = (AppState) obj;
                NullChecks.checkNotNullParameter(s2, "it");
                // When the state has no current pickup sub-state, the result is null instead of a
                // time.
                Action4.PickupTimePicker current = OrderStateKt.getCurrentSubState(s2);
                return current != null ? current.pickupTime : null;
            case 12:
                AppState s3 = (AppState) obj;
                NullChecks.checkNotNullParameter(s3, "it");
                // null when there is no main order state, otherwise that state's last name, which
                // may itself be null.
                ProfileModal.ProfileEditModal orderMainState = OrderStateKt.getOrderMainState(s3);
                if (orderMainState != null) {
                    return orderMainState.lastName;
                }
                return null;
            // Case 13, the date sheet's content, stands inline in BottomSheetStackDelegate.present.
            case 13:
                ViewGroup it5 = (ViewGroup) obj;
                NullChecks.checkNotNullParameter(it5, "it");
                return new SelectDateBottomSheetHolder(it5);
            case 14:
                AppState s4 = (AppState) obj;
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                NullChecks.checkNotNullParameter(s4, "s");
                Action4 lastAction = s4.action;
                // Returns the last action's payload, or null when the state holds no action.
                return lastAction != null ? lastAction.getPayload() : null;
            case 15:
                Intent it6 = (Intent) obj;
                NullChecks.checkNotNullParameter(it6, "it");
                // The intent is only null-checked; nothing is read from it.
                return UnitResult.INSTANCE;
            // Case 16, the onboarding e-mail step's input state, stands inline in UserEmailView (EmailInputStateSelector).
            default:
                // Handles index 16 and every other index outside 0 to 15: returns the current
                // action when it is a VerifyPaymentMethod and null otherwise.
                AppState it8 = (AppState) obj;
                NullChecks.checkNotNullParameter(it8, "it");
                Action4 a4 = it8.action;
                return a4 instanceof Action4.VerifyPaymentMethod ? (Action4.VerifyPaymentMethod) a4 : null;
        }
    }
}
