/*
 * Assisted-injection block for the card scanning screen: run against a RootOwnerAdapter, it makes
 * ten register calls on that receiver's ScopedProviderRegistry, each under a key chosen through
 * TypeRegistry. It then resolves a ReduxStore, a ScoreSource and a ScreenState2 from the same
 * registry to build the CardRecognitionViewModel it returns. Registration has to finish before the
 * three requests, because the screen state it asks for is one of the bindings added here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

public final class RideDiInitializer implements Function1 {
    /**
     * The activity, registered as the LifecycleOwner and passed to the camera session provider.
     */
    public final BaseActivity2 scope;
    /**
     * Given, together with the receiver, to the single-thread executor supplier bound to
     * TaskExecutor.
     */
    public final RideModule.Factory factory;
    /**
     * Passed with the receiver and options to the provider bound to CardScanner.Callback.
     */
    public final CardScanningView config;
    /**
     * The size calculator given to the same scanner callback provider as config.
     */
    public final SizeCalculator options;

    /**
     * Only stores the four values; all registration happens each time invoke runs.
     */
    public RideDiInitializer(BaseActivity2 scope, RideModule.Factory factory, CardScanningView config, SizeCalculator options) {
        this.scope = scope;
        this.factory = factory;
        this.config = config;
        this.options = options;
    }

    // Registers the scanner bindings, then builds the view model from the resolved store, score source and screen state.
    // Classes listed in TypeRegistry are keyed by their full type, all others by their class.
    @Override
    public final Object invoke(Object o) {
        // The receiver arrives untyped and is cast first; a null receiver is rejected by Kotlin's
        // parameter check before anything is registered.
        RootOwnerAdapter receiver = (RootOwnerAdapter) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$withAssistedDI");
        BaseActivity2 activity = this.scope;
        // Built from 0 and the activity, and bound under the LifecycleOwner key.
        ProviderSupplier lifecycleOwnerProvider = new ProviderSupplier(0, activity);
        ClassResolver resolver = Reflection.factory;
        KClass lifecycleOwnerClass = resolver.kotlinClass(LifecycleOwner.class);
        Key3 lifecycleOwnerKey;
        if (TypeRegistry.typedClasses.contains(lifecycleOwnerClass)) {
            TypeDescriptor type = Reflection.typeOf(LifecycleOwner.class);
            lifecycleOwnerKey = new Key3.Typed(type);
        } else {
            lifecycleOwnerKey = new Key3.Classed(lifecycleOwnerClass);
        }
        // Every binding below and all three later requests go through this one registry.
        ScopedProviderRegistry scopedProviderRegistry = receiver.registry;
        scopedProviderRegistry.register(lifecycleOwnerKey, lifecycleOwnerProvider);
        RideModule.Factory rideFactory = this.factory;
        // This supplier, like the text recognizer, camera controller, screen state, scanner
        // callback and camera session providers, is given the receiver itself.
        SingleThreadExecutorSupplier singleThreadExecutorSupplier = new SingleThreadExecutorSupplier(rideFactory, receiver);
        KClass executorClass = resolver.kotlinClass(TaskExecutor.class);
        Key3 executorKey;
        if (TypeRegistry.typedClasses.contains(executorClass)) {
            TypeDescriptor type = Reflection.typeOf(TaskExecutor.class);
            executorKey = new Key3.Typed(type);
        } else {
            executorKey = new Key3.Classed(executorClass);
        }
        scopedProviderRegistry.register(executorKey, singleThreadExecutorSupplier);
        // The two ScanConfig providers below are registered one after the other, each under a key
        // built from ScanConfig.class.
        PrimaryScanConfigProvider primaryScanConfigProvider = new PrimaryScanConfigProvider();
        KClass scanConfigClass = resolver.kotlinClass(ScanConfig.class);
        Key3 scanConfigKey;
        if (TypeRegistry.typedClasses.contains(scanConfigClass)) {
            TypeDescriptor type = Reflection.typeOf(ScanConfig.class);
            scanConfigKey = new Key3.Typed(type);
        } else {
            scanConfigKey = new Key3.Classed(scanConfigClass);
        }
        scopedProviderRegistry.register(scanConfigKey, primaryScanConfigProvider);
        FallbackScanConfigProvider fallbackScanConfigProvider = new FallbackScanConfigProvider();
        KClass fallbackScanConfigClass = resolver.kotlinClass(ScanConfig.class);
        Key3 fallbackScanConfigKey;
        if (TypeRegistry.typedClasses.contains(fallbackScanConfigClass)) {
            TypeDescriptor type = Reflection.typeOf(ScanConfig.class);
            fallbackScanConfigKey = new Key3.Typed(type);
        } else {
            fallbackScanConfigKey = new Key3.Classed(fallbackScanConfigClass);
        }
        scopedProviderRegistry.register(fallbackScanConfigKey, fallbackScanConfigProvider);
        TextRecognizerProvider textRecognizerProvider = new TextRecognizerProvider(receiver);
        KClass textRecognizerClass = resolver.kotlinClass(TextRecognizerHolder.class);
        Key3 textRecognizerKey;
        if (TypeRegistry.typedClasses.contains(textRecognizerClass)) {
            TypeDescriptor type = Reflection.typeOf(TextRecognizerHolder.class);
            textRecognizerKey = new Key3.Typed(type);
        } else {
            textRecognizerKey = new Key3.Classed(textRecognizerClass);
        }
        scopedProviderRegistry.register(textRecognizerKey, textRecognizerProvider);
        // Unlike the providers around it that take the receiver, this one and both ScanConfig
        // providers are built with no arguments.
        ImageAnalyzerProvider imageAnalyzerProvider = new ImageAnalyzerProvider();
        KClass imageAnalyzerClass = resolver.kotlinClass(ImageAnalyzer.class);
        Key3 imageAnalyzerKey;
        if (TypeRegistry.typedClasses.contains(imageAnalyzerClass)) {
            TypeDescriptor type = Reflection.typeOf(ImageAnalyzer.class);
            imageAnalyzerKey = new Key3.Typed(type);
        } else {
            imageAnalyzerKey = new Key3.Classed(imageAnalyzerClass);
        }
        scopedProviderRegistry.register(imageAnalyzerKey, imageAnalyzerProvider);
        CameraControllerProvider cameraControllerProvider = new CameraControllerProvider(receiver);
        KClass cameraControllerClass = resolver.kotlinClass(CameraController.class);
        Key3 cameraControllerKey;
        if (TypeRegistry.typedClasses.contains(cameraControllerClass)) {
            TypeDescriptor type = Reflection.typeOf(CameraController.class);
            cameraControllerKey = new Key3.Typed(type);
        } else {
            cameraControllerKey = new Key3.Classed(cameraControllerClass);
        }
        scopedProviderRegistry.register(cameraControllerKey, cameraControllerProvider);
        // Registered here and requested again near the end, so this binding must stay ahead of
        // that request.
        ScreenStateProvider screenStateProvider = new ScreenStateProvider(receiver);
        KClass screenStateClass = resolver.kotlinClass(ScreenState2.class);
        Key3 screenStateKey;
        if (TypeRegistry.typedClasses.contains(screenStateClass)) {
            TypeDescriptor type = Reflection.typeOf(ScreenState2.class);
            screenStateKey = new Key3.Typed(type);
        } else {
            screenStateKey = new Key3.Classed(screenStateClass);
        }
        scopedProviderRegistry.register(screenStateKey, screenStateProvider);
        CardScanningView scanningView = this.config;
        SizeCalculator sizeCalculator = this.options;
        // The only provider given the view and the size calculator, together with the receiver.
        ScannerCallbackProvider scannerCallbackProvider = new ScannerCallbackProvider(scanningView, receiver, sizeCalculator);
        KClass scannerCallbackClass = resolver.kotlinClass(CardScanner.Callback.class);
        Key3 scannerCallbackKey;
        if (TypeRegistry.typedClasses.contains(scannerCallbackClass)) {
            TypeDescriptor type = Reflection.typeOf(CardScanner.Callback.class);
            scannerCallbackKey = new Key3.Typed(type);
        } else {
            scannerCallbackKey = new Key3.Classed(scannerCallbackClass);
        }
        scopedProviderRegistry.register(scannerCallbackKey, scannerCallbackProvider);
        // Receives both the activity and the receiver.
        CameraSessionProvider cameraSessionProvider = new CameraSessionProvider(activity, receiver);
        KClass cameraSessionClass = resolver.kotlinClass(CameraSession.class);
        Key3 cameraSessionKey;
        if (TypeRegistry.typedClasses.contains(cameraSessionClass)) {
            TypeDescriptor type = Reflection.typeOf(CameraSession.class);
            cameraSessionKey = new Key3.Typed(type);
        } else {
            cameraSessionKey = new Key3.Classed(cameraSessionClass);
        }
        scopedProviderRegistry.register(cameraSessionKey, cameraSessionProvider);
        // From here on the registry is only read: the store, score source and screen state are
        // requested, not registered.
        KClass storeClass = resolver.kotlinClass(ReduxStore.class);
        Key3 storeKey;
        // A typed store key is built by EncoderRegistry.parameterizedType from StoreOwner,
        // ReduxStore and an invariant CardRecognitionState projection, rather than from the bare
        // ReduxStore type.
        if (TypeRegistry.typedClasses.contains(storeClass)) {
            TypeProjection projection = TypeProjection.DEFAULT;
            TypeDescriptor type = EncoderRegistry.parameterizedType(StoreOwner.class, ReduxStore.class,
                    TypeProjection.Factory.invariant(Reflection.typeOf(CardRecognitionState.class)));
            storeKey = new Key3.Typed(type);
        } else {
            storeKey = new Key3.Classed(storeClass);
        }
        // Neither the store nor the score source is registered in this method; each request's get
        // returns an Object that is cast only when the view model is built.
        Object store = scopedProviderRegistry.request(storeKey).get();
        KClass scoreSourceClass = resolver.kotlinClass(ScoreSource.class);
        Key3 scoreSourceKey;
        if (TypeRegistry.typedClasses.contains(scoreSourceClass)) {
            TypeDescriptor type = Reflection.typeOf(ScoreSource.class);
            scoreSourceKey = new Key3.Typed(type);
        } else {
            scoreSourceKey = new Key3.Classed(scoreSourceClass);
        }
        Object scoreSource = scopedProviderRegistry.request(scoreSourceKey).get();
        KClass resolvedScreenStateClass = resolver.kotlinClass(ScreenState2.class);
        Key3 resolvedScreenStateKey;
        if (TypeRegistry.typedClasses.contains(resolvedScreenStateClass)) {
            TypeDescriptor type = Reflection.typeOf(ScreenState2.class);
            resolvedScreenStateKey = new Key3.Typed(type);
        } else {
            resolvedScreenStateKey = new Key3.Classed(resolvedScreenStateClass);
        }
        // Resolves the binding that ScreenStateProvider added above, under a key built the same
        // way.
        ScreenState2 screenState = (ScreenState2) scopedProviderRegistry.request(resolvedScreenStateKey).get();
        ScoreSource source = (ScoreSource) scoreSource;
        ReduxStore reduxStore = (ReduxStore) store;
        // The casts fail with ClassCastException if the registry returns other types; the view
        // model takes the store, score source and screen state in that order.
        return new CardRecognitionViewModel(reduxStore, source, screenState);
    }
}
