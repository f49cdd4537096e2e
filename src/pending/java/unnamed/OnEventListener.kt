/*
 * Callback interface that takes a CurrentNetwork through its one onEvent method.
 */
package unnamed

interface OnEventListener {
    fun onEvent(network: CurrentNetwork)
}
