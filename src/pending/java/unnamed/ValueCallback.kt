/*
 * A callback with one method that receives a single ResultValue.
 */
package unnamed

interface ValueCallback {
    fun onResult(value: ResultValue)
}
