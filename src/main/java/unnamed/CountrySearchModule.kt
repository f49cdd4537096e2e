package unnamed

import kotlin.reflect.typeOf

// Written from its callers, as DispatchFunction4's case 2 and SwitchFunction's case 10 register a
// country search's child scope: CountrySearchViewHolder resolves there whether to show phone codes,
// its parent store (the opening screen's store, through asParent) and the creator of its
// outcome's actions; the countries store comes from the parent scope.

/** The module of the child scope a country search opened from a screen resolves from. */
class CountrySearchModule(
    private val parent: ReduxStore<*, *>,
    private val actions: CountrySearchExternalActionCreator,
) : (Module) -> Unit {

    override fun invoke(registry: Module) {
        register(registry, CountrySearchViewHolder.ShowPhoneCodes::class, { typeOf<CountrySearchViewHolder.ShowPhoneCodes>() }) {
            CountrySearchViewHolder.ShowPhoneCodes(true)
        }
        val parentFactory = parent.asParent()
        register(registry, Function0::class, { typeOf<ParentFactory>() }) { parentFactory }
        register(registry, CountrySearchExternalActionCreator::class, { typeOf<CountrySearchExternalActionCreator>() }) { actions }
    }

    private fun register(registry: Module, type: kotlin.reflect.KClass<*>, fullType: () -> kotlin.reflect.KType, value: () -> Any) {
        val key = if (type in SerializableTypeRegistry.SUPPORTED_TYPES) DependencyKey.ByType(fullType()) else DependencyKey.ByClass(type)
        SerializableTypeRegistry.cachedModule?.invoke(key)
        ModuleHelpers.register(registry.scope, emptyList(), { value() }, registry.definitions, key)
    }
}
