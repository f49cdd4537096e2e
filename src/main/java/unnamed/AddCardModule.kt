package unnamed

import kotlin.reflect.typeOf

// Written from its callers: OnboardingCardView (the module of the child scope it gives the card
// form, createWithDefaults(component, AddCardModule, 1)) and AddCardScreen (what it resolves from
// that scope: the form's store ReduxStore<ProcessorState, HistoryAction> and the PaymentScreenSource
// its analytics and NFC text read; AddCardInteractor, AddCardRouter and AddCardAnalytics, which it
// also resolves there, have no definition here: their types are not known, and a key this module
// does not define is looked up in the parent scope). Waits in pending for PaymentFormReducer, the
// form's reducer.

/** The module of the onboarding card step's form scope. */
object AddCardModule : (Module) -> Unit {

    override fun invoke(registry: Module) {
        val storeType = ReduxStore::class
        val storeKey = if (storeType in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<ReduxStore<ProcessorState, HistoryAction>>())
        } else {
            DependencyKey.ByClass(storeType)
        }
        SerializableTypeRegistry.cachedModule?.invoke(storeKey)
        // One store per scope: the module's scope keeps the first value.
        ModuleHelpers.register(
            registry.scope,
            emptyList(),
            { ReduxStore(ProcessorState(), PaymentFormReducer, HistoryAction::class, null) },
            registry.definitions,
            storeKey,
        )

        val sourceType = PaymentScreenSource::class
        val sourceKey = if (sourceType in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<PaymentScreenSource>())
        } else {
            DependencyKey.ByClass(sourceType)
        }
        SerializableTypeRegistry.cachedModule?.invoke(sourceKey)
        // The form is the onboarding's card step.
        ModuleHelpers.register(registry.scope, emptyList(), { PaymentScreenSource.Onboarding }, registry.definitions, sourceKey)
    }
}
