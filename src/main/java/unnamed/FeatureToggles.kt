package unnamed

/**
 * The app's feature flags by name (App reads "antiOverdraw", the screens read theirs): every
 * local flag of VariationConstants.defaultFlags at its default value, and every remote variation
 * of VariationConstants.flagNames, which is off until a variation result enables it. A name in
 * both lists is a variation.
 */
object FeatureToggles {

    val flags: Map<String, FeatureFlag> by lazy {
        val local = (VariationConstants.defaultFlags as Map<*, *>).entries.associate {
            it.key as String to FeatureFlag.Local(it.value as Boolean)
        }
        val variations = (VariationConstants.flagNames as List<*>).associate {
            it as String to FeatureFlag.Variation(false, null)
        }
        local + variations
    }

    @JvmStatic
    fun getInstance(): FeatureToggles = this

    /** Throws NoSuchElementException for a name that is no flag. */
    @JvmStatic
    fun get(name: String): FeatureFlag = flags.getValue(name)
}
