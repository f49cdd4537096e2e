/*
 * A ConfigurableRequest whose withOptions and snapshot return this same narrower type.
 */
package unnamed

interface MutableAppState : ConfigurableRequest {
    override fun withOptions(options: RequestOptions): MutableAppState

    fun snapshot(): MutableAppState
}
