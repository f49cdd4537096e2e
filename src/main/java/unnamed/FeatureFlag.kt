package unnamed

/**
 * Describes a feature flag that can be remotely enabled and locally overridden.
 */
sealed interface FeatureFlag {
    val isEnabled: Boolean

    /**
     * Represents a feature whose remote status can be overridden by a local value.
     */
    data class Variation(
        val isRemotelyEnabled: Boolean,
        val isLocallyEnabled: Boolean?
    ) : FeatureFlag {
        /**
         * A non-null local value wins; remote true with local false is disabled.
         */
        override val isEnabled: Boolean
            get() = isLocallyEnabled ?: isRemotelyEnabled
    }

    /**
     * Represents a feature that is enabled only when it is locally enabled.
     */
    data class Local(val isLocallyEnabled: Boolean?) : FeatureFlag {
        /**
         * Null counts as disabled, since only an explicit true enables it.
         */
        override val isEnabled: Boolean = isLocallyEnabled == true
    }
}
