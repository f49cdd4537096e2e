/*
 * NamedItem2 that also exposes a current state and a reset state.
 */
package unnamed

interface LocationStateHolder : NamedItem2 {
    fun getState(): JavaClassMapping

    fun getResetState(): Key2
}
