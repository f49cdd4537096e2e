/*
 * Bundles many unrelated one-argument functions into a single Function1, and the kind given at
 * construction picks which one runs. Most cases read a value from an AppState or a screen object
 * and return it, or return null when the state they need is absent. Case 1 dispatches a camera
 * picture event, and case 3 registers eleven network API bindings into a dependency module. Cases
 * 11 and 16 only unbox their argument. The object keeps no state besides kind, so calls are
 * independent of one another.
 */
package unnamed;

import android.content.Context;

import com.ixratia.app.EnvironmentProvider;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;

/**
 * A single function whose behaviour is chosen by kind. Each case casts obj to a different type, so
 * a wrong argument type throws ClassCastException. Any kind outside 0 to 16 goes to the default
 * case. Cases 2 and 15 wait in MultiFunction1.2.java.
 */
public final class MultiFunction1 implements Function1 {
    /**
     * Set once in the constructor and never changed, so one instance always runs the same case.
     */
    public final int kind;

    public MultiFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Scratch variable for every key built in case 3. Each key has to be copied to its own
        // local before base is reassigned, or that key is lost.
        Key base;
        switch (this.kind) {
            case 0:
                // Returns the runtime class of the modal state rather than the state itself, so
                // any two modals of the same class give equal results; with no modal the result is
                // null.
                Screen.HomeScreen homeScreen = (Screen.HomeScreen) obj;
                // A null argument passes the cast but is rejected here with a
                // NullPointerException. The same check follows the cast in every case except 1, 11
                // and 16, which unbox instead.
                Intrinsics.checkNotNullParameter(homeScreen, "it");
                ScreenState5 screenState5 = homeScreen.getModalState();
                if (screenState5 != null) {
                    return screenState5.getClass();
                }
                return null;
            case 1:
                // Unboxing throws NullPointerException for a null argument. The flag is passed on
                // with the fixed CHAT target, and the function itself returns Unit.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                UriTarget chatType = UriTarget.CHAT;
                ActionDispatcher.Companion.dispatch(new PaymentEvent.PictureFromCamera(chatType, booleanValue));
                return Unit.INSTANCE;
            case 3:
                // Fills handlerRegistry.definitions with bindings. Every put below uses
                // handlerRegistry.scope as the marker.
                Module handlerRegistry = (Module) obj;
                Intrinsics.checkNotNullParameter(handlerRegistry, "$this$module");
                SingleKind bindingKind = SingleKind.INSTANCE;
                // Key rule used for every type in this case: a class listed in SUPPORTED_TYPES
                // gets a ByType key from its full type, and any other class gets a ByClass key
                // from its KClass.
                KClass kTypeFactory = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory);
                }
                Key networkModuleKey = base;
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                // When cachedModule is set, it receives each bound key before that key's
                // definition is put. When it is null, the binding goes ahead without it.
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(networkModuleKey);
                }
                // Shared factory instance that ClientFactory wraps as the producer of the
                // NetworkModule definition.
                ApiComponentFactory apiComponentFactory = ApiComponentFactory.INSTANCE;
                // The six dependency keys of NetworkModule are built next, one after another, each
                // by the same SUPPORTED_TYPES rule.
                KClass kTypeFactory2 = Reflection.getOrCreateKotlinClass(Context.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory2)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(Context.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory2);
                }
                Key contextKey = base;
                KClass kTypeFactory3 = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory3)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(OkHttpClient.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory3);
                }
                Key okHttpClientKey = base;
                KClass kTypeFactory4 = Reflection.getOrCreateKotlinClass(EnvironmentProvider.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory4)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(EnvironmentProvider.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory4);
                }
                Key environmentProviderKey = base;
                KClass kTypeFactory5 = Reflection.getOrCreateKotlinClass(AuthTokenStore.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory5)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(AuthTokenStore.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory5);
                }
                Key authTokenStoreKey = base;
                KClass kTypeFactory6 = Reflection.getOrCreateKotlinClass(HostConfigProvider.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory6)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(HostConfigProvider.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory6);
                }
                Key hostConfigProviderKey = base;
                KClass kTypeFactory7 = Reflection.getOrCreateKotlinClass(NetworkModule.Callback.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory7)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.Callback.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory7);
                }
                // Dependency order: Context, OkHttpClient, EnvironmentProvider, AuthTokenStore,
                // HostConfigProvider, NetworkModule.Callback. The last item is read from base, which
                // still holds the Callback binding at this point.
                List dependencies = CollectionsKt.listOf(new Key[]{contextKey, okHttpClientKey, environmentProviderKey, authTokenStoreKey, hostConfigProviderKey, base});
                // ClientFactory is stored in the NetworkModule definition together with the six
                // dependency keys.
                ClientFactory clientFactory = new ClientFactory(apiComponentFactory);
                // Each Definition takes the module's scope, a list of dependency keys and a
                // producer; the scope is read again before each of the eleven puts.
                Object marker = handlerRegistry.scope;
                // NetworkModule is registered first, and every later binding in this case lists a
                // NetworkModule key as its only dependency.
                handlerRegistry.definitions.put(networkModuleKey, new Definition(marker, dependencies, clientFactory));
                // ApiService binding: its producer is a PassengerV1ApiMapper over the
                // PassengerV1PropertyRef instance.
                KClass kTypeFactory8 = Reflection.getOrCreateKotlinClass(ApiService.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory8)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(ApiService.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory8);
                }
                Key apiServiceKey = base;
                // Each key is announced before its own put, so cachedModule sees the keys in the
                // same order as the registrations: NetworkModule, then ApiService, and so on.
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(apiServiceKey);
                }
                PassengerV1PropertyRef passengerV1PropertyRef = PassengerV1PropertyRef.INSTANCE;
                // The NetworkModule key is built again by the same rule rather than reused from
                // the first registration, and each later block does the same.
                KClass kTypeFactory9 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory9)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory9);
                }
                // A one-element list holding that NetworkModule key as the sole dependency.
                List singletonList = CollectionsKt.listOf(base);
                PassengerV1ApiMapper passengerV1ApiMapper = new PassengerV1ApiMapper(passengerV1PropertyRef);
                Object marker2 = handlerRegistry.scope;
                handlerRegistry.definitions.put(apiServiceKey, new Definition(marker2, singletonList, passengerV1ApiMapper));
                // ApiService2 binding: produced by a PassengerApiProvider over
                // PassengerApiProperty.
                KClass kTypeFactory10 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory10)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(ApiService2.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory10);
                }
                Key apiService2Key = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(apiService2Key);
                }
                PassengerApiProperty passengerApiProperty = PassengerApiProperty.INSTANCE;
                KClass kTypeFactory11 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory11)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory11);
                }
                List singletonList2 = CollectionsKt.listOf(base);
                PassengerApiProvider passengerApiProvider = new PassengerApiProvider(passengerApiProperty);
                Object marker3 = handlerRegistry.scope;
                handlerRegistry.definitions.put(apiService2Key, new Definition(marker3, singletonList2, passengerApiProvider));
                // Same pattern for GeoSearchApiV6.
                KClass kTypeFactory12 = Reflection.getOrCreateKotlinClass(GeoSearchApiV6.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory12)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(GeoSearchApiV6.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory12);
                }
                Key geoSearchApiKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(geoSearchApiKey);
                }
                GeoSearchV6Property geoSearchV6Property = GeoSearchV6Property.INSTANCE;
                KClass kTypeFactory13 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory13)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory13);
                }
                List singletonList3 = CollectionsKt.listOf(base);
                // GeoSearchApiV6 is produced by an ApiComponentAdapter over GeoSearchV6Property.
                ApiComponentAdapter apiComponentAdapter = new ApiComponentAdapter(geoSearchV6Property);
                Object marker4 = handlerRegistry.scope;
                handlerRegistry.definitions.put(geoSearchApiKey, new Definition(marker4, singletonList3, apiComponentAdapter));
                // Runs with the same module after the first four puts and before the AuthApi put;
                // moving it changes which bindings already exist when it runs.
                AppDefinitionsKt.defineUnregistered(handlerRegistry);
                // AuthApi binding: an ApiComponentAdapterTwo over the AuthApiGetter instance.
                KClass kTypeFactory14 = Reflection.getOrCreateKotlinClass(AuthApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory14)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(AuthApi.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory14);
                }
                Key authApiKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(authApiKey);
                }
                AuthApiGetter authApiGetter = AuthApiGetter.INSTANCE;
                KClass kTypeFactory15 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory15)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory15);
                }
                List singletonList4 = CollectionsKt.listOf(base);
                ApiComponentAdapterTwo apiComponentAdapterTwo = new ApiComponentAdapterTwo(authApiGetter);
                Object marker5 = handlerRegistry.scope;
                handlerRegistry.definitions.put(authApiKey, new Definition(marker5, singletonList4, apiComponentAdapterTwo));
                // SessionApi binding: an ApiComponentListGetter over AuthV1PropertyRef.
                KClass kTypeFactory16 = Reflection.getOrCreateKotlinClass(SessionApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory16)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(SessionApi.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory16);
                }
                Key sessionApiKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(sessionApiKey);
                }
                AuthV1PropertyRef authV1PropertyRef = AuthV1PropertyRef.INSTANCE;
                KClass kTypeFactory17 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory17)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory17);
                }
                List singletonList5 = CollectionsKt.listOf(base);
                ApiComponentListGetter apiComponentListGetter = new ApiComponentListGetter(authV1PropertyRef);
                Object marker6 = handlerRegistry.scope;
                handlerRegistry.definitions.put(sessionApiKey, new Definition(marker6, singletonList5, apiComponentListGetter));
                // FavoriteLocationsApi binding: a PassengerV2ApiAdapter over
                // PassengerV2ApiProperty.
                KClass kTypeFactory18 = Reflection.getOrCreateKotlinClass(FavoriteLocationsApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory18)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(FavoriteLocationsApi.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory18);
                }
                Key favoriteLocationsApiKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(favoriteLocationsApiKey);
                }
                PassengerV2ApiProperty passengerV2ApiProperty = PassengerV2ApiProperty.INSTANCE;
                KClass kTypeFactory19 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory19)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory19);
                }
                List singletonList6 = CollectionsKt.listOf(base);
                PassengerV2ApiAdapter passengerV2ApiAdapter = new PassengerV2ApiAdapter(passengerV2ApiProperty);
                Object marker7 = handlerRegistry.scope;
                handlerRegistry.definitions.put(favoriteLocationsApiKey, new Definition(marker7, singletonList6, passengerV2ApiAdapter));
                // Same pattern for V8Api.
                KClass kTypeFactory20 = Reflection.getOrCreateKotlinClass(V8Api.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory20)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(V8Api.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory20);
                }
                Key v8ApiKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(v8ApiKey);
                }
                V8ApiProperty v8ApiProperty = V8ApiProperty.INSTANCE;
                KClass kTypeFactory21 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory21)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory21);
                }
                List singletonList7 = CollectionsKt.listOf(base);
                // V8Api is produced by an ApiComponentGetter over V8ApiProperty.
                ApiComponentGetter apiComponentGetter = new ApiComponentGetter(v8ApiProperty);
                Object marker8 = handlerRegistry.scope;
                handlerRegistry.definitions.put(v8ApiKey, new Definition(marker8, singletonList7, apiComponentGetter));
                // Same pattern for UploadRepository (UploadPhotoApi).
                KClass kTypeFactory22 = Reflection.getOrCreateKotlinClass(UploadRepository.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory22)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(UploadRepository.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory22);
                }
                Key uploadRepositoryKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(uploadRepositoryKey);
                }
                UploadPhotoApiProperty uploadPhotoApiProperty = UploadPhotoApiProperty.INSTANCE;
                KClass kTypeFactory23 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory23)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory23);
                }
                List singletonList8 = CollectionsKt.listOf(base);
                // UploadRepository is produced by an ApiComponentTransformer over
                // UploadPhotoApiProperty.
                ApiComponentTransformer apiComponentTransformer = new ApiComponentTransformer(uploadPhotoApiProperty);
                Object marker9 = handlerRegistry.scope;
                handlerRegistry.definitions.put(uploadRepositoryKey, new Definition(marker9, singletonList8, apiComponentTransformer));
                // NonceApi binding: an AttestationApiProvider over AttestationProperty.
                KClass kTypeFactory24 = Reflection.getOrCreateKotlinClass(NonceApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory24)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NonceApi.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory24);
                }
                Key nonceApiKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(nonceApiKey);
                }
                AttestationProperty attestationProperty = AttestationProperty.INSTANCE;
                KClass kTypeFactory25 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory25)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory25);
                }
                List singletonList9 = CollectionsKt.listOf(base);
                AttestationApiProvider attestationApiProvider = new AttestationApiProvider(attestationProperty);
                Object marker10 = handlerRegistry.scope;
                handlerRegistry.definitions.put(nonceApiKey, new Definition(marker10, singletonList9, attestationApiProvider));
                // FlightsApi binding, the last of the eleven: a PassengerApiComponentAdapter over
                // FlightsApiGetter.
                KClass kTypeFactory26 = Reflection.getOrCreateKotlinClass(FlightsApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory26)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(FlightsApi.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory26);
                }
                Key flightsApiKey = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(flightsApiKey);
                }
                FlightsApiGetter flightsApiGetter = FlightsApiGetter.INSTANCE;
                KClass kTypeFactory27 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory27)) {
                    base = new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class));
                } else {
                    base = new DependencyKey.ByClass(kTypeFactory27);
                }
                List singletonList10 = CollectionsKt.listOf(base);
                PassengerApiComponentAdapter passengerApiComponentAdapter = new PassengerApiComponentAdapter(flightsApiGetter);
                Object marker11 = handlerRegistry.scope;
                handlerRegistry.definitions.put(flightsApiKey, new Definition(marker11, singletonList10, passengerApiComponentAdapter));
                // Reached only after all eleven puts. If any earlier step throws, the definitions
                // already put stay in the module.
                return Unit.INSTANCE;
            case 4:
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return OrderStateKt.getOrderLocale(appState);
            case 5:
                AppState appState2 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState2, "it");
                // Phone number from the pin-entry payment state, or null when getOrderPaymentState
                // finds none.
                PhoneAuthState.PinEntry orderState = OrderStateKt.getOrderPaymentState(appState2);
                if (orderState != null) {
                    return orderState.getPhoneNumber();
                }
                return null;
            case 6:
                AppState appState3 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState3, "it");
                // Name from the edit-favourite-location state, or null when getOrderTimeState
                // yields none.
                FavoriteLocationAction.EditFavoriteLocation orderTimeState = OrderStateKt.getOrderTimeState(appState3);
                if (orderTimeState != null) {
                    return orderTimeState.getName();
                }
                return null;
            case 7:
                AppState appState4 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState4, "it");
                Action4 action4 = appState4.getBottomSheetState();
                Action4.EmailForCorporateReceipts emailForCorporateReceipts = null;
                // Only an EmailForCorporateReceipts sheet yields its email. Another sheet type, or
                // no sheet, gives null, because instanceof is false for null.
                if (action4 instanceof Action4.EmailForCorporateReceipts) {
                    emailForCorporateReceipts = (Action4.EmailForCorporateReceipts) action4;
                }
                if (emailForCorporateReceipts != null) {
                    return emailForCorporateReceipts.getEmail();
                }
                return null;
            case 8:
                AppState appState5 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState5, "it");
                // Gratuity amount as a decimal string, otherwise an empty string: an amount of
                // 1500 gives "1500", while 0, a negative or null amount, or no gratuity state all
                // give "".
                Action4.Gratuity orderSubState2 = OrderStateKt.getOrderSubState2(appState5);
                String objects = null;
                String objects2 = null;
                if (orderSubState2 != null) {
                    Long l = orderSubState2.getAmount();
                    if (l != null) {
                        // Amounts of zero or below count as unset.
                        if (l.longValue() <= 0) {
                            l = null;
                        }
                        if (l != null) {
                            objects2 = l.toString();
                        }
                    }
                    // objects stays null when there is no gratuity state; otherwise it takes
                    // objects2, which is null unless the amount is positive.
                    objects = objects2;
                }
                if (objects != null) {
                    return objects;
                }
                return "";
            case 9:
                AppState appState6 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState6, "it");
                // True exactly when the state has no sheet (bottomSheetState).
                return Boolean.valueOf(appState6.getBottomSheetState() == null);
            case 10:
                AppState appState7 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState7, "it");
                // Same lookup as kind 14: both return getOrderUser for the state.
                return OrderStateKt.getOrderUser(appState7);
            // Only unboxes the argument, which throws NullPointerException for null and
            // ClassCastException for a non-Long; the result is Unit whatever the value.
            case 11:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 12:
                AppState appState8 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState8, "it");
                // POST_NOTIFICATIONS is returned only while a current payment state exists;
                // otherwise the result is null.
                if (OrderStateKt.getCurrentPaymentState(appState8) != null) {
                    return PermissionType.POST_NOTIFICATIONS;
                }
                return null;
            case 13:
                ProfileModal.ProfileEditModal profileEditModal = (ProfileModal.ProfileEditModal) obj;
                Intrinsics.checkNotNullParameter(profileEditModal, "it");
                return profileEditModal.getFirstNameInvalid();
            case 14:
                AppState appState9 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState9, "it");
                return OrderStateKt.getOrderUser(appState9);
            case 16:
                Boolean bool = (Boolean) obj;
                // Unboxing rejects a null argument with NullPointerException; otherwise the same
                // Boolean object is returned.
                bool.booleanValue();
                return bool;
            // Taken by kinds 2 and 15 as well as by any value outside 0 to 16, because neither has
            // its own case. Returns the user-name modal's last name, or null.
            default:
                AppState appState10 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState10, "it");
                OnboardingState2.UserName orderModalState = OrderStateKt.getOrderModalState(appState10);
                if (orderModalState != null) {
                    return orderModalState.getLastName();
                }
                return null;
        }
    }
}
