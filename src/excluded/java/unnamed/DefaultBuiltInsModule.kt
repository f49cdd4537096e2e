/*
 * A BuiltIns module named DefaultBuiltIns; each construction sets initialized to false, and
 * builtInsHolder lazily calls builtInsModule().
 */
package unnamed

class DefaultBuiltInsModule(@Suppress("UNUSED_PARAMETER") flags: Int) : BuiltIns(ModuleName("DefaultBuiltIns")) {
    companion object {
        @JvmField
        val builtInsHolder = lazy { builtInsModule() }
    }

    constructor() : this(0)

    init {
        initialized = false
    }

}
