package unnamed

import kotlinx.coroutines.MainScope

// Written from its callers: MultiFunction case 2 (the add-card options sheet's factory: it gives
// CardAddOptionsView a child of the activity's scope whose module, CheckoutCardFunction, is
// ModuleBindingLambda case 0's bindings) and CardAddOptionsView (what it resolves there: its store,
// its feature descriptor and the payment service). The first commit's module binds the store through
// ServiceModuleFunction case 3 over the app store as parent, the descriptor (its ProviderHolder, the
// ChooseCard's handler), a coroutine scope and the Google Pay service over it; its checkout service
// binding, which nothing of the build resolves, is left out.

/** The add-card options sheet's scope, for the sheet's state [chooseCard]. */
class ChooseCardModule(private val chooseCard: Action4.ChooseCard) : (Module) -> Unit {

    override fun invoke(registry: Module) {
        val storeKey = keyOf<ReduxStore<CardAddOptionsState, CardAddOptionsAction>>()
        SerializableTypeRegistry.cachedModule?.invoke(storeKey)
        // One store per sheet; what it cannot reduce goes to the app store.
        ModuleHelpers.register(
            registry.scope,
            emptyList(),
            { ServiceModuleFunction(3).invoke({ StateBinder.DEFAULT.store }) },
            registry.definitions,
            storeKey,
        )

        val descriptorKey = keyOf<CardAddOptionsFeatureDescriptor>()
        SerializableTypeRegistry.cachedModule?.invoke(descriptorKey)
        ModuleHelpers.register(registry.scope, emptyList(), { CardAddOptionsFeatureDescriptor(chooseCard) }, registry.definitions, descriptorKey)

        // The Google Pay service comes from the activity's scope.
        val googlePayKey = keyOf<GooglePayService>()
        val serviceKey = keyOf<GooglePayController>()
        SerializableTypeRegistry.cachedModule?.invoke(serviceKey)
        ModuleHelpers.register(
            registry.scope,
            listOf(googlePayKey),
            { dependencies -> GooglePayController(MainScope(), dependencies[0] as GooglePayService) },
            registry.definitions,
            serviceKey,
        )
    }
}
