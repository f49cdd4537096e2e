package unnamed

object DefaultsHolder2 {
    init {
        // Makes sure LinkedDefaults is initialized first.
        LinkedDefaults.value
    }

    /**
     * This runs after the init block because initializers run in declaration order.
     */
    @JvmField
    val defaultValue = DefaultValueProvider.instance
}
