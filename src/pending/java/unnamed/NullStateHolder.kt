/*
 * Holds one shared flow holder built from a provider that returns null.
 */
package unnamed

internal object NullStateHolder {
    val nullState: FlowHolder<Any?> = flowHolder(NullProvider)
}
