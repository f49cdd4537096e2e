package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ixratia.app.obj.User;
import com.ixratia.app.obj.UserSettings;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

// One class for several lambdas; id selects which body runs.
public final class ModuleLambda implements wE0 {
    /**
     * Fixed at construction. Values 0 to 17 select a case; any other value, negative ones
     * included, runs the default body.
     */
    public final int id;

    public ModuleLambda(int i) {
        this.id = i;
    }

    /**
     * obj must have the type the selected case casts to; any other type throws ClassCastException
     * before the body does anything else.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The picked image is always sent with the CHAT target; this case never uses any
                // other target.
                Uri imageUri = (Uri) obj;
                AttachmentTarget attachmentTarget = AttachmentTarget.CHAT;
                ActionDispatcher.Companion.dispatch(new ImagePickerAction.ImagePicked(imageUri, attachmentTarget));
                // Case 14 returns this same value after dispatching its action.
                return HT2.C;
            case 1:
                ProcessorState processorState = (ProcessorState) obj;
                H01.F(processorState, "it");
                // Returns the state's value field unchanged; the state object itself is not
                // returned.
                return processorState.value;
            case 2:
                // Registers the module's bindings.
                HandlerRegistry handlerRegistry = (HandlerRegistry) obj;
                // Everything below writes into handlerRegistry.handlers. Running this case again
                // puts the same keys a second time and invokes the callback again for each of
                // them.
                H01.F(handlerRegistry, "$this$module");
                BindingKind bindingKind = BindingKind.DEFAULT;
                g61 key = F62.C(BindingAware.class);
                // A reference is a ClassBinding built from F62.Code(...) when supportedTypes()
                // contains the key, otherwise a KeyBinding around the key itself. Every reference
                // in this case is built with this same test. A type that appears both as a
                // registered key and as a dependency therefore takes the same form in both places
                // (ObjectChainHolder, AttestationService). Keep them in step if the test changes.
                BindingRef classBinding = SerializableTypeRegistry.supportedTypes().contains(key) ? new BindingRef.ClassBinding(F62.Code(BindingAware.class)) : new BindingRef.KeyBinding(key);
                H01.F(bindingKind, "bindingKind");
                // The static field is read again before each registration, so a callback set or
                // cleared partway through takes effect from the next key on. When it is null the
                // notification is skipped and the registration still happens. When present, it
                // always sees the key before that key's entry is put.
                BindingCallback bindingCallback = SerializableTypeRegistry.cachedModule;
                if (bindingCallback != null) {
                    bindingCallback.invoke(classBinding);
                }
                ObjectFactory objectFactory = new ObjectFactory(0);
                FactoryHolder factoryHolder = new FactoryHolder(3, objectFactory);
                // Being a LinkedHashMap, handlers keeps insertion order, so iteration follows the
                // order of this block. Putting an existing key again replaces its value but leaves
                // it in its original position.
                LinkedHashMap map = handlerRegistry.handlers;
                // Only this first binding goes through ModuleDefinitions.declare. Every later
                // binding is put into the map directly.
                ModuleDefinitions.declare(null, ok0.C, factoryHolder, map, classBinding);
                g61 key2 = F62.C(ObjectChainHolder.class);
                // Each later binding follows the same steps in the same order: build the key
                // reference, notify the callback, build the dependency references, wrap the
                // factory, then put the entry under the key.
                BindingRef classBinding2 = SerializableTypeRegistry.supportedTypes().contains(key2) ? new BindingRef.ClassBinding(F62.Code(ObjectChainHolder.class)) : new BindingRef.KeyBinding(key2);
                BindingCallback bindingCallback2 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback2 != null) {
                    bindingCallback2.invoke(classBinding2);
                }
                ObjectChainHolderFactory objectChainHolderFactory = ObjectChainHolderFactory.reference;
                g61 key3 = F62.C(AppCoroutineScope.class);
                BindingRef classBinding3 = SerializableTypeRegistry.supportedTypes().contains(key3) ? new BindingRef.ClassBinding(F62.Code(AppCoroutineScope.class)) : new BindingRef.KeyBinding(key3);
                g61 key4 = F62.C(Context.class);
                BindingRef classBinding4 = SerializableTypeRegistry.supportedTypes().contains(key4) ? new BindingRef.ClassBinding(F62.Code(Context.class)) : new BindingRef.KeyBinding(key4);
                g61 key5 = F62.C(DeviceInfoProvider.class);
                BindingRef classBinding5 = SerializableTypeRegistry.supportedTypes().contains(key5) ? new BindingRef.ClassBinding(F62.Code(DeviceInfoProvider.class)) : new BindingRef.KeyBinding(key5);
                g61 key6 = F62.C(ApiService.class);
                // This dependency list is built here and handed to the ProviderEntry for
                // ObjectChainHolder together with its provider.
                List listOf = CO.G(new BindingRef[]{classBinding3, classBinding4, classBinding5, SerializableTypeRegistry.supportedTypes().contains(key6) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key6)});
                ObjectChainHolderProvider objectChainHolderProvider = new ObjectChainHolderProvider(objectChainHolderFactory);
                map.put(classBinding2, new ProviderEntry<>(null, listOf, objectChainHolderProvider));
                g61 key7 = F62.C(ScopeAndPassengerApiInvokerAltKey.class);
                BindingRef classBinding6 = SerializableTypeRegistry.supportedTypes().contains(key7) ? new BindingRef.ClassBinding(F62.Code(ScopeAndPassengerApiInvokerAltKey.class)) : new BindingRef.KeyBinding(key7);
                BindingCallback bindingCallback3 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback3 != null) {
                    bindingCallback3.invoke(classBinding6);
                }
                ScopedApiFactory scopedApiFactory = ScopedApiFactory.INSTANCE;
                // References for a shared dependency are rebuilt for every entry rather than
                // reused from an earlier one. AppCoroutineScope alone is built once per entry from
                // here to AuthRepository.
                g61 key8 = F62.C(AppCoroutineScope.class);
                BindingRef classBinding7 = SerializableTypeRegistry.supportedTypes().contains(key8) ? new BindingRef.ClassBinding(F62.Code(AppCoroutineScope.class)) : new BindingRef.KeyBinding(key8);
                g61 key9 = F62.C(ApiService.class);
                BindingRef classBinding8 = SerializableTypeRegistry.supportedTypes().contains(key9) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key9);
                g61 key10 = F62.C(SessionStore.class);
                List listOf2 = CO.G(new BindingRef[]{classBinding7, classBinding8, SerializableTypeRegistry.supportedTypes().contains(key10) ? new BindingRef.ClassBinding(F62.Code(SessionStore.class)) : new BindingRef.KeyBinding(key10)});
                // Each entry pairs a singleton factory with a fresh adapter object. The adapter is
                // new on every run of this case; the factory is the same static instance each
                // time.
                AppScopeV1Mapper appScopeV1Mapper = new AppScopeV1Mapper(scopedApiFactory);
                map.put(classBinding6, new ProviderEntry<>(null, listOf2, appScopeV1Mapper));
                g61 key11 = F62.C(OrderRepository.class);
                BindingRef classBinding9 = SerializableTypeRegistry.supportedTypes().contains(key11) ? new BindingRef.ClassBinding(F62.Code(OrderRepository.class)) : new BindingRef.KeyBinding(key11);
                BindingCallback bindingCallback4 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback4 != null) {
                    bindingCallback4.invoke(classBinding9);
                }
                AppScopePassengerApiFactory appScopePassengerApiFactory = AppScopePassengerApiFactory.INSTANCE;
                g61 key12 = F62.C(AppCoroutineScope.class);
                BindingRef classBinding10 = SerializableTypeRegistry.supportedTypes().contains(key12) ? new BindingRef.ClassBinding(F62.Code(AppCoroutineScope.class)) : new BindingRef.KeyBinding(key12);
                g61 key13 = F62.C(AuxiliaryApiService.class);
                List listOf3 = CO.G(new BindingRef[]{classBinding10, SerializableTypeRegistry.supportedTypes().contains(key13) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key13)});
                ScopeApiAdapter scopeApiAdapter = new ScopeApiAdapter(appScopePassengerApiFactory);
                map.put(classBinding9, new ProviderEntry<>(null, listOf3, scopeApiAdapter));
                g61 key14 = F62.C(DeviceRepository.class);
                BindingRef classBinding11 = SerializableTypeRegistry.supportedTypes().contains(key14) ? new BindingRef.ClassBinding(F62.Code(DeviceRepository.class)) : new BindingRef.KeyBinding(key14);
                BindingCallback bindingCallback5 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback5 != null) {
                    bindingCallback5.invoke(classBinding11);
                }
                PassengerDeviceFactory passengerDeviceFactory = PassengerDeviceFactory.INSTANCE;
                g61 key15 = F62.C(AppCoroutineScope.class);
                BindingRef classBinding12 = SerializableTypeRegistry.supportedTypes().contains(key15) ? new BindingRef.ClassBinding(F62.Code(AppCoroutineScope.class)) : new BindingRef.KeyBinding(key15);
                g61 key16 = F62.C(AuxiliaryApiService.class);
                BindingRef classBinding13 = SerializableTypeRegistry.supportedTypes().contains(key16) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key16);
                g61 key17 = F62.C(DeviceId.class);
                List listOf4 = CO.G(new BindingRef[]{classBinding12, classBinding13, SerializableTypeRegistry.supportedTypes().contains(key17) ? new BindingRef.ClassBinding(F62.Code(DeviceId.class)) : new BindingRef.KeyBinding(key17)});
                AppScopePassengerDeviceAdapter appScopePassengerDeviceAdapter = new AppScopePassengerDeviceAdapter(passengerDeviceFactory);
                map.put(classBinding11, new ProviderEntry<>(null, listOf4, appScopePassengerDeviceAdapter));
                g61 key18 = F62.C(NullableIntProvider.class);
                BindingRef classBinding14 = SerializableTypeRegistry.supportedTypes().contains(key18) ? new BindingRef.ClassBinding(F62.Code(NullableIntProvider.class)) : new BindingRef.KeyBinding(key18);
                BindingCallback bindingCallback6 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback6 != null) {
                    bindingCallback6.invoke(classBinding14);
                }
                ScopedPassengerV1Factory scopedPassengerV1Factory = ScopedPassengerV1Factory.INSTANCE;
                g61 key19 = F62.C(AppCoroutineScope.class);
                BindingRef classBinding15 = SerializableTypeRegistry.supportedTypes().contains(key19) ? new BindingRef.ClassBinding(F62.Code(AppCoroutineScope.class)) : new BindingRef.KeyBinding(key19);
                g61 key20 = F62.C(AuxiliaryApiService.class);
                BindingRef classBinding16 = SerializableTypeRegistry.supportedTypes().contains(key20) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key20);
                g61 key21 = F62.C(SessionStore.class);
                List listOf5 = CO.G(new BindingRef[]{classBinding15, classBinding16, SerializableTypeRegistry.supportedTypes().contains(key21) ? new BindingRef.ClassBinding(F62.Code(SessionStore.class)) : new BindingRef.KeyBinding(key21)});
                AppScopePassengerKeyMapper appScopePassengerKeyMapper = new AppScopePassengerKeyMapper(scopedPassengerV1Factory);
                map.put(classBinding14, new ProviderEntry<>(null, listOf5, appScopePassengerKeyMapper));
                g61 key22 = F62.C(AuthRepository.class);
                BindingRef classBinding17 = SerializableTypeRegistry.supportedTypes().contains(key22) ? new BindingRef.ClassBinding(F62.Code(AuthRepository.class)) : new BindingRef.KeyBinding(key22);
                BindingCallback bindingCallback7 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback7 != null) {
                    bindingCallback7.invoke(classBinding17);
                }
                AuthModuleFactory authModuleFactory = AuthModuleFactory.INSTANCE;
                g61 key23 = F62.C(AppCoroutineScope.class);
                BindingRef classBinding18 = SerializableTypeRegistry.supportedTypes().contains(key23) ? new BindingRef.ClassBinding(F62.Code(AppCoroutineScope.class)) : new BindingRef.KeyBinding(key23);
                g61 key24 = F62.C(AuthApi.class);
                BindingRef classBinding19 = SerializableTypeRegistry.supportedTypes().contains(key24) ? new BindingRef.ClassBinding(F62.Code(AuthApi.class)) : new BindingRef.KeyBinding(key24);
                g61 key25 = F62.C(SessionApi.class);
                List listOf6 = CO.G(new BindingRef[]{classBinding18, classBinding19, SerializableTypeRegistry.supportedTypes().contains(key25) ? new BindingRef.ClassBinding(F62.Code(SessionApi.class)) : new BindingRef.KeyBinding(key25)});
                AuthTripleInvoker authTripleInvoker = new AuthTripleInvoker(authModuleFactory);
                map.put(classBinding17, new ProviderEntry<>(null, listOf6, authTripleInvoker));
                g61 key26 = F62.C(ProfileRepository.class);
                BindingRef classBinding20 = SerializableTypeRegistry.supportedTypes().contains(key26) ? new BindingRef.ClassBinding(F62.Code(ProfileRepository.class)) : new BindingRef.KeyBinding(key26);
                BindingCallback bindingCallback8 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback8 != null) {
                    bindingCallback8.invoke(classBinding20);
                }
                ScopeV1ApiFactory scopeV1ApiFactory = ScopeV1ApiFactory.reference;
                // From ProfileRepository onward the scope dependency is ServiceCoroutineScope. The
                // entries above use AppCoroutineScope.
                g61 key27 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding21 = SerializableTypeRegistry.supportedTypes().contains(key27) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key27);
                g61 key28 = F62.C(ApiService.class);
                List listOf7 = CO.G(new BindingRef[]{classBinding21, SerializableTypeRegistry.supportedTypes().contains(key28) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key28)});
                PassengerApiPairInvoker passengerApiPairInvoker = new PassengerApiPairInvoker(scopeV1ApiFactory);
                map.put(classBinding20, new ProviderEntry<>(null, listOf7, passengerApiPairInvoker));
                g61 key29 = F62.C(OrderHistoryApi.class);
                BindingRef classBinding22 = SerializableTypeRegistry.supportedTypes().contains(key29) ? new BindingRef.ClassBinding(F62.Code(OrderHistoryApi.class)) : new BindingRef.KeyBinding(key29);
                BindingCallback bindingCallback9 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback9 != null) {
                    bindingCallback9.invoke(classBinding22);
                }
                PassengerV1ServiceFactory passengerV1ServiceFactory = PassengerV1ServiceFactory.INSTANCE;
                g61 key30 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding23 = SerializableTypeRegistry.supportedTypes().contains(key30) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key30);
                g61 key31 = F62.C(ApiService.class);
                BindingRef classBinding24 = SerializableTypeRegistry.supportedTypes().contains(key31) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key31);
                g61 key32 = F62.C(SessionStore.class);
                List listOf8 = CO.G(new BindingRef[]{classBinding23, classBinding24, SerializableTypeRegistry.supportedTypes().contains(key32) ? new BindingRef.ClassBinding(F62.Code(SessionStore.class)) : new BindingRef.KeyBinding(key32)});
                // The dependencies here are ServiceCoroutineScope, ApiService and SessionStore, in
                // that order.
                PassengerRsaInvoker passengerRsaInvoker = new PassengerRsaInvoker(passengerV1ServiceFactory);
                map.put(classBinding22, new ProviderEntry<>(null, listOf8, passengerRsaInvoker));
                g61 key33 = F62.C(NotificationRepository.class);
                BindingRef classBinding25 = SerializableTypeRegistry.supportedTypes().contains(key33) ? new BindingRef.ClassBinding(F62.Code(NotificationRepository.class)) : new BindingRef.KeyBinding(key33);
                BindingCallback bindingCallback10 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback10 != null) {
                    bindingCallback10.invoke(classBinding25);
                }
                PassengerScopedFactory passengerScopedFactory = PassengerScopedFactory.reference;
                g61 key34 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding26 = SerializableTypeRegistry.supportedTypes().contains(key34) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key34);
                g61 key35 = F62.C(AuxiliaryApiService.class);
                List listOf9 = CO.G(new BindingRef[]{classBinding26, SerializableTypeRegistry.supportedTypes().contains(key35) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key35)});
                ScopePassengerApiInvoker scopePassengerApiInvoker = new ScopePassengerApiInvoker(passengerScopedFactory);
                map.put(classBinding25, new ProviderEntry<>(null, listOf9, scopePassengerApiInvoker));
                g61 key36 = F62.C(PromoCodeRepository.class);
                BindingRef classBinding27 = SerializableTypeRegistry.supportedTypes().contains(key36) ? new BindingRef.ClassBinding(F62.Code(PromoCodeRepository.class)) : new BindingRef.KeyBinding(key36);
                BindingCallback bindingCallback11 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback11 != null) {
                    bindingCallback11.invoke(classBinding27);
                }
                CoroutineScopeFactory coroutineScopeFactory = CoroutineScopeFactory.INSTANCE;
                g61 key37 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding28 = SerializableTypeRegistry.supportedTypes().contains(key37) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key37);
                g61 key38 = F62.C(AuxiliaryApiService.class);
                List listOf10 = CO.G(new BindingRef[]{classBinding28, SerializableTypeRegistry.supportedTypes().contains(key38) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key38)});
                ScopePassengerInvoker scopePassengerInvoker = new ScopePassengerInvoker(coroutineScopeFactory);
                map.put(classBinding27, new ProviderEntry<>(null, listOf10, scopePassengerInvoker));
                g61 key39 = F62.C(RatingRepository.class);
                BindingRef classBinding29 = SerializableTypeRegistry.supportedTypes().contains(key39) ? new BindingRef.ClassBinding(F62.Code(RatingRepository.class)) : new BindingRef.KeyBinding(key39);
                BindingCallback bindingCallback12 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback12 != null) {
                    bindingCallback12.invoke(classBinding29);
                }
                PassengerV1PairFactory passengerV1PairFactory = PassengerV1PairFactory.INSTANCE;
                g61 key40 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding30 = SerializableTypeRegistry.supportedTypes().contains(key40) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key40);
                g61 key41 = F62.C(ApiService.class);
                List listOf11 = CO.G(new BindingRef[]{classBinding30, SerializableTypeRegistry.supportedTypes().contains(key41) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key41)});
                ScopeAndPassengerApiInvokerAlt scopeAndPassengerApiInvokerAlt = new ScopeAndPassengerApiInvokerAlt(passengerV1PairFactory);
                map.put(classBinding29, new ProviderEntry<>(null, listOf11, scopeAndPassengerApiInvokerAlt));
                g61 key42 = F62.C(SyncRepository.class);
                BindingRef classBinding31 = SerializableTypeRegistry.supportedTypes().contains(key42) ? new BindingRef.ClassBinding(F62.Code(SyncRepository.class)) : new BindingRef.KeyBinding(key42);
                BindingCallback bindingCallback13 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback13 != null) {
                    bindingCallback13.invoke(classBinding31);
                }
                PassengerSyncFactory passengerSyncFactory = PassengerSyncFactory.INSTANCE;
                g61 key43 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding32 = SerializableTypeRegistry.supportedTypes().contains(key43) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key43);
                g61 key44 = F62.C(AuxiliaryApiService.class);
                BindingRef classBinding33 = SerializableTypeRegistry.supportedTypes().contains(key44) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key44);
                g61 key45 = F62.C(ApiService.class);
                BindingRef classBinding34 = SerializableTypeRegistry.supportedTypes().contains(key45) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key45);
                g61 key46 = F62.C(DeviceInfoProvider.class);
                // SyncRepository is one of the entries with four dependencies. It lists both
                // AuxiliaryApiService and ApiService plus DeviceInfoProvider.
                List listOf12 = CO.G(new BindingRef[]{classBinding32, classBinding33, classBinding34, SerializableTypeRegistry.supportedTypes().contains(key46) ? new BindingRef.ClassBinding(F62.Code(DeviceInfoProvider.class)) : new BindingRef.KeyBinding(key46)});
                ArgsMapper argsMapper = new ArgsMapper(passengerSyncFactory);
                map.put(classBinding31, new ProviderEntry<>(null, listOf12, argsMapper));
                g61 key47 = F62.C(Listener.class);
                BindingRef classBinding35 = SerializableTypeRegistry.supportedTypes().contains(key47) ? new BindingRef.ClassBinding(F62.Code(Listener.class)) : new BindingRef.KeyBinding(key47);
                BindingCallback bindingCallback14 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback14 != null) {
                    bindingCallback14.invoke(classBinding35);
                }
                PassengerRepositoryFactory passengerRepositoryFactory = PassengerRepositoryFactory.INSTANCE;
                g61 key48 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding36 = SerializableTypeRegistry.supportedTypes().contains(key48) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key48);
                g61 key49 = F62.C(AuxiliaryApiService.class);
                List listOf13 = CO.G(new BindingRef[]{classBinding36, SerializableTypeRegistry.supportedTypes().contains(key49) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key49)});
                ScopePassengerMapper scopePassengerMapper = new ScopePassengerMapper(passengerRepositoryFactory);
                map.put(classBinding35, new ProviderEntry<>(null, listOf13, scopePassengerMapper));
                g61 key50 = F62.C(ReceiptRepository.class);
                BindingRef classBinding37 = SerializableTypeRegistry.supportedTypes().contains(key50) ? new BindingRef.ClassBinding(F62.Code(ReceiptRepository.class)) : new BindingRef.KeyBinding(key50);
                BindingCallback bindingCallback15 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback15 != null) {
                    bindingCallback15.invoke(classBinding37);
                }
                ScopedPassengerFactory scopedPassengerFactory = ScopedPassengerFactory.INSTANCE;
                g61 key51 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding38 = SerializableTypeRegistry.supportedTypes().contains(key51) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key51);
                g61 key52 = F62.C(AuxiliaryApiService.class);
                List listOf14 = CO.G(new BindingRef[]{classBinding38, SerializableTypeRegistry.supportedTypes().contains(key52) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key52)});
                PassengerScopeInvoker passengerScopeInvoker = new PassengerScopeInvoker(scopedPassengerFactory);
                map.put(classBinding37, new ProviderEntry<>(null, listOf14, passengerScopeInvoker));
                g61 key53 = F62.C(FavoriteLocationsRepository.class);
                BindingRef classBinding39 = SerializableTypeRegistry.supportedTypes().contains(key53) ? new BindingRef.ClassBinding(F62.Code(FavoriteLocationsRepository.class)) : new BindingRef.KeyBinding(key53);
                BindingCallback bindingCallback16 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback16 != null) {
                    bindingCallback16.invoke(classBinding39);
                }
                FavoriteLocationsProvider favoriteLocationsProvider = FavoriteLocationsProvider.INSTANCE;
                g61 key54 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding40 = SerializableTypeRegistry.supportedTypes().contains(key54) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key54);
                g61 key55 = F62.C(ApiService.class);
                BindingRef classBinding41 = SerializableTypeRegistry.supportedTypes().contains(key55) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key55);
                g61 key56 = F62.C(AuxiliaryApiService.class);
                BindingRef classBinding42 = SerializableTypeRegistry.supportedTypes().contains(key56) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key56);
                g61 key57 = F62.C(ExtraApiService.class);
                BindingRef classBinding43 = SerializableTypeRegistry.supportedTypes().contains(key57) ? new BindingRef.ClassBinding(F62.Code(ExtraApiService.class)) : new BindingRef.KeyBinding(key57);
                g61 key58 = F62.C(SessionStore.class);
                // FavoriteLocationsRepository lists five dependencies, including both ApiService
                // variants and ExtraApiService.
                List listOf15 = CO.G(new BindingRef[]{classBinding40, classBinding41, classBinding42, classBinding43, SerializableTypeRegistry.supportedTypes().contains(key58) ? new BindingRef.ClassBinding(F62.Code(SessionStore.class)) : new BindingRef.KeyBinding(key58)});
                RouteInvoker routeInvoker = new RouteInvoker(favoriteLocationsProvider);
                map.put(classBinding39, new ProviderEntry<>(null, listOf15, routeInvoker));
                g61 key59 = F62.C(CardRepository.class);
                BindingRef classBinding44 = SerializableTypeRegistry.supportedTypes().contains(key59) ? new BindingRef.ClassBinding(F62.Code(CardRepository.class)) : new BindingRef.KeyBinding(key59);
                BindingCallback bindingCallback17 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback17 != null) {
                    bindingCallback17.invoke(classBinding44);
                }
                CardRepositoryFactory cardRepositoryFactory = CardRepositoryFactory.INSTANCE;
                g61 key60 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding45 = SerializableTypeRegistry.supportedTypes().contains(key60) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key60);
                g61 key61 = F62.C(ApiService.class);
                List listOf16 = CO.G(new BindingRef[]{classBinding45, SerializableTypeRegistry.supportedTypes().contains(key61) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key61)});
                ScopeAndPassengerApiInvoker scopeAndPassengerApiInvoker = new ScopeAndPassengerApiInvoker(cardRepositoryFactory);
                map.put(classBinding44, new ProviderEntry<>(null, listOf16, scopeAndPassengerApiInvoker));
                g61 key62 = F62.C(PaymentRepository.class);
                BindingRef classBinding46 = SerializableTypeRegistry.supportedTypes().contains(key62) ? new BindingRef.ClassBinding(F62.Code(PaymentRepository.class)) : new BindingRef.KeyBinding(key62);
                BindingCallback bindingCallback18 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback18 != null) {
                    bindingCallback18.invoke(classBinding46);
                }
                PaymentRepositoryFactory paymentRepositoryFactory = PaymentRepositoryFactory.INSTANCE;
                // Unlike most entries, PaymentRepository lists the scope second.
                // PaymentMethodsSource comes first, and the list runs to seven dependencies.
                g61 key63 = F62.C(PaymentMethodsSource.class);
                BindingRef classBinding47 = SerializableTypeRegistry.supportedTypes().contains(key63) ? new BindingRef.ClassBinding(F62.Code(PaymentMethodsSource.class)) : new BindingRef.KeyBinding(key63);
                g61 key64 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding48 = SerializableTypeRegistry.supportedTypes().contains(key64) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key64);
                g61 key65 = F62.C(AppConfig.class);
                BindingRef classBinding49 = SerializableTypeRegistry.supportedTypes().contains(key65) ? new BindingRef.ClassBinding(F62.Code(AppConfig.class)) : new BindingRef.KeyBinding(key65);
                g61 key66 = F62.C(FeatureFlags.class);
                BindingRef classBinding50 = SerializableTypeRegistry.supportedTypes().contains(key66) ? new BindingRef.ClassBinding(F62.Code(FeatureFlags.class)) : new BindingRef.KeyBinding(key66);
                g61 key67 = F62.C(LocaleProvider.class);
                BindingRef classBinding51 = SerializableTypeRegistry.supportedTypes().contains(key67) ? new BindingRef.ClassBinding(F62.Code(LocaleProvider.class)) : new BindingRef.KeyBinding(key67);
                g61 key68 = F62.C(ObjectChainHolder.class);
                // ObjectChainHolder is registered near the top of this case, before this entry.
                BindingRef classBinding52 = SerializableTypeRegistry.supportedTypes().contains(key68) ? new BindingRef.ClassBinding(F62.Code(ObjectChainHolder.class)) : new BindingRef.KeyBinding(key68);
                g61 key69 = F62.C(SessionStore.class);
                List listOf17 = CO.G(new BindingRef[]{classBinding47, classBinding48, classBinding49, classBinding50, classBinding51, classBinding52, SerializableTypeRegistry.supportedTypes().contains(key69) ? new BindingRef.ClassBinding(F62.Code(SessionStore.class)) : new BindingRef.KeyBinding(key69)});
                PaymentServiceListInvoker paymentServiceListInvoker = new PaymentServiceListInvoker(paymentRepositoryFactory);
                map.put(classBinding46, new ProviderEntry<>(null, listOf17, paymentServiceListInvoker));
                g61 key70 = F62.C(GooglePayRepository.class);
                BindingRef classBinding53 = SerializableTypeRegistry.supportedTypes().contains(key70) ? new BindingRef.ClassBinding(F62.Code(GooglePayRepository.class)) : new BindingRef.KeyBinding(key70);
                BindingCallback bindingCallback19 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback19 != null) {
                    bindingCallback19.invoke(classBinding53);
                }
                GpConstructorRef gpConstructorRef = GpConstructorRef.reference;
                g61 key71 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding54 = SerializableTypeRegistry.supportedTypes().contains(key71) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key71);
                g61 key72 = F62.C(SessionApi.class);
                BindingRef classBinding55 = SerializableTypeRegistry.supportedTypes().contains(key72) ? new BindingRef.ClassBinding(F62.Code(SessionApi.class)) : new BindingRef.KeyBinding(key72);
                g61 key73 = F62.C(Context.class);
                BindingRef classBinding56 = SerializableTypeRegistry.supportedTypes().contains(key73) ? new BindingRef.ClassBinding(F62.Code(Context.class)) : new BindingRef.KeyBinding(key73);
                g61 key74 = F62.C(AuxiliaryApiService.class);
                BindingRef classBinding57 = SerializableTypeRegistry.supportedTypes().contains(key74) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key74);
                // AttestationService is registered at the end of this case, after
                // GooglePayRepository, which depends on it. The put order here does not follow
                // dependency order.
                g61 key75 = F62.C(AttestationService.class);
                List listOf18 = CO.G(new BindingRef[]{classBinding54, classBinding55, classBinding56, classBinding57, SerializableTypeRegistry.supportedTypes().contains(key75) ? new BindingRef.ClassBinding(F62.Code(AttestationService.class)) : new BindingRef.KeyBinding(key75)});
                GpArgsMapper gpArgsMapper = new GpArgsMapper(gpConstructorRef);
                map.put(classBinding53, new ProviderEntry<>(null, listOf18, gpArgsMapper));
                g61 key76 = F62.C(PhotoUploadRepository.class);
                BindingRef classBinding58 = SerializableTypeRegistry.supportedTypes().contains(key76) ? new BindingRef.ClassBinding(F62.Code(PhotoUploadRepository.class)) : new BindingRef.KeyBinding(key76);
                BindingCallback bindingCallback20 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback20 != null) {
                    bindingCallback20.invoke(classBinding58);
                }
                CoroutineServiceFactory coroutineServiceFactory = CoroutineServiceFactory.INSTANCE;
                g61 key77 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding59 = SerializableTypeRegistry.supportedTypes().contains(key77) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key77);
                g61 key78 = F62.C(Context.class);
                BindingRef classBinding60 = SerializableTypeRegistry.supportedTypes().contains(key78) ? new BindingRef.ClassBinding(F62.Code(Context.class)) : new BindingRef.KeyBinding(key78);
                g61 key79 = F62.C(FileStorage.class);
                BindingRef classBinding61 = SerializableTypeRegistry.supportedTypes().contains(key79) ? new BindingRef.ClassBinding(F62.Code(FileStorage.class)) : new BindingRef.KeyBinding(key79);
                g61 key80 = F62.C(AuxiliaryApiService.class);
                BindingRef classBinding62 = SerializableTypeRegistry.supportedTypes().contains(key80) ? new BindingRef.ClassBinding(F62.Code(AuxiliaryApiService.class)) : new BindingRef.KeyBinding(key80);
                g61 key81 = F62.C(ImageCompressor.class);
                BindingRef classBinding63 = SerializableTypeRegistry.supportedTypes().contains(key81) ? new BindingRef.ClassBinding(F62.Code(ImageCompressor.class)) : new BindingRef.KeyBinding(key81);
                g61 key82 = F62.C(UploadQueue.class);
                // PhotoUploadRepository has six dependencies, ending with ImageCompressor and
                // UploadQueue.
                List listOf19 = CO.G(new BindingRef[]{classBinding59, classBinding60, classBinding61, classBinding62, classBinding63, SerializableTypeRegistry.supportedTypes().contains(key82) ? new BindingRef.ClassBinding(F62.Code(UploadQueue.class)) : new BindingRef.KeyBinding(key82)});
                PhotoUploadFactory photoUploadFactory = new PhotoUploadFactory(coroutineServiceFactory);
                map.put(classBinding58, new ProviderEntry<>(null, listOf19, photoUploadFactory));
                g61 key83 = F62.C(NonceRepository.class);
                BindingRef classBinding64 = SerializableTypeRegistry.supportedTypes().contains(key83) ? new BindingRef.ClassBinding(F62.Code(NonceRepository.class)) : new BindingRef.KeyBinding(key83);
                BindingCallback bindingCallback21 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback21 != null) {
                    bindingCallback21.invoke(classBinding64);
                }
                NonceApi nonceApi = NonceApi.INSTANCE;
                g61 key84 = F62.C(ServiceCoroutineScope.class);
                BindingRef classBinding65 = SerializableTypeRegistry.supportedTypes().contains(key84) ? new BindingRef.ClassBinding(F62.Code(ServiceCoroutineScope.class)) : new BindingRef.KeyBinding(key84);
                g61 key85 = F62.C(ApiService.class);
                List listOf20 = CO.G(new BindingRef[]{classBinding65, SerializableTypeRegistry.supportedTypes().contains(key85) ? new BindingRef.ClassBinding(F62.Code(ApiService.class)) : new BindingRef.KeyBinding(key85)});
                ScopedPassengerV1Adapter scopedPassengerV1Adapter = new ScopedPassengerV1Adapter(nonceApi);
                map.put(classBinding64, new ProviderEntry<>(null, listOf20, scopedPassengerV1Adapter));
                g61 key86 = F62.C(ContextCore.class);
                BindingRef classBinding66 = SerializableTypeRegistry.supportedTypes().contains(key86) ? new BindingRef.ClassBinding(F62.Code(ContextCore.class)) : new BindingRef.KeyBinding(key86);
                BindingCallback bindingCallback22 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback22 != null) {
                    bindingCallback22.invoke(classBinding66);
                }
                ContextConstructorRef contextConstructorRef = ContextConstructorRef.reference;
                g61 key87 = F62.C(Context.class);
                // ContextCore is the one entry with a single dependency, Context.
                List listOf21 = OA3.m(SerializableTypeRegistry.supportedTypes().contains(key87) ? new BindingRef.ClassBinding(F62.Code(Context.class)) : new BindingRef.KeyBinding(key87));
                ContextCoreAdapter contextCoreAdapter = new ContextCoreAdapter(contextConstructorRef);
                map.put(classBinding66, new ProviderEntry<>(null, listOf21, contextCoreAdapter));
                g61 key88 = F62.C(AttestationService.class);
                BindingRef classBinding67 = SerializableTypeRegistry.supportedTypes().contains(key88) ? new BindingRef.ClassBinding(F62.Code(AttestationService.class)) : new BindingRef.KeyBinding(key88);
                BindingCallback bindingCallback23 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback23 != null) {
                    bindingCallback23.invoke(classBinding67);
                }
                // Unlike the singleton factories used above, this factory is created anew on every
                // run of this case, as is the ObjectFactory at the top.
                AttestationServiceFactory attestationServiceFactory = new AttestationServiceFactory(0);
                g61 key89 = F62.C(AttestationClient.class);
                BindingRef classBinding68 = SerializableTypeRegistry.supportedTypes().contains(key89) ? new BindingRef.ClassBinding(F62.Code(AttestationClient.class)) : new BindingRef.KeyBinding(key89);
                g61 key90 = F62.C(AttestationConfig.class);
                // AttestationService is the only entry here without a coroutine scope among its
                // dependencies.
                List listOf22 = CO.G(new BindingRef[]{classBinding68, SerializableTypeRegistry.supportedTypes().contains(key90) ? new BindingRef.ClassBinding(F62.Code(AttestationConfig.class)) : new BindingRef.KeyBinding(key90)});
                AttestationInvoker attestationInvoker = new AttestationInvoker(attestationServiceFactory);
                map.put(classBinding67, new ProviderEntry<>(null, listOf22, attestationInvoker));
                // Returns the same value as cases 0 and 14 once all bindings are in place.
                return HT2.C;
            case 3:
                HomeChatState homeChatState = (HomeChatState) obj;
                H01.F(homeChatState, "it");
                HomeChatModal modal = homeChatState.modalState;
                // Returns the modal's runtime class, not the modal. Two modals of the same class
                // therefore give the same value whatever their contents. The result is null when
                // modalState is null.
                if (modal != null) {
                    return modal.getClass();
                }
                return null;
            case 4:
                AddressResult.Item item = (AddressResult.Item) obj;
                H01.F(item, "it");
                // Returns only the item's value field.
                return item.value;
            case 5:
                String str = (String) obj;
                H01.F(str, "it");
                // Returns the string as passed in.
                return str;
            case 6:
                ModalParameters.Parameters parameters = (ModalParameters.Parameters) obj;
                H01.F(parameters, "it");
                PickerState pickerState = parameters.modalState;
                // Same rule as case 3: the picker state's class, or null when modalState is null.
                if (pickerState != null) {
                    return pickerState.getClass();
                }
                return null;
            case 7:
                String str2 = (String) obj;
                H01.F(str2, "it");
                // Wraps the text in a new EmailInputChanged action on every call.
                return new EditProfileAction.EmailInputChanged(str2);
            case 8:
                OrderState.MapState mapState = (OrderState.MapState) obj;
                H01.F(mapState, "it");
                OrderStepState orderStepState = mapState.stepState;
                // Same rule as case 3: the step state's class, or null when stepState is null.
                if (orderStepState != null) {
                    return orderStepState.getClass();
                }
                return null;
            case 9:
                kJ1 pair = (kJ1) obj;
                H01.F(pair, "<destruct>");
                // The pair's first element must be a FavoriteCatalogState and its second a
                // Boolean. Any other type throws ClassCastException.
                FavoriteCatalogState favoriteCatalogState = (FavoriteCatalogState) pair.C;
                Boolean flag = (Boolean) pair.Z;
                // Unboxing throws NullPointerException when the second element is null.
                flag.booleanValue();
                PickAction pickAction = favoriteCatalogState.modalState;
                // Builds a new pair holding the modal's class, or null when modalState is null,
                // together with the same flag.
                return new kJ1<>(pickAction != null ? pickAction.getClass() : null, flag);
            case 10:
                String str3 = (String) obj;
                H01.F(str3, "it");
                return new AmountAction.NewAmountAction(str3);
            case 11:
                AppState appState = (AppState) obj;
                H01.F(appState, "it");
                PaymentFlow.PaymentState paymentState = AppStateMapper.getCurrentPaymentState(appState);
                // true when there is no current payment state, or when its countrySearchState is
                // null. false only when a country search state exists.
                return (paymentState != null ? paymentState.countrySearchState : null) == null;
            case 12:
                AppState appState2 = (AppState) obj;
                H01.F(appState2, "it");
                User orderUser = AppStateMapper.getOrderUser(appState2);
                UserSettings settings;
                // null when the app state has no order user, or when that user's settings are
                // null.
                if (orderUser == null || (settings = orderUser.getSettings()) == null) {
                    return null;
                }
                return settings.getSend_personal_receipts_to_email();
            case 13:
                File file = (File) obj;
                // Decodes from the file's absolute path using ImageDecodeOptions.DEFAULT.
                // BitmapFactory.decodeFile returns null when the file cannot be decoded.
                return BitmapFactory.decodeFile(file.getAbsolutePath(), ImageDecodeOptions.DEFAULT);
            case 14:
                Uri uri = (Uri) obj;
                H01.F(uri, "it");
                // Dispatches before returning, so each call with a Uri sends one ConfirmImageSend
                // action.
                ActionDispatcher.Companion.dispatch(new ChatAction.ConfirmImageSend(uri));
                return HT2.C;
            case 15:
                AppState appState3 = (AppState) obj;
                H01.F(appState3, "it");
                // Returns the app state itself.
                return appState3;
            case 16:
                AppState appState4 = (AppState) obj;
                H01.F(appState4, "it");
                PhotoState.PhotoFileState orderLocation = AppStateMapper.getOrderLocation(appState4);
                // Returns the photo file of the order location, or null when AppStateMapper finds
                // no order location.
                if (orderLocation != null) {
                    return orderLocation.photoFile;
                }
                return null;
            case 17:
                AppState appState5 = (AppState) obj;
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                H01.F(appState5, "s");
                // true exactly when the app state has a current order.
                return appState5.currentOrder != null;
            default:
                AppState appState6 = (AppState) obj;
                H01.F(appState6, "it");
                // Reached for every id other than 0 to 17, returning whatever
                // AppStateMapper.getOrderCandidate gives for the state.
                return AppStateMapper.getOrderCandidate(appState6);
        }
    }
}
