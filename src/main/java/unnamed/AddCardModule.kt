package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.BackendTokenizer
import com.ixratia.app.card.CrypterFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

// Written from its callers: OnboardingCardView and ScreenStateHolder (the module of the child scope they give the
// card form, createWithDefaults(component, AddCardModule, 1)), AddCardScreen (what it resolves from that scope: the
// form's store ReduxStore<ProcessorState, HistoryAction>, the PaymentScreenSource its analytics and NFC text read,
// AddCardInteractor, AddCardRouter, AddCardAnalytics) and the form's processor (ActionProcessorProvider: the four
// steps of adding a card, the analytics builder, the ExternalActionCreator), whose first-commit module is lost. The
// steps are built as the first commit's constructor references build them (AuthServiceConstructorRef,
// TokenizeCardListInvoker, WalletConstructorRef, CrypterListInvoker) from the scope's CoroutineScope, PassengerV1Api,
// DeviceInfoProvider and Context. The tokenizer needs the screen's activity: the processor's scope adds it
// (withActivity), as AssistedDiInitializer case 0 registers the FragmentActivity on its root before resolving.
// GUESSES: the form store's parent is the app's store (the form's outcome actions are the app's); AddCardInteractor is
// the create-card step, AddCardRouter the onboarding's actions, AddCardAnalytics the analytics builder (tokenizeCard
// calls it that); the store's reducer waits on nothing now. Other callers (ScreenStateHolder) give their own
// outcome actions and source (withActions).

/** The module of the card form's scope. */
object AddCardModule : (Module) -> Unit {

    /**
     * What the onboarding's card form sends out of it (the module's ExternalActionCreator, in no file for the
     * onboarding): an added card is the onboarding's AddCardSuccess (PaymentActionReducer2 makes it the user's preferred
     * card), a close closes the onboarding; no error has its own action. GUESS from PaymentActionReducer2's onboarding
     * actions.
     */
    private val onboardingActions =
        CardFormActions(PaymentScreenSource.Onboarding, { card -> OnboardingState.AddCardSuccess(card) }, OnboardingState.CloseOnboarding)

    /** The form is the onboarding's card step. */
    override fun invoke(registry: Module) = withActions(onboardingActions)(registry)

    /** The form's module for a caller: [actions] are what the form sends out, and its source. */
    fun withActions(actions: CardFormActions): (Module) -> Unit = { registry ->
        // One store per scope: the module's scope keeps the first value. Actions it does not reduce go to the app's.
        register(registry, ReduxStore::class, { typeOf<ReduxStore<ProcessorState, HistoryAction>>() }) {
            ReduxStore(ProcessorState(), PaymentFormReducer, HistoryAction::class) { StateBinder.appStore() }
        }
        register(registry, PaymentScreenSource::class, { typeOf<PaymentScreenSource>() }) { actions.source }

        register(registry, AddCardAnalyticsBuilder::class, { typeOf<AddCardAnalyticsBuilder>() }) { AddCardAnalyticsBuilder() }
        register(registry, AddCardAnalytics::class, { typeOf<AddCardAnalytics>() }, AddCardAnalyticsBuilder::class) { it[0] }
        register(registry, ExternalActionCreator::class, { typeOf<ExternalActionCreator>() }) { actions }
        register(registry, AddCardRouter::class, { typeOf<AddCardRouter>() }) { actions }
        register(registry, CrypterFactory::class, { typeOf<CrypterFactory>() }) { CrypterFactoryConstructorRef() }
        register(registry, BackendTokenizer::class, { typeOf<BackendTokenizer>() }) { BackendTokenizerConstructorRef() }
        register(registry, EncryptionInteractor::class, { typeOf<EncryptionInteractor>() },
            CoroutineScope::class, PassengerV1Api::class, CrypterFactory::class) { CrypterListInvoker(CrypterServiceConstructorRef)(it) }
        register(registry, GestureHandler::class, { typeOf<GestureHandler>() }, CoroutineScope::class, PassengerV1Api::class, DeviceInfoProvider::class) {
            AuthServiceConstructorRef(it[0] as CoroutineScope, it[1] as PassengerV1Api, it[2] as DeviceInfoProvider)
        }
        register(registry, LogSink::class, { typeOf<LogSink>() }, CoroutineScope::class, PassengerV1Api::class, DeviceInfoProvider::class) {
            WalletConstructorRef(it[0] as CoroutineScope, it[1] as PassengerV1Api, it[2] as DeviceInfoProvider)
        }
        register(registry, AddCardInteractor::class, { typeOf<AddCardInteractor>() }, LogSink::class) { it[0] }
    }

    /**
     * The processor's scope over the form's [scope]: the screen's [activity] and the tokenize step, which is made
     * with it (TokenizeCardListInvoker).
     */
    fun withActivity(scope: NetworkClient, activity: FragmentActivity): NetworkClient =
        NetworkClient.NetworkClientDefaults.createWithDefaults(scope, { registry: Module ->
            register(registry, FragmentActivity::class, { typeOf<FragmentActivity>() }) { activity }
            register(registry, ActionDispatcher2::class, { typeOf<ActionDispatcher2>() },
                CoroutineScope::class, FragmentActivity::class, AddCardAnalyticsBuilder::class, BackendTokenizer::class) {
                TokenizeCardListInvoker(TokenizeCardConstructorRef)(it)
            }
        }, 1)

    private fun keyOf(type: KClass<*>, fullType: () -> kotlin.reflect.KType): Key =
        if (type in SerializableTypeRegistry.SUPPORTED_TYPES) DependencyKey.ByType(fullType()) else DependencyKey.ByClass(type)

    private fun register(
        registry: Module,
        type: KClass<*>,
        fullType: () -> kotlin.reflect.KType,
        vararg dependencies: KClass<*>,
        value: (List<Any?>) -> Any?,
    ) {
        val key = keyOf(type, fullType)
        SerializableTypeRegistry.cachedModule?.invoke(key)
        val dependencyKeys = dependencies.map { dependency -> keyOf(dependency) { Reflection.typeOf(dependency.java) } }
        ModuleHelpers.register(registry.scope, dependencyKeys, value, registry.definitions, key)
    }
}
