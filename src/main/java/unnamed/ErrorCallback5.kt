/*
 * Callback that reports an error as a message together with its exception.
 */
package unnamed

interface ErrorCallback5 {

    fun onError(message: String, exception: Exception)
}
