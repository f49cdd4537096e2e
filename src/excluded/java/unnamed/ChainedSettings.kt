/*
 * Resolves settings through a chain of parent links. Each resolved property takes the local value
 * when it is set, otherwise asks the parent, and falls back to a fixed default at the root.
 * config, routes and name have no local value and are read only through the parent.
 */
package unnamed

class ChainedSettings : ResultSource2 {

    /**
     * Next node up the chain. A null parent marks the root, where every resolved property falls to
     * its default.
     */
    var parent: ChainedSettings? = null

    /**
     * Null means unset. Each flag feeds one resolved property below, which walks up the parents
     * until it finds a non-null value.
     */
    var remoteFlag = null as Boolean?
    var prefetchFlag = null as Boolean?
    var expandedFlag = null as Boolean?
    var secureFlag = null as Boolean?
    var collapsedFlag = null as Boolean?
    var lockedFlag = null as Boolean?
    var visible = null as Boolean?
    var mutedFlag = null as Boolean?
    var pausedFlag = null as Boolean?
    var animatedFlag = null as Boolean?
    var readOnlyFlag = null as Boolean?
    var label = null as String?
    var concurrency = 0
    var retryCount = 0

    val config: SettingsConfig?
        get() = parent?.config

    val routes: List<SettingsRoute>?
        get() = parent?.routes

    val defaultVisible: Boolean
        get() = visible ?: parent?.defaultVisible ?: true

    val defaultLabel: String
        get() = label ?: parent?.defaultLabel ?: ""

    val defaultExpandedFlag: Boolean
        get() = expandedFlag ?: parent?.defaultExpandedFlag ?: FeatureFlags.DEFAULT_EXPANDED_FLAG

    /**
     * Zero counts as unset, both locally and in the parent's result. For example, a local 0 with a
     * parent of 5 gives 5, and a local 3 gives 3 whatever the parent holds; if nothing is set, the
     * result is 2.
     */
    val defaultRetryCount: Int
        get() = retryCount.takeIf { it != 0 } ?: parent?.defaultRetryCount?.takeIf { it != 0 } ?: 2

    /**
     * Same zero-means-unset rule as defaultRetryCount, with 1 as the root fallback. A negative
     * local value counts as set and is returned.
     */
    val defaultConcurrency: Int
        get() = concurrency.takeIf { it != 0 } ?: parent?.defaultConcurrency?.takeIf { it != 0 } ?: 1

    /**
     * The nearest node whose flag is non-null decides. For example, child null, parent false and
     * grandparent true give false.
     */
    val currentRemoteFlag: Boolean
        get() = remoteFlag ?: parent?.currentRemoteFlag ?: FeatureFlags.DEFAULT_REMOTE_FLAG

    val isPrefetchActive: Boolean
        get() = prefetchFlag ?: parent?.isPrefetchActive ?: FeatureFlags.DEFAULT_PREFETCH_ACTIVE

    val isCollapsed: Boolean
        get() = collapsedFlag ?: parent?.isCollapsed ?: false

    val isEnabled: Boolean
        get() = lockedFlag ?: parent?.isEnabled ?: FeatureFlags.DEFAULT_ENABLED

    val isPaused: Boolean
        get() = pausedFlag ?: parent?.isPaused ?: false

    val isExpanded: Boolean
        get() = animatedFlag ?: parent?.isExpanded ?: FeatureFlags.DEFAULT_EXPANDED

    val isActive: Boolean
        get() = readOnlyFlag ?: parent?.isActive ?: false

    val isMuted: Boolean
        get() = mutedFlag ?: parent?.isMuted ?: FeatureFlags.DEFAULT_MUTED

    val name: String?
        get() = parent?.name

    val isLocked: Boolean
        get() = secureFlag ?: parent?.isLocked ?: FeatureFlags.DEFAULT_LOCKED

    // The following values have no local override and are only inherited
    val isInheritedFlag: Boolean
        get() = parent?.isInheritedFlag ?: FeatureFlags.DEFAULT_INHERITED_FLAG

    val isInheritedOption: Boolean
        get() = parent?.isInheritedOption ?: false

    val isInheritedSwitch: Boolean
        get() = parent?.isInheritedSwitch ?: false
}
