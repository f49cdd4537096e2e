package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's feature flags by name (App reads "antiOverdraw", the screens read theirs): every
 * local flag of VariationConstants.defaultFlags at its default value, and every remote variation
 * of VariationConstants.flagNames, which is off until a variation result enables it. A name in
 * both lists is a variation.
 */
object FeatureToggles {

    /**
     * The flags by name. A variation result replaces a variation's entry in place
     * (PaymentStatusReducer), so readers see it on their next lookup.
     */
    val states: MutableStateFlow<MutableMap<String, FeatureFlag>> by lazy {
        val local = (VariationConstants.defaultFlags as Map<*, *>).entries.associate {
            it.key as String to FeatureFlag.Local(it.value as Boolean)
        }
        val variations = (VariationConstants.flagNames as List<*>).associate {
            it as String to FeatureFlag.Variation(false, null)
        }
        MutableStateFlow<MutableMap<String, FeatureFlag>>(ConcurrentHashMap(local + variations))
    }

    val flags: Map<String, FeatureFlag>
        get() = states.value

    /** The names of the remote variations (VariationConstants.flagNames). */
    @Suppress("UNCHECKED_CAST")
    val trackedNames: List<String>
        get() = VariationConstants.flagNames as List<String>

    /** A variation's local override, null when it has none (or the name is no variation). */
    fun currentValue(name: String): Boolean? = (flags[name] as? FeatureFlag.Variation)?.isLocallyEnabled

    @JvmStatic
    fun getInstance(): FeatureToggles = this

    /** A name in neither list (the lists hold some names hidden as "") is off. */
    @JvmStatic
    fun get(name: String): FeatureFlag = flags[name] ?: FeatureFlag.Local(false)
}
