/*
 * Kind picks the behaviour: 0 applies the stored string as a tag on the ComposeScope argument and
 * returns Unit; any other kind returns a new PermissionDisposable over the stored state.
 */
package unnamed

class ComposeEffectHandler private constructor(
    val kind: Int,
    val value: Any
): Function1<Any?, Any?> {
    constructor(stateKey: String): this(0, stateKey)
    constructor(dataStore: PermissionsState, callbacks: PermissionCallbacks): this(1, dataStore)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as ComposeScope).applyTag(value as String)
                Unit
            }
            else -> PermissionDisposable(1, value as PermissionsState)
        }
    }
}
