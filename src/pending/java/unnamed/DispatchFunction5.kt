/*
 * Invoke casts p1 and the stored argument to whatever the selected branch expects and then either
 * returns a value or runs side effects and returns Unit. Some branches only touch views: they set
 * a title, show or hide a view, or bind a button. Others turn callback data into an action and
 * dispatch it to a view model. A few build and return new objects, such as an adapter, a screen or
 * a nullable Boolean. The remaining branches fill a Module's definitions map with dependency
 * entries. If kind is paired with the wrong argument or p1 type, the cast fails with
 * ClassCastException.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View
import android.webkit.WebView
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.obj.Billing
import com.ixratia.app.obj.Order
import com.ixratia.app.obj.User
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Several single-argument callbacks in one class; [kind] selects which one runs.
 */
class DispatchFunction5(
    @JvmField val kind: Int,
    @JvmField val argument: Any,
): (Any?) -> Any? {
    /**
     * Any kind outside 0 to 15, negatives included, runs the remote-config fallback.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 maps an AppState to the ride state for the view model's ride context.
            0 -> {
                val state = p1 as AppState
                return RideStates.rideState(state, (argument as RideDetailsViewModel).rideContext)
            }
            // Kind 1 turns an activity result into an AddCardAction. The payment method id is
            // required for every result code, so a missing extra throws IllegalArgumentException
            // before resultCode is even examined.
            1 -> {
                val result = p1 as ActivityResultData
                val intent = result.data
                val paymentMethodId = intent?.extras?.getString("com.ixratia.wheely.PAYMENT_METHOD_ID")
                    ?: throw IllegalArgumentException("Required value was null.")
                // Result code -1 gives Failed and needs an error message, 0 gives Cancelled, and 1
                // gives Verified and needs a token. Any other code gives null and nothing is
                // dispatched. For example, resultCode 1 with token "t" dispatches Verified(id,
                // "t").
                val action = when (result.resultCode) {
                    -1 -> {
                        val errorMessage = intent?.extras?.getString("com.ixratia.wheely.ERROR_MESSAGE")
                            ?: throw IllegalArgumentException("Required value was null.")
                        AddCardAction.Failed(paymentMethodId, errorMessage)
                    }
                    0 -> AddCardAction.Cancelled(paymentMethodId)
                    1 -> {
                        val token = intent?.extras?.getString("com.ixratia.wheely.TOKEN")
                            ?: throw IllegalArgumentException("Required value was null.")
                        AddCardAction.Verified(paymentMethodId, token)
                    }
                    else -> null
                }
                if (action != null) {
                    (argument as CardVerificationViewModel).dispatch(action)
                }
                return Unit
            }
            // Kind 2 ignores p1. It builds an error message from a string resource and dispatches
            // ShowError together with the analytics event returned by cardVerificationFailed.
            2 -> {
                val message = ErrorMessage(Texts.resource(R.string.add_card_3d_secure_error))
                val viewModel = argument as AddCardViewModel
                val event = viewModel.analytics.cardVerificationFailed()
                viewModel.dispatch(AddCardAction.ShowError(message, event))
                return Unit
            }
            // Kind 3 sets the web screen's toolbar title to the string passed as p1.
            3 -> {
                val title = p1 as String
                (argument as WebScreen).toolbar.setTitle(title)
                return Unit
            }
            // Kind 4 returns a new CatalogAdapter on every call, built from the sheet's catalog
            // args and price formatter plus the listener passed as p1.
            4 -> {
                val listener = p1 as CatalogListener
                val sheet = argument as CatalogSheet
                return CatalogAdapter(
                    sheet.catalogArgs,
                    sheet.priceFormatter,
                    listener,
                )
            }
            // Kind 5 installs a ThreeDSecureWebViewClient, built with the success, failure and
            // term URLs, before the page load starts, so the client is already in place for the
            // first navigation.
            5 -> {
                val params = p1 as VerificationParams.CommonParams
                val fragment = argument as ThreeDSecureFragment
                val webView: WebView = fragment.webView
                webView.webViewClient = ThreeDSecureWebViewClient(
                    fragment,
                    params.successUrl,
                    params.failureUrl,
                    params,
                    params.termUrl,
                )
                // The comparison with "POST" is exact and case-sensitive, so "post" goes to
                // loadUrl. A null body posts an empty byte array, while body "a=1" is sent as its
                // three UTF-8 bytes.
                val isPost = params.method == "POST"
                val url = params.url
                if (isPost) {
                    val body = params.body
                    webView.postUrl(url, (body ?: "").toByteArray(Charsets.UTF_8))
                } else {
                    webView.loadUrl(url)
                }
                return Unit
            }
            // Kind 6 registers three entries: Search.Args through a CallFactory, a ParentFactory
            // built from the app store, and a constant DefaultSearchRouter.
            6 -> {
                val moduleScope = p1 as Module
                // Each key becomes a type-based key when its class is listed in
                // DependencyRegistry.typedClasses and a class-based key otherwise. Every key that
                // is being defined is passed to keyListener, if one is set, before it is stored.
                val argsKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(Search.Args::class)) {
                    DependencyKey.ByType(typeOf<Search.Args>())
                } else {
                    DependencyKey.ByClass(Search.Args::class)
                }
                DependencyRegistry.keyListener?.invoke(argsKey)
                ModuleHelpers.register(
                    moduleScope.scope,
                    emptyList(),
                    CallFactory(3, ArgsLambda(1)),
                    moduleScope.definitions,
                    argsKey,
                )

                val parentKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(ParentFactory::class)) {
                    DependencyKey.ByType(typeOf<ParentFactory>())
                } else {
                    DependencyKey.ByClass(ParentFactory::class)
                }
                DependencyRegistry.keyListener?.invoke(parentKey)
                // The store is fetched once, at registration time. The bound reference
                // store::asParent keeps that exact instance, so later resolutions call asParent on
                // this same store.
                val store: Store<AppState, Action> = StoreOwner.store()
                ModuleHelpers.register(
                    moduleScope.scope,
                    emptyList(),
                    CallFactory(3, store::asParent),
                    moduleScope.definitions,
                    parentKey,
                )

                val routerKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(SearchRouter::class)) {
                    DependencyKey.ByType(typeOf<SearchRouter>())
                } else {
                    DependencyKey.ByClass(SearchRouter::class)
                }
                DependencyRegistry.keyListener?.invoke(routerKey)
                // The router is written straight into definitions with a null scope and no
                // dependencies, instead of going through ModuleHelpers.register.
                moduleScope.definitions[routerKey] =
                    Definition(null, emptyList(), ConstantFactory(3, DefaultSearchRouter))
                return Unit
            }
            // Kind 7 registers a payment graph as a chain: ParentFactory depends on the app store,
            // the payment store depends on ParentFactory, and PaymentInteractor depends on the
            // payment store. It then adds constant entries for the origin, the launcher and the
            // card scanner.
            7 -> {
                val moduleScope = p1 as Module
                val parentKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(ParentFactory::class)) {
                    DependencyKey.ByType(typeOf<ParentFactory>())
                } else {
                    DependencyKey.ByClass(ParentFactory::class)
                }
                DependencyRegistry.keyListener?.invoke(parentKey)
                // Keys computed only to name a dependency are not passed to keyListener; only keys
                // that are being defined are reported.
                val appStoreKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(Store::class)) {
                    DependencyKey.ByType(typeOf<Store<AppState, Action>>())
                } else {
                    DependencyKey.ByClass(Store::class)
                }
                moduleScope.definitions[parentKey] = Definition(
                    moduleScope.scope,
                    listOf(appStoreKey),
                    StoreFactoryLambda(2, ParentStoreFactory),
                )

                val paymentStoreKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(Store::class)) {
                    DependencyKey.ByType(typeOf<Store<PaymentState, PaymentAction>>())
                } else {
                    DependencyKey.ByClass(Store::class)
                }
                DependencyRegistry.keyListener?.invoke(paymentStoreKey)
                val flow = argument as PaymentFlow
                val storeLambda = ModuleLambda(8, flow)
                val parentDependencyKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(ParentFactory::class)) {
                    DependencyKey.ByType(typeOf<ParentFactory>())
                } else {
                    DependencyKey.ByClass(ParentFactory::class)
                }
                // The payment store lists ParentFactory as its dependency, under the key computed
                // just above.
                moduleScope.definitions[paymentStoreKey] = Definition(
                    moduleScope.scope,
                    listOf(parentDependencyKey),
                    ScopedFactoryLambda(3, storeLambda),
                )

                val interactorKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(PaymentInteractor::class)) {
                    DependencyKey.ByType(typeOf<PaymentInteractor>())
                } else {
                    DependencyKey.ByClass(PaymentInteractor::class)
                }
                DependencyRegistry.keyListener?.invoke(interactorKey)
                val providerLambda = ProviderLambda(9)
                val paymentStoreDependencyKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(Store::class)) {
                    DependencyKey.ByType(typeOf<Store<PaymentState, PaymentAction>>())
                } else {
                    DependencyKey.ByClass(Store::class)
                }
                // The dependency key is computed exactly the same way as paymentStoreKey, so the
                // interactor points at the key the payment store was just defined under.
                moduleScope.definitions[interactorKey] = Definition(
                    moduleScope.scope,
                    listOf(paymentStoreDependencyKey),
                    DependentFactoryLambda(1, providerLambda),
                )

                val originKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(Checkout.Origin::class)) {
                    DependencyKey.ByType(typeOf<Checkout.Origin>())
                } else {
                    DependencyKey.ByClass(Checkout.Origin::class)
                }
                DependencyRegistry.keyListener?.invoke(originKey)
                // The origin, launcher and scanner are constants with no scope and no
                // dependencies; the origin is fixed to PAYMENT.
                moduleScope.definitions[originKey] =
                    Definition(null, emptyList(), ConstantFactory(3, Checkout.Origin.PAYMENT))

                val launcherKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(PaymentLauncher::class)) {
                    DependencyKey.ByType(typeOf<PaymentLauncher>())
                } else {
                    DependencyKey.ByClass(PaymentLauncher::class)
                }
                DependencyRegistry.keyListener?.invoke(launcherKey)
                moduleScope.definitions[launcherKey] =
                    Definition(null, emptyList(), ConstantFactory(3, PaymentLauncher.Default))

                val scannerKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(CardScanner::class)) {
                    DependencyKey.ByType(typeOf<CardScanner>())
                } else {
                    DependencyKey.ByClass(CardScanner::class)
                }
                DependencyRegistry.keyListener?.invoke(scannerKey)
                moduleScope.definitions[scannerKey] =
                    Definition(null, emptyList(), ConstantFactory(3, NoCardScanner))
                return Unit
            }
            // Kind 8 builds a Details screen from the fragment's ride context and the id passed as
            // p1.
            8 -> {
                val id = p1 as String
                val rideContext = (argument as RideInfoFragment).args.rideContext()
                return RideInfoScreen.Details(rideContext, id)
            }
            // Kind 9 dispatches a Rate action carrying the view model's rate context and the
            // integer rating from p1.
            9 -> {
                val rating = p1 as Int
                val viewModel = argument as RatingViewModel
                viewModel.dispatch(RatingAction.Rate(viewModel.rateContext, rating))
                return Unit
            }
            // Kind 10 returns a nullable Boolean. It gives null when there is no current ride and
            // false when the ride state is not Active. Otherwise it gives true unless the active
            // state holds a non-Silent error. For example, an Active state with a Silent error
            // gives true, while any other error gives false.
            10 -> {
                val state = p1 as AppState
                val rideContext = (argument as RideStatusModel).rideContext
                if (RideSelectors.currentRide(state) == null) {
                    return null
                }
                val rideState = RideStates.rideState(state, rideContext) as? RideState.Active
                    ?: return false
                val error = rideState.error
                return !(error != null && error !is RideError.Silent)
            }
            // Kind 11 passes only whether an order exists, not the order itself, to the
            // confirmation factory. A null config hides the button and skips binding; a non-null
            // config shows the button and binds its title, subtitle, type and action to it.
            11 -> {
                val (order, user, billing) = p1 as Triple<Order?, User?, Billing.Details?>
                val view = argument as OrderActionsView
                val config = view.confirmationFactory.create(
                    order != null,
                    user,
                    billing,
                    false,
                )
                view.confirmButton.visibility = if (config != null) View.VISIBLE else View.GONE
                if (config != null) {
                    val type: ConfirmationAction.Type = config.type
                    view.bindConfirmation(
                        view.confirmButton,
                        config.title,
                        config.subtitle,
                        type,
                        config.action,
                    )
                }
                return Unit
            }
            // Kind 12 registers the PaymentSheet held in argument, then applies SheetBindings and
            // CardBindings to the same module, so their entries are added after the sheet's.
            12 -> {
                val moduleScope = p1 as Module
                val sheetKey: DependencyKey = if (DependencyRegistry.typedClasses.contains(PaymentSheet::class)) {
                    DependencyKey.ByType(typeOf<PaymentSheet>())
                } else {
                    DependencyKey.ByClass(PaymentSheet::class)
                }
                DependencyRegistry.keyListener?.invoke(sheetKey)
                val sheet = argument as PaymentSheet
                ModuleHelpers.register(
                    moduleScope.scope,
                    emptyList(),
                    CallFactory(3, SubcomponentLambda(6, sheet)),
                    moduleScope.definitions,
                    sheetKey,
                )
                SheetBindings.invoke(moduleScope)
                CardBindings.invoke(moduleScope)
                return Unit
            }
            // Kind 13 shows the view for true and sets it to GONE for false, which also removes it
            // from layout.
            13 -> {
                (argument as View).visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
                return Unit
            }
            // Kind 14 forwards the loaded variations and the possibly null API error together in
            // one Loaded action.
            14 -> {
                val result = p1 as VariationsResult
                val variations: List<Variation> = result.variations
                val error: WheelyApiError? = result.error
                (argument as VariationsViewModel).dispatch(VariationsAction.Loaded(variations, error))
                return Unit
            }
            15 -> {
                // Kind 15 forwards each text change as a TextChanged action.
                val text = p1 as String
                (argument as SearchInputViewModel).dispatch(InputAction.TextChanged(text))
                return Unit
            }
            else -> {
                // The fallback applies a RemoteConfig in four steps. Host configurations from the
                // remote-config source are set when the enable flag is on and cleared for that
                // source otherwise. Host rules, when present, replace HostRules.current.
                // Preferences, when present, are applied through the handler's services. Finally
                // the v2ray flag is written to settings.
                val handler = argument as RemoteConfigHandler
                val config = p1 as RemoteConfig
                val hostConfig = config.hostConfig
                val services = handler.services
                if (hostConfig.firebase_enable_host_config) {
                    services.hostConfigs().setConfigurations(hostConfig.configurations, HostConfig.Source.REMOTE_CONFIG)
                } else {
                    services.hostConfigs().clear(HostConfig.Source.REMOTE_CONFIG)
                }
                val rules = config.hostRules
                if (rules != null) {
                    val builder = HostRuleSetBuilder()
                    RulesLambda(15, rules).invoke(builder)
                    // Copying the builder's rules into a Set collapses duplicate rules.
                    HostRules.current = HostRuleSet(builder.rules.toSet(), builder.strict)
                }
                val preferences = config.preferences
                if (preferences != null) {
                    handler.services.preferences.apply(preferences)
                }
                val settings = Components.settings()
                val v2rayEnabled = config.v2rayEnabled
                val editor: SharedPreferences.Editor = settings.store.prefs.edit()
                // Only true is ever stored; otherwise the key is removed, so readers find the key
                // absent rather than a stored false.
                if (v2rayEnabled) {
                    editor.putBoolean("v2ray", true)
                } else {
                    editor.remove("v2ray")
                }
                // commit writes synchronously on the calling thread, and its Boolean result is not
                // checked here.
                editor.commit()
                return Unit
            }
        }
    }

}
