/*
 * Extends ItemProvider with layout info, list state and a refresh call.
 */
package unnamed

interface LazyLayoutHost : ItemProvider {
    fun getLayoutInfo(): androidx.compose.foundation.lazy.layout.cON

    fun getListState(): androidx.compose.foundation.lazy.cON

    fun refresh()
}
