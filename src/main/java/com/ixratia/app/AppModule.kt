/*
 * Builds the app's dependencies: an application-state store with its starting state, a location
 * client, an SDK initializer, an attestation token fetcher and a few small constant suppliers.
 * Each builder is a singleton function object that takes typed arguments. Most builders also have
 * an adapter class that takes a positional List<Any?>, casts each slot to the type the builder
 * expects and forwards the call. The list must hold the right types in the right order. A wrong
 * type throws ClassCastException and a short list throws IndexOutOfBoundsException before any
 * builder runs.
 */
package com.ixratia.app

import android.app.Application
import android.content.Context
import android.location.Location
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import unnamed.AddCardThreeDSecureAction
import unnamed.ApplicationState
import unnamed.AttestationTokenFetcher
import unnamed.BindingGroup
import unnamed.CoverageManager
import unnamed.ServiceModuleFunction
import unnamed.Environment
import unnamed.FactoryGroup
import unnamed.FallbackLocation
import unnamed.FcmState
import unnamed.IAction
import unnamed.HostConfigProvider
import unnamed.AppModule2
import unnamed.LifecycleState
import unnamed.LocationProvider2
import unnamed.LocationState
import unnamed.LocationUpdateReducer
import unnamed.ApiService2
import unnamed.ApiService
import unnamed.PermissionState
import unnamed.AppPreferences
import unnamed.MultiCaseFunction
import unnamed.PublicKeyState
import unnamed.Screen
import unnamed.SdkInitializer
import unnamed.CardVerifierProvider
import unnamed.Store
import unnamed.StoredActivityResults
import unnamed.SupportState
import kotlin.time.DurationUnit
import unnamed.V2RayState
import unnamed.VerifyCardFactory
import unnamed.appReducer
import unnamed.createScope
import unnamed.fromLocation
import kotlin.time.toDuration

object AppModule {

    @JvmField
    val definitions = ServiceModuleFunction(1)

    @JvmField
    val bindings = BindingGroup(1)

    @JvmField
    val factories = FactoryGroup(1)

    @JvmField
    val providers = MultiCaseFunction(2)

    @JvmField
    val initializers = AppModule2(0)

    /**
     * Returns a fresh Empty on every call, so callers never share an instance.
     */
    object EmptyStateSupplier : () -> CardVerifierProvider.Empty {
        override fun invoke(): CardVerifierProvider.Empty =
            CardVerifierProvider.Empty(0)
    }

    /**
     * Each call creates its own coroutine scope through createScope(), so two invocations give two
     * clients that run independently. Both clients request updates every 60 seconds, and their
     * fallback location reads the same preferences object that stores each fix.
     */
    object LocationClientProvider : (Context, AppPreferences) -> LocationProvider2 {
        override fun invoke(
            appContext: Context,
            preferences: AppPreferences
        ): LocationProvider2 =
            LocationProvider2(
                context = appContext,
                scope = createScope(),
                interval = 60L.toDuration(DurationUnit.SECONDS),
                // Each fix is stored as the last known location (CallbackSwitch's case 2, inline here).
                provider = { location: Location -> preferences.lastKnownLocation = fromLocation(location) },
                fallback = FallbackLocation(0, preferences)
            )
    }

    /**
     * Passes the four dependencies unchanged to the SdkInitializer constructor, in the order app,
     * passenger API, passenger v1 API, host config.
     */
    object AnalyticsInitializerProvider : (
        Application,
        ApiService2,
        ApiService,
        HostConfigProvider
    ) -> SdkInitializer {
        override fun invoke(
            app: Application,
            passengerApi: ApiService2,
            passengerV1Api: ApiService,
            hostConfigProvider: HostConfigProvider
        ) = SdkInitializer(
            app,
            passengerApi,
            passengerV1Api,
            hostConfigProvider
        )
    }

    /**
     * Wraps the AttestationTokenFetcher constructor so it can be passed around as a (Context) ->
     * AttestationTokenFetcher value.
     */
    object ContextConstructorRef : (Context) -> AttestationTokenFetcher {
        override fun invoke(appContext: Context): AttestationTokenFetcher =
            AttestationTokenFetcher(appContext)
    }

    object EnvironmentSuffixProvider : () -> String? {
        /**
         * The override narrows the declared String? to String, so the result is never null. For
         * example, Environment.PROD gives "prod", and every other environment falls through to
         * "dev".
         */
        override fun invoke(): String = when (EnvironmentProvider.environment) {
            Environment.PROD -> "prod"
            else -> "dev"
        }
    }

    object EmptyListProvider : () -> List<String> {
        /**
         * Builds a new empty list on each call.
         */
        override fun invoke(): List<String> = listOf()
    }

    object ApplicationStoreProvider : (
            AppPreferences,
            Context,
            CoverageManager
        ) -> Store<ApplicationState, IAction> {
        /**
         * Only two fields of the starting state depend on the arguments. The fallback location is
         * computed once, here, from context, preferences and coverage data. The FCM token is
         * seeded from preferences so that a token saved in an earlier run is in state from the
         * start. Everything else starts empty or in its initial case, with the splash screen as
         * the current screen.
         */
        override fun invoke(
            sharedPreferences: AppPreferences,
            appContext: Context,
            coverageManager: CoverageManager
        ): Store<ApplicationState, IAction> = Store(
                initialState = ApplicationState(
                    currentScreenState = Screen.SplashScreen2,
                    permissionState = PermissionState(),
                    activityLifecycleState = LifecycleState.InitialState,
                    currentLocation = LocationState.NotAvailable(),
                    fallbackLocation = LocationUpdateReducer.resolveInitialCenter(
                        ctx = appContext,
                        preferences = sharedPreferences,
                        coverageManager = coverageManager
                    ),
                    bottomSheetState = null,
                    null,
                    storedActivityResults = StoredActivityResults(null, null),
                    supportState = SupportState(),
                    fcmState = FcmState(
                        token = sharedPreferences.fcmToken
                    ),
                    publicKeyState = PublicKeyState(),
                    v2RayState = V2RayState(),
                    debugMenuState = DebugMenuState()
                ),
                appReducer,
                IAction::class,
                null
            )
    }

    class ApplicationStoreArgAdapter : (
            List<Any?>
        ) -> CardVerifierProvider.Wrapper {
        /**
         * Casts slot 0 to the store and calls StoreStateMapper's invoke with it.
         */
        override fun invoke(
            args: List<Any?>
        ): CardVerifierProvider.Wrapper =
            StoreStateMapper(args[0] as Store<ApplicationState, IAction>)
    }

    // Dependencies arrive positionally: preferences, context, coverage manager.
    class ApplicationStoreArgs(
        val provider: ApplicationStoreProvider
    ) : (
            List<Any?>
        ) -> Store<ApplicationState, IAction> {
        /**
         * The slot order here must match the parameter order of ApplicationStoreProvider.invoke.
         */
        override fun invoke(
            args: List<Any?>
        ): Store<ApplicationState, IAction> = provider(
                args[0] as AppPreferences,
                args[1] as Context,
                args[2] as CoverageManager
            )
    }

    object StoreStateMapper : (
            Store<ApplicationState, IAction>
        ) -> CardVerifierProvider.Wrapper {
        /**
         * The store is captured in an AddCardThreeDSecureAction, which is then cast to an action
         * consumer. If that object is not a (IAction) -> Unit, the ClassCastException is thrown
         * here, when the wrapper is built, not later when an action is sent.
         */
        override fun invoke(store: Store<ApplicationState, IAction>): CardVerifierProvider.Wrapper =
            CardVerifierProvider.Wrapper(
                VerifyCardFactory(
                    AddCardThreeDSecureAction(store, 1) as (IAction) -> Unit
                )
            )
    }

    class ContextSupplierArgs(
        val provider: (Context) -> Any?
    ) : (
            List<Any?>
        ) -> Any? {
        /**
         * This body is the same as ContextFactoryArgs. Both hand slot 0 as a Context to a provider
         * that can return any type.
         */
        override fun invoke(args: List<Any?>): Any? =
            provider(args[0] as Context)
    }

    class ContextConstructorArgs(
        val provider: ContextConstructorRef
    ) : (
            List<Any?>
        ) -> AttestationTokenFetcher {
        /**
         * Works like ContextSupplierArgs, but the result is typed as AttestationTokenFetcher.
         */
        override fun invoke(args: List<Any?>): AttestationTokenFetcher =
            provider(args[0] as Context)
    }

    class ContextFactoryArgs(
        val provider: (Context) -> Any?
    ) : (
            List<Any?>
        ) -> Any? {
        override fun invoke(args: List<Any?>): Any? =
            provider(args[0] as Context)
    }

    class LocationClientArgs(
        val provider: LocationClientProvider
    ) : (
            List<Any?>
        ) -> LocationProvider2 {
        /**
         * Slot 0 must be the Context and slot 1 the AppPreferences.
         */
        override fun invoke(args: List<Any?>): LocationProvider2 =
            provider(
                args[0] as Context,
                args[1] as AppPreferences
            )
    }

    class StoreLazyArgAdapter(
        val provider: (Lazy<Store<ApplicationState, IAction>>) -> Any?
    ) : (
            List<Any?>
        ) -> Any? {
        /**
         * Generic types are erased at runtime, so this cast checks only that slot 0 is a Lazy. A
         * Lazy holding some other type fails later, when its value is used. The Lazy is passed on
         * without being read, so this adapter never builds the store.
         */
        override fun invoke(
            args: List<Any?>
        ): Any? =
            provider(
                args[0] as Lazy<Store<ApplicationState, IAction>>
            )
    }

    class AnalyticsInitializerArgs(
        val provider: AnalyticsInitializerProvider
    ) : (List<Any?>) -> SdkInitializer {
        /**
         * The four slots follow the parameter order of AnalyticsInitializerProvider.invoke.
         */
        override fun invoke(args: List<Any?>): SdkInitializer =
            provider(
                args[0] as Application,
                args[1] as ApiService2,
                args[2] as ApiService,
                args[3] as HostConfigProvider
            )
    }
}
