/*
 * Applies one of several small functions to the single argument of invoke, and the int passed to
 * the constructor picks which one. Most ids cast the argument to a state, a String, a Uri, a File
 * or a Pair and return something derived from it: the runtime class of a modal state, an action
 * wrapping the string, a value read from AppState, or a decoded bitmap. Ids 0 and 14 send an
 * action through the static ActionDispatcher and return Unit. Id 2 fills a Module's definitions
 * map with one dependency entry per type, and for each entry it consults the static
 * SerializableTypeRegistry.SUPPORTED_TYPES set and the cachedModule callback. The only instance
 * state is the final id, so each case depends only on its argument and on those statics.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ixratia.app.obj.Settings2;
import com.ixratia.app.obj.User2;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import kotlin.reflect.KClass;

// One class for several lambdas; id selects which body runs.
public final class ModuleLambda implements Function1 {
    /**
     * Fixed at construction. Values 0 to 17 select a case; any other value, negative ones
     * included, runs the default body. Cases 1, 4, 17 and the default wait in
     * ModuleLambda.2.java.
     */
    public final int id;

    /**
     * Stores the selector without checking it. An id with no matching case is only noticed at
     * invoke time, where it quietly yields null.
     */
    public ModuleLambda(int i) {
        this.id = i;
    }

    /**
     * Each case first casts obj to the type it expects, so an argument of the wrong type throws
     * ClassCastException before any work is done. All cases except 0 and 13 then run Kotlin's
     * checkNotNullParameter, which throws on a null argument. The declared result is Object, and
     * depending on the case it is Unit, null, a Class, a Pair, a Boolean, a Bitmap, an action
     * object or the argument itself.
     */
    @Override
    public final Object invoke(Object obj) {
        // There is no default branch. Ids 1, 4 and 17, and any value below 0 or above 16, fall out
        // of the switch to the final return null. For example, new ModuleLambda(4).invoke(x)
        // returns null without casting or reading x.
        switch (this.id) {
            case 0:
                // Case 0 has no not-null check, so a null argument is wrapped into the event
                // unchanged instead of failing here.
                Uri imageUri = (Uri) obj;
                // Only the Uri comes from the caller; the target is always CHAT in this case.
                ImagePickTarget attachmentTarget = ImagePickTarget.CHAT;
                // The event leaves through the static ActionDispatcher.Companion.dispatch, and the
                // lambda keeps no handle on the dispatcher itself.
                ActionDispatcher.Companion.dispatch(new PaymentEvent.PictureFromGallery(imageUri, attachmentTarget));
                // Unit.INSTANCE is Kotlin's value for "no result". Returning it lets Kotlin
                // callers see this case as a Function1 that returns Unit.
                return Unit.INSTANCE;
            case 2:
                // Registers the module's bindings.
                Module handlerRegistry = (Module) obj;
                // Everything below writes into handlerRegistry.definitions. Running this case again
                // puts the same keys a second time and invokes the callback again for each of
                // them.
                Intrinsics.checkNotNullParameter(handlerRegistry, "$this$module");
                SingleKind bindingKind = SingleKind.INSTANCE;
                // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that
                // SUPPORTED_TYPES is tested against. Every registered key and every dependency key
                // below is formed this way.
                KClass key = Reflection.getOrCreateKotlinClass(ScopeHolder.class);
                // A reference is a full-type key when SUPPORTED_TYPES contains the class,
                // otherwise a key by the class itself. Every reference
                // in this case is built with this same test. A type that appears both as a
                // registered key and as a dependency therefore takes the same form in both places
                // (ViewModelBinding, NonceAttestation). Keep them in step if the test changes.
                Key classBinding = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key) ? new DependencyKey.ByType(Reflection.typeOf(ScopeHolder.class)) : new DependencyKey.ByClass(key);
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                // cachedModule is read again before every binding rather than once. If a callback
                // reassigns that static field, later bindings in this same run see the new value.
                // A null field means that binding sends no notification.
                Function1 bindingCallback = SerializableTypeRegistry.cachedModule;
                if (bindingCallback != null) {
                    // The callback gets only the key about to be registered, and it runs before
                    // that key's entry from this run is stored.
                    bindingCallback.invoke(classBinding);
                }
                // The ScopeHolder provider is CallFactory(3, ObjectFactory(0)), built anew on each
                // run of this case. What the 3 and the 0 mean is decided inside those classes.
                ObjectFactory objectFactory = new ObjectFactory(0);
                CallFactory factoryHolder = new CallFactory(3, objectFactory);
                // Being a LinkedHashMap, definitions keeps insertion order, so iteration follows the
                // order of this block. Putting an existing key again replaces its value but leaves
                // it in its original position.
                LinkedHashMap map = handlerRegistry.definitions;
                // Only this first binding goes through ModuleHelpers.register. Every later
                // binding is put into the map directly.
                ModuleHelpers.register(null, CollectionsKt.emptyList(), factoryHolder, map, classBinding);
                // Each binding from here on follows one order: form the key, notify cachedModule,
                // take the factory, form its dependency keys in list order, wrap the factory in an
                // adapter, then put key to Definition(null, dependencies, adapter).
                KClass key2 = Reflection.getOrCreateKotlinClass(ViewModelBinding.class);
                Key classBinding2 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key2) ? new DependencyKey.ByType(Reflection.typeOf(ViewModelBinding.class)) : new DependencyKey.ByClass(key2);
                Function1 bindingCallback2 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback2 != null) {
                    bindingCallback2.invoke(classBinding2);
                }
                // This factory comes from Companion.getINSTANCE(), while most factories below are
                // read from a static INSTANCE field. The ContextHolder5 binding uses the same
                // getter form.
                VariationsFactory objectChainHolderFactory = VariationsFactory.Companion.getINSTANCE();
                // ViewModelBinding's dependencies are AppCoroutineScope, Context,
                // DeviceInfoProvider and ApiService, in that order. None of these four types is
                // registered in this case.
                KClass key3 = Reflection.getOrCreateKotlinClass(AppCoroutineScope.class);
                Key classBinding3 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key3) ? new DependencyKey.ByType(Reflection.typeOf(AppCoroutineScope.class)) : new DependencyKey.ByClass(key3);
                KClass key4 = Reflection.getOrCreateKotlinClass(Context.class);
                Key classBinding4 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key4) ? new DependencyKey.ByType(Reflection.typeOf(Context.class)) : new DependencyKey.ByClass(key4);
                KClass key5 = Reflection.getOrCreateKotlinClass(DeviceInfoProvider.class);
                Key classBinding5 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key5) ? new DependencyKey.ByType(Reflection.typeOf(DeviceInfoProvider.class)) : new DependencyKey.ByClass(key5);
                KClass key6 = Reflection.getOrCreateKotlinClass(ApiService.class);
                // This dependency list is built here and handed to the Definition for
                // ViewModelBinding together with its provider.
                List listOf = CollectionsKt.listOf(new Key[]{classBinding3, classBinding4, classBinding5, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key6) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key6)});
                // The adapter, not the bare factory, is what the Definition stores as its
                // provider.
                AppScopeDeviceContextAdapter objectChainHolderProvider = new AppScopeDeviceContextAdapter(objectChainHolderFactory);
                // Unlike ScopeHolder, this and every later binding bypass ModuleHelpers.register
                // and write straight into the map.
                map.put(classBinding2, new Definition(null, listOf, objectChainHolderProvider));
                // RequestRepository's entry (with ScopedApiFactory, AppScopeV1Mapper) waits in git history: the
                // ApiService.request and WheelyRSAKeyManager.encrypt(String) that it calls are in no file.
                KClass key11 = Reflection.getOrCreateKotlinClass(AppScopePassengerApi.class);
                // AppScopePassengerApi takes two dependencies, AppCoroutineScope and then
                // ApiService2.
                Key classBinding9 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key11) ? new DependencyKey.ByType(Reflection.typeOf(AppScopePassengerApi.class)) : new DependencyKey.ByClass(key11);
                // Every binding below repeats the same null-guarded callback call for its own key
                // before building its dependency list.
                Function1 bindingCallback4 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback4 != null) {
                    bindingCallback4.invoke(classBinding9);
                }
                AppScopePassengerApiFactory appScopePassengerApiFactory = AppScopePassengerApiFactory.INSTANCE;
                // Dependency keys are rebuilt for every binding instead of reusing earlier ones.
                // Each Definition therefore gets its own key objects even for a repeated class
                // such as AppCoroutineScope.
                KClass key12 = Reflection.getOrCreateKotlinClass(AppCoroutineScope.class);
                Key classBinding10 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key12) ? new DependencyKey.ByType(Reflection.typeOf(AppCoroutineScope.class)) : new DependencyKey.ByClass(key12);
                KClass key13 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                List listOf3 = CollectionsKt.listOf(new Key[]{classBinding10, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key13) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key13)});
                ScopeApiAdapter scopeApiAdapter = new ScopeApiAdapter(appScopePassengerApiFactory);
                map.put(classBinding9, new Definition(null, listOf3, scopeApiAdapter));
                // PushSubscriptionManager depends on AppCoroutineScope, ApiService2 and DeviceId,
                // in that order. DeviceId is not among the keys this case registers.
                KClass key14 = Reflection.getOrCreateKotlinClass(PushSubscriptionManager.class);
                Key classBinding11 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key14) ? new DependencyKey.ByType(Reflection.typeOf(PushSubscriptionManager.class)) : new DependencyKey.ByClass(key14);
                Function1 bindingCallback5 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback5 != null) {
                    bindingCallback5.invoke(classBinding11);
                }
                PassengerDeviceFactory passengerDeviceFactory = PassengerDeviceFactory.INSTANCE;
                KClass key15 = Reflection.getOrCreateKotlinClass(AppCoroutineScope.class);
                Key classBinding12 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key15) ? new DependencyKey.ByType(Reflection.typeOf(AppCoroutineScope.class)) : new DependencyKey.ByClass(key15);
                KClass key16 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                Key classBinding13 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key16) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key16);
                KClass key17 = Reflection.getOrCreateKotlinClass(DeviceId.class);
                List listOf4 = CollectionsKt.listOf(new Key[]{classBinding12, classBinding13, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key17) ? new DependencyKey.ByType(Reflection.typeOf(DeviceId.class)) : new DependencyKey.ByClass(key17)});
                // As in the bindings above, the singleton factory is handed to a freshly created
                // adapter, so each run of this case stores new adapter objects.
                AppScopePassengerDeviceAdapter appScopePassengerDeviceAdapter = new AppScopePassengerDeviceAdapter(passengerDeviceFactory);
                map.put(classBinding11, new Definition(null, listOf4, appScopePassengerDeviceAdapter));
                // PublicKeySynchronizer depends on AppCoroutineScope, ApiService2 and
                // WheelyRSAKeyManager. WheelyRSAKeyManager is not among the keys this case
                // registers.
                KClass key18 = Reflection.getOrCreateKotlinClass(PublicKeySynchronizer.class);
                Key classBinding14 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key18) ? new DependencyKey.ByType(Reflection.typeOf(PublicKeySynchronizer.class)) : new DependencyKey.ByClass(key18);
                Function1 bindingCallback6 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback6 != null) {
                    bindingCallback6.invoke(classBinding14);
                }
                PassengerApiFactory scopedPassengerV1Factory = PassengerApiFactory.INSTANCE;
                KClass key19 = Reflection.getOrCreateKotlinClass(AppCoroutineScope.class);
                Key classBinding15 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key19) ? new DependencyKey.ByType(Reflection.typeOf(AppCoroutineScope.class)) : new DependencyKey.ByClass(key19);
                KClass key20 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                Key classBinding16 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key20) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key20);
                KClass key21 = Reflection.getOrCreateKotlinClass(WheelyRSAKeyManager.class);
                List listOf5 = CollectionsKt.listOf(new Key[]{classBinding15, classBinding16, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key21) ? new DependencyKey.ByType(Reflection.typeOf(WheelyRSAKeyManager.class)) : new DependencyKey.ByClass(key21)});
                AppScopePassengerKeyMapper appScopePassengerKeyMapper = new AppScopePassengerKeyMapper(scopedPassengerV1Factory);
                map.put(classBinding14, new Definition(null, listOf5, appScopePassengerKeyMapper));
                // AuthRepository depends on AppCoroutineScope, AuthApi and SessionApi. It is the
                // last binding whose scope key uses AppCoroutineScope.
                KClass key22 = Reflection.getOrCreateKotlinClass(AuthRepository.class);
                Key classBinding17 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key22) ? new DependencyKey.ByType(Reflection.typeOf(AuthRepository.class)) : new DependencyKey.ByClass(key22);
                Function1 bindingCallback7 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback7 != null) {
                    bindingCallback7.invoke(classBinding17);
                }
                AuthModuleFactory authModuleFactory = AuthModuleFactory.INSTANCE;
                KClass key23 = Reflection.getOrCreateKotlinClass(AppCoroutineScope.class);
                Key classBinding18 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key23) ? new DependencyKey.ByType(Reflection.typeOf(AppCoroutineScope.class)) : new DependencyKey.ByClass(key23);
                KClass key24 = Reflection.getOrCreateKotlinClass(AuthApi.class);
                Key classBinding19 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key24) ? new DependencyKey.ByType(Reflection.typeOf(AuthApi.class)) : new DependencyKey.ByClass(key24);
                KClass key25 = Reflection.getOrCreateKotlinClass(SessionApi.class);
                List listOf6 = CollectionsKt.listOf(new Key[]{classBinding18, classBinding19, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key25) ? new DependencyKey.ByType(Reflection.typeOf(SessionApi.class)) : new DependencyKey.ByClass(key25)});
                AuthTripleInvoker authTripleInvoker = new AuthTripleInvoker(authModuleFactory);
                map.put(classBinding17, new Definition(null, listOf6, authTripleInvoker));
                // RateJourneyInteractor takes two dependencies, CoroutineScope and ApiService.
                KClass key26 = Reflection.getOrCreateKotlinClass(RateJourneyInteractor.class);
                Key classBinding20 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key26) ? new DependencyKey.ByType(Reflection.typeOf(RateJourneyInteractor.class)) : new DependencyKey.ByClass(key26);
                Function1 bindingCallback8 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback8 != null) {
                    bindingCallback8.invoke(classBinding20);
                }
                ScopeV1ApiFactory scopeV1ApiFactory = ScopeV1ApiFactory.INSTANCE;
                // From RateJourneyInteractor onward the scope dependency is CoroutineScope. The
                // entries above use AppCoroutineScope.
                KClass key27 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding21 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key27) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key27);
                KClass key28 = Reflection.getOrCreateKotlinClass(ApiService.class);
                List listOf7 = CollectionsKt.listOf(new Key[]{classBinding21, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key28) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key28)});
                PassengerApiPairInvoker passengerApiPairInvoker = new PassengerApiPairInvoker(scopeV1ApiFactory);
                map.put(classBinding20, new Definition(null, listOf7, passengerApiPairInvoker));
                // ShareOrderKeyInteractor also lists WheelyRSAKeyManager last, like
                // PublicKeySynchronizer. Unlike that binding, it pairs the key manager with
                // ApiService instead of ApiService2 and uses CoroutineScope as its scope.
                KClass key29 = Reflection.getOrCreateKotlinClass(ShareOrderKeyInteractor.class);
                Key classBinding22 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key29) ? new DependencyKey.ByType(Reflection.typeOf(ShareOrderKeyInteractor.class)) : new DependencyKey.ByClass(key29);
                Function1 bindingCallback9 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback9 != null) {
                    bindingCallback9.invoke(classBinding22);
                }
                PassengerV1ServiceFactory passengerV1ServiceFactory = PassengerV1ServiceFactory.INSTANCE;
                KClass key30 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding23 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key30) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key30);
                KClass key31 = Reflection.getOrCreateKotlinClass(ApiService.class);
                Key classBinding24 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key31) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key31);
                KClass key32 = Reflection.getOrCreateKotlinClass(WheelyRSAKeyManager.class);
                List listOf8 = CollectionsKt.listOf(new Key[]{classBinding23, classBinding24, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key32) ? new DependencyKey.ByType(Reflection.typeOf(WheelyRSAKeyManager.class)) : new DependencyKey.ByClass(key32)});
                // The dependencies here are CoroutineScope, ApiService and WheelyRSAKeyManager, in
                // that order.
                PassengerRsaInvoker passengerRsaInvoker = new PassengerRsaInvoker(passengerV1ServiceFactory);
                map.put(classBinding22, new Definition(null, listOf8, passengerRsaInvoker));
                // ScopedPassengerApi, PassengerRepository, PassengerOrdersPresenter and
                // OrdersUpdater all share one dependency list, CoroutineScope followed by
                // ApiService2. Only their factories and adapters differ.
                KClass key33 = Reflection.getOrCreateKotlinClass(ScopedPassengerApi.class);
                Key classBinding25 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key33) ? new DependencyKey.ByType(Reflection.typeOf(ScopedPassengerApi.class)) : new DependencyKey.ByClass(key33);
                Function1 bindingCallback10 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback10 != null) {
                    bindingCallback10.invoke(classBinding25);
                }
                PassengerScopedFactory passengerScopedFactory = PassengerScopedFactory.INSTANCE;
                KClass key34 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding26 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key34) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key34);
                KClass key35 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                List listOf9 = CollectionsKt.listOf(new Key[]{classBinding26, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key35) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key35)});
                ScopePassengerApiInvoker scopePassengerApiInvoker = new ScopePassengerApiInvoker(passengerScopedFactory);
                map.put(classBinding25, new Definition(null, listOf9, scopePassengerApiInvoker));
                KClass key36 = Reflection.getOrCreateKotlinClass(PassengerRepository.class);
                Key classBinding27 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key36) ? new DependencyKey.ByType(Reflection.typeOf(PassengerRepository.class)) : new DependencyKey.ByClass(key36);
                Function1 bindingCallback11 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback11 != null) {
                    bindingCallback11.invoke(classBinding27);
                }
                // The factory and adapter are the only parts that set this binding apart from
                // ScopedPassengerApi.
                CoroutineScopeFactory coroutineScopeFactory = CoroutineScopeFactory.INSTANCE;
                KClass key37 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding28 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key37) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key37);
                KClass key38 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                List listOf10 = CollectionsKt.listOf(new Key[]{classBinding28, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key38) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key38)});
                ScopePassengerInvoker scopePassengerInvoker = new ScopePassengerInvoker(coroutineScopeFactory);
                map.put(classBinding27, new Definition(null, listOf10, scopePassengerInvoker));
                // NotificationsStore takes CoroutineScope and ApiService. RateJourneyInteractor,
                // CardRepository and FavoriteLocationsController use the same pair.
                KClass key39 = Reflection.getOrCreateKotlinClass(NotificationsStore.class);
                Key classBinding29 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key39) ? new DependencyKey.ByType(Reflection.typeOf(NotificationsStore.class)) : new DependencyKey.ByClass(key39);
                Function1 bindingCallback12 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback12 != null) {
                    bindingCallback12.invoke(classBinding29);
                }
                PassengerV1PairFactory passengerV1PairFactory = PassengerV1PairFactory.INSTANCE;
                KClass key40 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding30 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key40) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key40);
                KClass key41 = Reflection.getOrCreateKotlinClass(ApiService.class);
                List listOf11 = CollectionsKt.listOf(new Key[]{classBinding30, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key41) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key41)});
                ScopeAndPassengerApiInvokerAlt scopeAndPassengerApiInvokerAlt = new ScopeAndPassengerApiInvokerAlt(passengerV1PairFactory);
                map.put(classBinding29, new Definition(null, listOf11, scopeAndPassengerApiInvokerAlt));
                KClass key42 = Reflection.getOrCreateKotlinClass(OrderActionsImpl.class);
                Key classBinding31 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key42) ? new DependencyKey.ByType(Reflection.typeOf(OrderActionsImpl.class)) : new DependencyKey.ByClass(key42);
                Function1 bindingCallback13 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback13 != null) {
                    bindingCallback13.invoke(classBinding31);
                }
                PassengerSyncFactory passengerSyncFactory = PassengerSyncFactory.INSTANCE;
                KClass key43 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding32 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key43) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key43);
                KClass key44 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                Key classBinding33 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key44) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key44);
                KClass key45 = Reflection.getOrCreateKotlinClass(ApiService.class);
                Key classBinding34 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key45) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key45);
                KClass key46 = Reflection.getOrCreateKotlinClass(DeviceInfoProvider.class);
                // OrderActionsImpl is one of the entries with four dependencies. It lists both
                // ApiService2 and ApiService plus DeviceInfoProvider.
                List listOf12 = CollectionsKt.listOf(new Key[]{classBinding32, classBinding33, classBinding34, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key46) ? new DependencyKey.ByType(Reflection.typeOf(DeviceInfoProvider.class)) : new DependencyKey.ByClass(key46)});
                VariationsArgsMapper argsMapper = new VariationsArgsMapper(passengerSyncFactory);
                map.put(classBinding31, new Definition(null, listOf12, argsMapper));
                // PassengerOrdersPresenter's list is again CoroutineScope and ApiService2.
                KClass key47 = Reflection.getOrCreateKotlinClass(PassengerOrdersPresenter.class);
                Key classBinding35 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key47) ? new DependencyKey.ByType(Reflection.typeOf(PassengerOrdersPresenter.class)) : new DependencyKey.ByClass(key47);
                Function1 bindingCallback14 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback14 != null) {
                    bindingCallback14.invoke(classBinding35);
                }
                PassengerRepositoryFactory passengerRepositoryFactory = PassengerRepositoryFactory.INSTANCE;
                KClass key48 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding36 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key48) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key48);
                KClass key49 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                List listOf13 = CollectionsKt.listOf(new Key[]{classBinding36, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key49) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key49)});
                ScopePassengerMapper scopePassengerMapper = new ScopePassengerMapper(passengerRepositoryFactory);
                map.put(classBinding35, new Definition(null, listOf13, scopePassengerMapper));
                // OrdersUpdater repeats the CoroutineScope and ApiService2 pair with its own
                // factory and adapter.
                KClass key50 = Reflection.getOrCreateKotlinClass(OrdersUpdater.class);
                Key classBinding37 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key50) ? new DependencyKey.ByType(Reflection.typeOf(OrdersUpdater.class)) : new DependencyKey.ByClass(key50);
                Function1 bindingCallback15 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback15 != null) {
                    bindingCallback15.invoke(classBinding37);
                }
                ScopedPassengerFactory scopedPassengerFactory = ScopedPassengerFactory.INSTANCE;
                KClass key51 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding38 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key51) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key51);
                KClass key52 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                List listOf14 = CollectionsKt.listOf(new Key[]{classBinding38, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key52) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key52)});
                PassengerApiScopeInvoker passengerScopeInvoker = new PassengerApiScopeInvoker(scopedPassengerFactory);
                map.put(classBinding37, new Definition(null, listOf14, passengerScopeInvoker));
                // IFavoriteLocationsInteractor has five dependencies: CoroutineScope, ApiService,
                // ApiService2, FavoriteLocationsApi and WheelyRSAKeyManager. Its registered key is
                // formed from the interface class, not from an implementation class.
                KClass key53 = Reflection.getOrCreateKotlinClass(IFavoriteLocationsInteractor.class);
                Key classBinding39 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key53) ? new DependencyKey.ByType(Reflection.typeOf(IFavoriteLocationsInteractor.class)) : new DependencyKey.ByClass(key53);
                Function1 bindingCallback16 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback16 != null) {
                    bindingCallback16.invoke(classBinding39);
                }
                FavoriteLocationsProvider favoriteLocationsProvider = FavoriteLocationsProvider.INSTANCE;
                KClass key54 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding40 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key54) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key54);
                KClass key55 = Reflection.getOrCreateKotlinClass(ApiService.class);
                Key classBinding41 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key55) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key55);
                KClass key56 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                Key classBinding42 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key56) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key56);
                KClass key57 = Reflection.getOrCreateKotlinClass(FavoriteLocationsApi.class);
                Key classBinding43 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key57) ? new DependencyKey.ByType(Reflection.typeOf(FavoriteLocationsApi.class)) : new DependencyKey.ByClass(key57);
                KClass key58 = Reflection.getOrCreateKotlinClass(WheelyRSAKeyManager.class);
                List listOf15 = CollectionsKt.listOf(new Key[]{classBinding40, classBinding41, classBinding42, classBinding43, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key58) ? new DependencyKey.ByType(Reflection.typeOf(WheelyRSAKeyManager.class)) : new DependencyKey.ByClass(key58)});
                PassengerRouteInvoker routeInvoker = new PassengerRouteInvoker(favoriteLocationsProvider);
                map.put(classBinding39, new Definition(null, listOf15, routeInvoker));
                // CardRepository takes CoroutineScope and ApiService.
                KClass key59 = Reflection.getOrCreateKotlinClass(CardRepository.class);
                Key classBinding44 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key59) ? new DependencyKey.ByType(Reflection.typeOf(CardRepository.class)) : new DependencyKey.ByClass(key59);
                Function1 bindingCallback17 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback17 != null) {
                    bindingCallback17.invoke(classBinding44);
                }
                CardRepositoryFactory cardRepositoryFactory = CardRepositoryFactory.INSTANCE;
                KClass key60 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding45 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key60) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key60);
                KClass key61 = Reflection.getOrCreateKotlinClass(ApiService.class);
                List listOf16 = CollectionsKt.listOf(new Key[]{classBinding45, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key61) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key61)});
                ScopeAndPassengerApiInvoker scopeAndPassengerApiInvoker = new ScopeAndPassengerApiInvoker(cardRepositoryFactory);
                map.put(classBinding44, new Definition(null, listOf16, scopeAndPassengerApiInvoker));
                // PassengerDataSource has the longest list here, with seven keys. It is the only
                // binding whose scope key is not first, because GooglePayService comes before
                // CoroutineScope. It also lists NetworkModule, AppPreferences, LocationProvider,
                // ViewModelBinding and WheelyRSAKeyManager.
                KClass key62 = Reflection.getOrCreateKotlinClass(PassengerDataSource.class);
                Key classBinding46 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key62) ? new DependencyKey.ByType(Reflection.typeOf(PassengerDataSource.class)) : new DependencyKey.ByClass(key62);
                Function1 bindingCallback18 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback18 != null) {
                    bindingCallback18.invoke(classBinding46);
                }
                PaymentDependenciesFactory paymentRepositoryFactory = PaymentDependenciesFactory.INSTANCE;
                KClass key63 = Reflection.getOrCreateKotlinClass(GooglePayService.class);
                Key classBinding47 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key63) ? new DependencyKey.ByType(Reflection.typeOf(GooglePayService.class)) : new DependencyKey.ByClass(key63);
                KClass key64 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding48 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key64) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key64);
                KClass key65 = Reflection.getOrCreateKotlinClass(NetworkModule.class);
                Key classBinding49 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key65) ? new DependencyKey.ByType(Reflection.typeOf(NetworkModule.class)) : new DependencyKey.ByClass(key65);
                KClass key66 = Reflection.getOrCreateKotlinClass(AppPreferences.class);
                Key classBinding50 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key66) ? new DependencyKey.ByType(Reflection.typeOf(AppPreferences.class)) : new DependencyKey.ByClass(key66);
                KClass key67 = Reflection.getOrCreateKotlinClass(LocationProvider.class);
                Key classBinding51 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key67) ? new DependencyKey.ByType(Reflection.typeOf(LocationProvider.class)) : new DependencyKey.ByClass(key67);
                KClass key68 = Reflection.getOrCreateKotlinClass(ViewModelBinding.class);
                // ViewModelBinding is registered near the top of this case, before this entry.
                Key classBinding52 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key68) ? new DependencyKey.ByType(Reflection.typeOf(ViewModelBinding.class)) : new DependencyKey.ByClass(key68);
                KClass key69 = Reflection.getOrCreateKotlinClass(WheelyRSAKeyManager.class);
                List listOf17 = CollectionsKt.listOf(new Key[]{classBinding47, classBinding48, classBinding49, classBinding50, classBinding51, classBinding52, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key69) ? new DependencyKey.ByType(Reflection.typeOf(WheelyRSAKeyManager.class)) : new DependencyKey.ByClass(key69)});
                PaymentServiceListInvoker paymentServiceListInvoker = new PaymentServiceListInvoker(paymentRepositoryFactory);
                map.put(classBinding46, new Definition(null, listOf17, paymentServiceListInvoker));
                // GooglePayRepository depends on CoroutineScope, SessionApi, Context, ApiService2
                // and NonceAttestation, in that order.
                KClass key70 = Reflection.getOrCreateKotlinClass(GooglePayRepository.class);
                Key classBinding53 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key70) ? new DependencyKey.ByType(Reflection.typeOf(GooglePayRepository.class)) : new DependencyKey.ByClass(key70);
                Function1 bindingCallback19 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback19 != null) {
                    bindingCallback19.invoke(classBinding53);
                }
                // This factory is read from a static field named reference, not from INSTANCE or a
                // companion getter as in the other bindings.
                GpConstructorRef gpConstructorRef = GpConstructorRef.reference;
                KClass key71 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding54 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key71) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key71);
                KClass key72 = Reflection.getOrCreateKotlinClass(SessionApi.class);
                Key classBinding55 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key72) ? new DependencyKey.ByType(Reflection.typeOf(SessionApi.class)) : new DependencyKey.ByClass(key72);
                KClass key73 = Reflection.getOrCreateKotlinClass(Context.class);
                Key classBinding56 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key73) ? new DependencyKey.ByType(Reflection.typeOf(Context.class)) : new DependencyKey.ByClass(key73);
                KClass key74 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                Key classBinding57 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key74) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key74);
                // NonceAttestation is registered at the end of this case, after
                // GooglePayRepository, which depends on it. The put order here does not follow
                // dependency order.
                KClass key75 = Reflection.getOrCreateKotlinClass(NonceAttestation.class);
                List listOf18 = CollectionsKt.listOf(new Key[]{classBinding54, classBinding55, classBinding56, classBinding57, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key75) ? new DependencyKey.ByType(Reflection.typeOf(NonceAttestation.class)) : new DependencyKey.ByClass(key75)});
                GpArgsMapper gpArgsMapper = new GpArgsMapper(gpConstructorRef);
                map.put(classBinding53, new Definition(null, listOf18, gpArgsMapper));
                KClass key76 = Reflection.getOrCreateKotlinClass(UserPicUploader.class);
                Key classBinding58 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key76) ? new DependencyKey.ByType(Reflection.typeOf(UserPicUploader.class)) : new DependencyKey.ByClass(key76);
                Function1 bindingCallback20 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback20 != null) {
                    bindingCallback20.invoke(classBinding58);
                }
                // PhotoUploadFactory is built with new around CoroutineServiceFactory.INSTANCE. It
                // plays the adapter role here and is the provider stored in the Definition.
                CoroutineServiceFactory coroutineServiceFactory = CoroutineServiceFactory.INSTANCE;
                KClass key77 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding59 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key77) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key77);
                KClass key78 = Reflection.getOrCreateKotlinClass(Context.class);
                Key classBinding60 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key78) ? new DependencyKey.ByType(Reflection.typeOf(Context.class)) : new DependencyKey.ByClass(key78);
                KClass key79 = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                Key classBinding61 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key79) ? new DependencyKey.ByType(Reflection.typeOf(OkHttpClient.class)) : new DependencyKey.ByClass(key79);
                KClass key80 = Reflection.getOrCreateKotlinClass(ApiService2.class);
                Key classBinding62 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key80) ? new DependencyKey.ByType(Reflection.typeOf(ApiService2.class)) : new DependencyKey.ByClass(key80);
                KClass key81 = Reflection.getOrCreateKotlinClass(UploadRepository.class);
                Key classBinding63 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key81) ? new DependencyKey.ByType(Reflection.typeOf(UploadRepository.class)) : new DependencyKey.ByClass(key81);
                KClass key82 = Reflection.getOrCreateKotlinClass(ImageLoader.class);
                // UserPicUploader has six dependencies, ending with UploadRepository and
                // ImageLoader.
                List listOf19 = CollectionsKt.listOf(new Key[]{classBinding59, classBinding60, classBinding61, classBinding62, classBinding63, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key82) ? new DependencyKey.ByType(Reflection.typeOf(ImageLoader.class)) : new DependencyKey.ByClass(key82)});
                PhotoUploadFactory photoUploadFactory = new PhotoUploadFactory(coroutineServiceFactory);
                map.put(classBinding58, new Definition(null, listOf19, photoUploadFactory));
                // FavoriteLocationsController takes CoroutineScope and ApiService, the same pair
                // as CardRepository.
                KClass key83 = Reflection.getOrCreateKotlinClass(FavoriteLocationsController.class);
                Key classBinding64 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key83) ? new DependencyKey.ByType(Reflection.typeOf(FavoriteLocationsController.class)) : new DependencyKey.ByClass(key83);
                Function1 bindingCallback21 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback21 != null) {
                    bindingCallback21.invoke(classBinding64);
                }
                ScopedPassengerV1Factory nonceApi = ScopedPassengerV1Factory.INSTANCE;
                KClass key84 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key classBinding65 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key84) ? new DependencyKey.ByType(Reflection.typeOf(CoroutineScope.class)) : new DependencyKey.ByClass(key84);
                KClass key85 = Reflection.getOrCreateKotlinClass(ApiService.class);
                List listOf20 = CollectionsKt.listOf(new Key[]{classBinding65, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key85) ? new DependencyKey.ByType(Reflection.typeOf(ApiService.class)) : new DependencyKey.ByClass(key85)});
                ScopedPassengerV1Adapter scopedPassengerV1Adapter = new ScopedPassengerV1Adapter(nonceApi);
                map.put(classBinding64, new Definition(null, listOf20, scopedPassengerV1Adapter));
                KClass key86 = Reflection.getOrCreateKotlinClass(ContextHolder5.class);
                Key classBinding66 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key86) ? new DependencyKey.ByType(Reflection.typeOf(ContextHolder5.class)) : new DependencyKey.ByClass(key86);
                Function1 bindingCallback22 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback22 != null) {
                    bindingCallback22.invoke(classBinding66);
                }
                // Like ViewModelBinding's factory, this one is obtained through the companion's
                // getINSTANCE() rather than a static field.
                ContextConstructorRef contextConstructorRef = ContextConstructorRef.Companion.getINSTANCE();
                KClass key87 = Reflection.getOrCreateKotlinClass(Context.class);
                // ContextHolder5 is the one entry with a single dependency, Context.
                List listOf21 = CollectionsKt.listOf(SerializableTypeRegistry.SUPPORTED_TYPES.contains(key87) ? new DependencyKey.ByType(Reflection.typeOf(Context.class)) : new DependencyKey.ByClass(key87));
                ContextCoreAdapter contextCoreAdapter = new ContextCoreAdapter(contextConstructorRef);
                map.put(classBinding66, new Definition(null, listOf21, contextCoreAdapter));
                // NonceAttestation is the last key put. Its callback fires after
                // GooglePayRepository, which lists it as a dependency, has already been stored.
                KClass key88 = Reflection.getOrCreateKotlinClass(NonceAttestation.class);
                Key classBinding67 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key88) ? new DependencyKey.ByType(Reflection.typeOf(NonceAttestation.class)) : new DependencyKey.ByClass(key88);
                Function1 bindingCallback23 = SerializableTypeRegistry.cachedModule;
                if (bindingCallback23 != null) {
                    bindingCallback23.invoke(classBinding67);
                }
                // This provider starts from ProviderFactory2(0), created here with new rather than
                // read as a singleton, and is then wrapped in AttestationInvoker.
                ProviderFactory2 attestationServiceFactory = new ProviderFactory2(0);
                // NonceAttestation depends on NonceApi and TokenFetcher, in that order. Neither
                // type is registered in this case.
                KClass key89 = Reflection.getOrCreateKotlinClass(NonceApi.class);
                Key classBinding68 = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key89) ? new DependencyKey.ByType(Reflection.typeOf(NonceApi.class)) : new DependencyKey.ByClass(key89);
                KClass key90 = Reflection.getOrCreateKotlinClass(TokenFetcher.class);
                // NonceAttestation is the only entry here without a coroutine scope among its
                // dependencies.
                List listOf22 = CollectionsKt.listOf(new Key[]{classBinding68, SerializableTypeRegistry.SUPPORTED_TYPES.contains(key90) ? new DependencyKey.ByType(Reflection.typeOf(TokenFetcher.class)) : new DependencyKey.ByClass(key90)});
                AttestationInvoker attestationInvoker = new AttestationInvoker(attestationServiceFactory);
                map.put(classBinding67, new Definition(null, listOf22, attestationInvoker));
                // After one run, the callback has fired 22 times in put order: once for
                // ScopeHolder and once for each of the 21 keys put directly.
                return Unit.INSTANCE;
            case 3:
                // Case 3 casts to HomeChatState and returns the Java Class of its modal state, not
                // the state itself.
                HomeChatState homeChatState = (HomeChatState) obj;
                Intrinsics.checkNotNullParameter(homeChatState, "it");
                // Two different modal objects of one class give the same Class result, so only the
                // kind of modal is distinguished. For example, two instances of one modal type
                // both yield that type's Class, and no modal yields null.
                ChatModalState modal = homeChatState.getModalState();
                if (modal != null) {
                    return modal.getClass();
                }
                return null;
            case 5:
                // Case 5 returns its String argument unchanged. Only the cast and the not-null
                // check can make it fail.
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                return text;
            case 6:
                // Case 6 applies the rule of case 3 to ModalParameters.Parameters: the class of
                // its modal state, or null when there is none.
                ModalParameters.Parameters parameters = (ModalParameters.Parameters) obj;
                Intrinsics.checkNotNullParameter(parameters, "it");
                PickerState pickerState = parameters.getModalState();
                if (pickerState != null) {
                    return pickerState.getClass();
                }
                return null;
            case 7:
                // Case 7 wraps the text in EmailInputChanged exactly as given, with no trimming or
                // format check. An empty string is accepted.
                String email = (String) obj;
                Intrinsics.checkNotNullParameter(email, "it");
                return new EditProfileAction.EmailInputChanged(email);
            case 8:
                // Case 8 requires an OrderState.MapState; any other state type throws
                // ClassCastException at the cast.
                OrderState.MapState mapState = (OrderState.MapState) obj;
                Intrinsics.checkNotNullParameter(mapState, "it");
                OrderStepState orderStepState = mapState.getModalState();
                // Same rule as case 3: the step state's class, or null when modalState is null.
                if (orderStepState != null) {
                    return orderStepState.getClass();
                }
                return null;
            case 9:
                // Case 9 takes a Pair of a FavoriteCatalogState and a Boolean and returns a new
                // Pair that keeps the flag.
                Pair pair = (Pair) obj;
                // Only the Pair itself is checked for null here, not its elements.
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                FavoriteCatalogState favoriteCatalogState = (FavoriteCatalogState) pair.getFirst();
                Boolean flag = (Boolean) pair.getSecond();
                // The unboxed value is discarded, but unboxing throws NullPointerException when
                // the Pair's second element is null. A null flag therefore fails here before the
                // state is read.
                flag.booleanValue();
                // A null first element passes the cast but throws on this call.
                PickAction pickAction = favoriteCatalogState.getModalState();
                // The state is replaced by its modal's class. For example, (state whose modal is
                // of class A, true) gives (A, true), and (state with no modal, false) gives (null,
                // false).
                return new Pair<>(pickAction != null ? pickAction.getClass() : null, flag);
            case 10:
                String amount = (String) obj;
                // Case 10 wraps the amount text in NewAmount without parsing it, so "12.50" and ""
                // both pass through as plain strings.
                Intrinsics.checkNotNullParameter(amount, "it");
                return new Action5.NewAmount(amount);
            case 11:
                // Case 11 returns a Boolean derived from AppState; see the rule below.
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                OnboardingState2.Identification paymentState = OrderStateKt.getIdentificationState(appState);
                // true when there is no identification step, or when its countrySearchState is
                // null. false only when a country search state exists.
                return (paymentState != null ? paymentState.getCountrySearchState() : null) == null;
            case 12:
                AppState appState2 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState2, "it");
                // Case 12 reads the send_personal_receipts_to_email setting of the order user.
                User2 orderUser = OrderStateKt.getOrderUser(appState2);
                Settings2 settings;
                // The assignment inside the condition runs only when orderUser is non-null, so
                // getSettings is never called on null. A missing user and missing settings both
                // give null, and the caller cannot tell them apart.
                if (orderUser == null || (settings = orderUser.getSettings()) == null) {
                    return null;
                }
                return settings.getSend_personal_receipts_to_email();
            case 13:
                // Case 13 has no not-null check, so a null File throws NullPointerException at
                // getAbsolutePath.
                File file = (File) obj;
                // BitmapFactory.decodeFile returns null when the file is absent or cannot be
                // decoded, and that null is returned as is. The options object is the shared
                // ImageDecodeOptions.DEFAULT.
                return BitmapFactory.decodeFile(file.getAbsolutePath(), ImageDecodeOptions.DEFAULT);
            case 14:
                // Case 14 sends ConfirmImageSend with the Uri once it passes the not-null check,
                // then returns Unit. Unlike case 0, it attaches no target.
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "it");
                ActionDispatcher.Companion.dispatch(new ChatAction.ConfirmImageSend(uri));
                return Unit.INSTANCE;
            case 15:
                // Case 15 returns the same AppState it receives. The cast and the not-null check
                // are its only effects.
                AppState appState3 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState3, "it");
                return appState3;
            case 16:
                // Case 16 looks up the order location state in AppState through getOrderLocation.
                AppState appState4 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState4, "it");
                ScreenState5.PhotoFileState orderLocation = OrderStateKt.getOrderLocation(appState4);
                // Returns the photo file of the order location, or null when no order location
                // is found.
                if (orderLocation != null) {
                    return orderLocation.getPhotoFile();
                }
                return null;
            // Cases 1, 4, 17 and the default wait in pending ModuleLambda.2.java (each needs a name no file holds).
        }
        // Every listed case returns inside the switch, so only ids without a case reach this line.
        // None of those ids casts or checks obj.
        return null;
    }
}
