/*
 * Forwards each changed float value to the held callback's listener.
 */
package unnamed

class FloatCallbackAdapter(val callback: FloatCallbackHolder) : FloatCallback {
    override fun onValueChanged(value: Float) {
        callback.listener.invoke(value)
    }
}
