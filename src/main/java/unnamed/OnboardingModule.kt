package unnamed

import kotlin.reflect.typeOf

/**
 * The module of the redesigned onboarding's child scope (OnboardingViewFactory): the onboarding
 * store and the feature descriptor, the two keys NewOnboardingViewHolder looks up in it. The first
 * commit holds it as ContextInvoker case 3, a class of six unrelated lambdas whose other cases
 * serve the hubs sheet, payments, delivery, receipts and order history; it stands here on its own.
 */
class OnboardingModule(
    private val store: ReduxStore<*, *>,
    private val holder: OnboardingFeatureDescriptor,
) : (Module) -> Unit {

    override fun invoke(registry: Module) {
        // When the store type is in SUPPORTED_TYPES, the key carries the full type, the store of
        // OnboardingState3. Otherwise it carries only the bare class.
        val storeType = ReduxStore::class
        val storeKey = if (storeType in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<ReduxStore<OnboardingState3, OnboardingAction>>())
        } else {
            DependencyKey.ByClass(storeType)
        }
        // If a module hook is installed, it sees each key before that key's entry is put.
        SerializableTypeRegistry.cachedModule?.invoke(storeKey)
        ModuleHelpers.register(registry.scope, emptyList(), { store }, registry.definitions, storeKey)

        val holderType = OnboardingFeatureDescriptor::class
        val holderKey = if (holderType in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<OnboardingFeatureDescriptor>())
        } else {
            DependencyKey.ByClass(holderType)
        }
        SerializableTypeRegistry.cachedModule?.invoke(holderKey)
        // The holder binding gives the instance passed in.
        ModuleHelpers.register(registry.scope, emptyList(), { holder }, registry.definitions, holderKey)
    }
}

// Written from its caller (OnboardingViewFactory): the feature descriptor it binds in the
// redesigned onboarding's scope. The first commit builds it as FactoryWrapper(IndexedFactory(14));
// neither name exists in it, and FactoryWrapper is also the name its module lambdas give a
// definition's provider (CallFactory), so the descriptor stands here under its own name. The one
// reader of the binding, NewOnboardingViewHolder, calls nothing on it.
class OnboardingFeature(val factory: IndexedFactory) : OnboardingFeatureDescriptor

// Written from its caller (OnboardingViewFactory): only its index is known.
class IndexedFactory(val index: Int)
