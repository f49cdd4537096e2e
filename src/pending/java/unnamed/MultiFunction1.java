package unnamed;

import android.content.Context;

import com.ixratia.app.EnvironmentProvider;

import java.util.List;

/**
 * A single function whose behaviour is chosen by kind. Each case casts obj to a different type, so
 * a wrong argument type throws ClassCastException. Any kind outside 0 to 16 goes to the default
 * case.
 */
public final class MultiFunction1 implements Function1 {
    public final int kind;

    public MultiFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingRef base;
        switch (this.kind) {
            case 0:
                // Returns the class of the modal state rather than the state itself, or null when
                // there is no modal.
                Screen.HomeScreen homeScreen = (Screen.HomeScreen) obj;
                Intrinsics.checkNotNullParameter(homeScreen, "it");
                ScreenState5 screenState5 = homeScreen.modalState;
                if (screenState5 != null) {
                    return screenState5.getClass();
                }
                return null;
            case 1:
                // Unboxing throws NullPointerException if obj is null. The event always uses
                // ChatType.CHAT.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ChatType chatType = ChatType.CHAT;
                ActionDispatcher.Companion.dispatch(new PaymentEvent.PictureFromCamera(chatType, booleanValue));
                return Unit.INSTANCE;
            case 2:
                ProcessorState processorState = (ProcessorState) obj;
                Intrinsics.checkNotNullParameter(processorState, "it");
                return processorState.state;
            case 3:
                // Fills handlerRegistry.handlers with bindings. Every put below uses
                // handlerRegistry.scope as the marker.
                HandlerRegistry handlerRegistry = (HandlerRegistry) obj;
                Intrinsics.checkNotNullParameter(handlerRegistry, "$this$module");
                BindingKind bindingKind = BindingKind.INSTANCE;
                ReflectionFactory typeFactory = Reflection.INSTANCE;
                KClass kTypeFactory = typeFactory.kClassOf(NetworkModule.class);
                // A type whose KClass is in SUPPORTED_TYPES is bound by its Java class. Any other
                // type is bound by its KClass. The same choice repeats for every type in this
                // case.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory);
                }
                BindingRef CurrentLanguageFlag = base;
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                // When cachedModule is set, it sees each binding key before that key's entry is
                // put. When it is null, this step is skipped.
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(CurrentLanguageFlag);
                }
                ApiComponentFactory apiComponentFactory = ApiComponentFactory.INSTANCE;
                KClass kTypeFactory2 = typeFactory.kClassOf(Context.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory2)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(Context.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory2);
                }
                BindingRef BoostLedgerEnum = base;
                KClass kTypeFactory3 = typeFactory.kClassOf(NetworkClient.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory3)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkClient.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory3);
                }
                BindingRef EnterBrowserTabModuleTrigger = base;
                KClass kTypeFactory4 = typeFactory.kClassOf(EnvironmentProvider.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory4)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(EnvironmentProvider.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory4);
                }
                BindingRef SharedElementScaleAttribute = base;
                KClass kTypeFactory5 = typeFactory.kClassOf(AuthTokenStore.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory5)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(AuthTokenStore.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory5);
                }
                BindingRef GoldFeatureEnum = base;
                KClass kTypeFactory6 = typeFactory.kClassOf(CodeInputView.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory6)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(CodeInputView.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory6);
                }
                BindingRef BaseNetworkRequest = base;
                KClass kTypeFactory7 = typeFactory.kClassOf(NetworkModule.Callback.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory7)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.Callback.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory7);
                }
                // Dependency order: Context, NetworkClient, EnvironmentProvider, AuthTokenStore,
                // CodeInputView, NetworkModule.Callback. The last item is read from base, which
                // still holds the Callback binding at this point.
                List list2 = ListUtils.listOf(new BindingRef[]{BoostLedgerEnum, EnterBrowserTabModuleTrigger, SharedElementScaleAttribute, GoldFeatureEnum, BaseNetworkRequest, base});
                ClientFactory ClientFactory = new ClientFactory(apiComponentFactory);
                Marker marker = handlerRegistry.scope;
                // put replaces any earlier entry under the same key, so registering a type twice
                // keeps only the last entry.
                handlerRegistry.handlers.put(CurrentLanguageFlag, new HandlerEntry<>(marker, list2, ClientFactory));
                KClass kTypeFactory8 = typeFactory.kClassOf(ApiService.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory8)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(ApiService.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory8);
                }
                // From here on, each entry's key also passes through cachedModule when it is set.
                BindingRef BoostModal = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(BoostModal);
                }
                PassengerV1PropertyRef passengerV1PropertyRef = PassengerV1PropertyRef.INSTANCE;
                KClass kTypeFactory9 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory9)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory9);
                }
                // The ApiService entry depends only on NetworkModule, like every entry that
                // follows.
                List singletonList = ErrorReporter.singletonList(base);
                ApiComponentMapper AddressListProperty = new ApiComponentMapper(passengerV1PropertyRef);
                Marker marker2 = handlerRegistry.scope;
                handlerRegistry.handlers.put(BoostModal, new HandlerEntry<>(marker2, singletonList, AddressListProperty));
                // Same pattern: an ApiService2 key whose only dependency is NetworkModule.
                KClass kTypeFactory10 = typeFactory.kClassOf(ApiService2.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory10)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(ApiService2.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory10);
                }
                BindingRef DepreciatedProcessorProperty = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(DepreciatedProcessorProperty);
                }
                PassengerApiProperty passengerApiProperty = PassengerApiProperty.reference;
                KClass kTypeFactory11 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory11)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory11);
                }
                List singletonList2 = ErrorReporter.singletonList(base);
                PassengerApiProvider PassengerUpdatedProperty = new PassengerApiProvider(passengerApiProperty);
                Marker marker3 = handlerRegistry.scope;
                handlerRegistry.handlers.put(DepreciatedProcessorProperty, new HandlerEntry<>(marker3, singletonList2, PassengerUpdatedProperty));
                // Same pattern for ProfileRepository. The local named ProfileRepository shadows
                // the class name within this case.
                KClass kTypeFactory12 = typeFactory.kClassOf(ProfileRepository.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory12)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(ProfileRepository.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory12);
                }
                BindingRef ProfileRepository = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(ProfileRepository);
                }
                GeoSearchV6Property geoSearchV6Property = GeoSearchV6Property.reference;
                KClass kTypeFactory13 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory13)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory13);
                }
                List singletonList3 = ErrorReporter.singletonList(base);
                ApiComponentAdapter ApiComponentAdapter = new ApiComponentAdapter(geoSearchV6Property);
                Marker marker4 = handlerRegistry.scope;
                handlerRegistry.handlers.put(ProfileRepository, new HandlerEntry<>(marker4, singletonList3, ApiComponentAdapter));
                // Same pattern for AuthApi.
                KClass kTypeFactory14 = typeFactory.kClassOf(AuthApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory14)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(AuthApi.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory14);
                }
                BindingRef AuthChangeReason = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(AuthChangeReason);
                }
                AuthApiGetter authApiGetter = AuthApiGetter.INSTANCE;
                KClass kTypeFactory15 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory15)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory15);
                }
                List singletonList4 = ErrorReporter.singletonList(base);
                ApiComponentAdapterTwo ApiComponentAdapterTwo = new ApiComponentAdapterTwo(authApiGetter);
                Marker marker5 = handlerRegistry.scope;
                handlerRegistry.handlers.put(AuthChangeReason, new HandlerEntry<>(marker5, singletonList4, ApiComponentAdapterTwo));
                // Same pattern for SessionApi.
                KClass kTypeFactory16 = typeFactory.kClassOf(SessionApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory16)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(SessionApi.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory16);
                }
                BindingRef AddressEditorFragment = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(AddressEditorFragment);
                }
                AuthV1PropertyRef authV1PropertyRef = AuthV1PropertyRef.INSTANCE;
                KClass kTypeFactory17 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory17)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory17);
                }
                List singletonList5 = ErrorReporter.singletonList(base);
                ApiComponentListGetter ApiComponentListGetter = new ApiComponentListGetter(authV1PropertyRef);
                Marker marker6 = handlerRegistry.scope;
                handlerRegistry.handlers.put(AddressEditorFragment, new HandlerEntry<>(marker6, singletonList5, ApiComponentListGetter));
                // Same pattern for FavoriteLocationsApi.
                KClass kTypeFactory18 = typeFactory.kClassOf(FavoriteLocationsApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory18)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(FavoriteLocationsApi.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory18);
                }
                BindingRef CurrentAddressProperty = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(CurrentAddressProperty);
                }
                PassengerV2ApiProperty passengerV2ApiProperty = PassengerV2ApiProperty.INSTANCE;
                KClass kTypeFactory19 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory19)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory19);
                }
                List singletonList6 = ErrorReporter.singletonList(base);
                PassengerV2ApiAdapter PassengerV2ApiAdapter = new PassengerV2ApiAdapter(passengerV2ApiProperty);
                Marker marker7 = handlerRegistry.scope;
                handlerRegistry.handlers.put(CurrentAddressProperty, new HandlerEntry<>(marker7, singletonList6, PassengerV2ApiAdapter));
                // Same pattern for ChatService. The local named ChatService shadows the class name
                // from here on.
                KClass kTypeFactory20 = typeFactory.kClassOf(ChatService.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory20)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(ChatService.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory20);
                }
                BindingRef ChatService = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(ChatService);
                }
                V8ApiProperty v8ApiProperty = V8ApiProperty.reference;
                KClass kTypeFactory21 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory21)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory21);
                }
                List singletonList7 = ErrorReporter.singletonList(base);
                ApiComponentGetter ApiComponentGetter = new ApiComponentGetter(v8ApiProperty);
                Marker marker8 = handlerRegistry.scope;
                handlerRegistry.handlers.put(ChatService, new HandlerEntry<>(marker8, singletonList7, ApiComponentGetter));
                // Same pattern for UploadPhotoApi.
                KClass kTypeFactory22 = typeFactory.kClassOf(UploadPhotoApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory22)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(UploadPhotoApi.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory22);
                }
                BindingRef DialogPassengerDetailModal = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(DialogPassengerDetailModal);
                }
                UploadPhotoApiProperty uploadPhotoApiProperty = UploadPhotoApiProperty.INSTANCE;
                KClass kTypeFactory23 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory23)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory23);
                }
                List singletonList8 = ErrorReporter.singletonList(base);
                ApiComponentTransformer ApiComponentTransformer = new ApiComponentTransformer(uploadPhotoApiProperty);
                Marker marker9 = handlerRegistry.scope;
                handlerRegistry.handlers.put(DialogPassengerDetailModal, new HandlerEntry<>(marker9, singletonList8, ApiComponentTransformer));
                // Same pattern for NonceApi.
                KClass kTypeFactory24 = typeFactory.kClassOf(NonceApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory24)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NonceApi.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory24);
                }
                BindingRef NonceApiProperty = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(NonceApiProperty);
                }
                AttestationProperty attestationProperty = AttestationProperty.reference;
                KClass kTypeFactory25 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory25)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory25);
                }
                List singletonList9 = ErrorReporter.singletonList(base);
                AttestationApiProvider attestationApiProvider = new AttestationApiProvider(attestationProperty);
                Marker marker10 = handlerRegistry.scope;
                handlerRegistry.handlers.put(NonceApiProperty, new HandlerEntry<>(marker10, singletonList9, attestationApiProvider));
                // Same pattern for FlightsApi, the last entry.
                KClass kTypeFactory26 = typeFactory.kClassOf(FlightsApi.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory26)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(FlightsApi.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory26);
                }
                BindingRef SpeedSlot = base;
                if (SerializableTypeRegistry.cachedModule != null) {
                    SerializableTypeRegistry.cachedModule.invoke(SpeedSlot);
                }
                FlightsApiGetter flightsApiGetter = FlightsApiGetter.INSTANCE;
                KClass kTypeFactory27 = typeFactory.kClassOf(NetworkModule.class);
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kTypeFactory27)) {
                    base = new BindingRef.ClassBinding(Reflection.classFor(NetworkModule.class));
                } else {
                    base = new BindingRef.KeyBinding(kTypeFactory27);
                }
                List singletonList10 = ErrorReporter.singletonList(base);
                PassengerApiComponentAdapter PassengerApiComponentAdapter = new PassengerApiComponentAdapter(flightsApiGetter);
                Marker marker11 = handlerRegistry.scope;
                handlerRegistry.handlers.put(SpeedSlot, new HandlerEntry<>(marker11, singletonList10, PassengerApiComponentAdapter));
                // All side effects happen through handlerRegistry. The return value is only Unit.
                return Unit.INSTANCE;
            case 4:
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                return OrderStateKt.getOrderLocale(appState);
            case 5:
                AppState appState2 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState2, "it");
                // Returns null when there is no order payment state.
                PhoneAuthState.PinEntry orderState = OrderStateKt.getOrderPaymentState(appState2);
                if (orderState != null) {
                    return orderState.phoneNumber;
                }
                return null;
            case 6:
                AppState appState3 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState3, "it");
                FavoriteLocationAction.EditFavoriteLocation orderTimeState = OrderStateKt.getOrderTimeState(appState3);
                if (orderTimeState != null) {
                    return orderTimeState.name;
                }
                return null;
            case 7:
                AppState appState4 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState4, "it");
                Action4 action4 = appState4.action;
                Action4.EmailForCorporateReceipts emailForCorporateReceipts = null;
                // Only an EmailForCorporateReceipts action yields an email. Any other action, or
                // none, gives null.
                if (action4 instanceof Action4.EmailForCorporateReceipts) {
                    emailForCorporateReceipts = (Action4.EmailForCorporateReceipts) action4;
                }
                if (emailForCorporateReceipts != null) {
                    return emailForCorporateReceipts.email;
                }
                return null;
            case 8:
                AppState appState5 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState5, "it");
                Action4.Gratuity orderSubState2 = OrderStateKt.getOrderSubState2(appState5);
                String objects = null;
                String objects2 = null;
                if (orderSubState2 != null) {
                    Long l = orderSubState2.amount;
                    if (l != null) {
                        // A missing or non-positive amount gives "" rather than null. Example: 0
                        // gives "", and 150 gives "150".
                        if (l.longValue() <= 0) {
                            l = null;
                        }
                        if (l != null) {
                            objects2 = l.toString();
                        }
                    }
                    objects = objects2;
                }
                if (objects != null) {
                    return objects;
                }
                return "";
            case 9:
                AppState appState6 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState6, "it");
                // True exactly when the state has no action.
                return Boolean.valueOf(appState6.action == null);
            case 10:
                AppState appState7 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState7, "it");
                return OrderStateKt.getOrderUser(appState7);
            case 11:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 12:
                AppState appState8 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState8, "it");
                if (OrderStateKt.getCurrentPaymentState(appState8) != null) {
                    // Depends only on whether a corporate driver state exists.
                    return Permission.POST_NOTIFICATIONS;
                }
                return null;
            case 13:
                ProfileModal.ProfileEditModal profileEditModal = (ProfileModal.ProfileEditModal) obj;
                Intrinsics.checkNotNullParameter(profileEditModal, "it");
                return profileEditModal.subscribed;
            case 14:
                AppState appState9 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState9, "it");
                return OrderStateKt.getOrderUser(appState9);
            case 15:
                Holder holder = (Holder) obj;
                Intrinsics.checkNotNullParameter(holder, "it");
                return holder.value;
            case 16:
                Boolean bool = (Boolean) obj;
                // Returns the same Boolean. Unboxing first makes a null argument throw
                // NullPointerException.
                bool.booleanValue();
                return bool;
            default:
                // Handles every kind not listed above, including negative values.
                AppState appState10 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState10, "it");
                ProfileState.UserNameState orderModalState = OrderStateKt.getOrderModalState(appState10);
                if (orderModalState != null) {
                    return orderModalState.lastName;
                }
                return null;
        }
    }
}
