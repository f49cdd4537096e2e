/*
 * A context element whose scale property always reads as 0.
 */
package unnamed

internal object EmptyContext : CoroutineContextElement {
    override val scale: Float
        get() = 0f
}
