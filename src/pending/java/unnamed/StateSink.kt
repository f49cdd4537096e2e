/*
 * Declares a sink with lifecycle callbacks, the selected entries, setters for items and selection,
 * configuration, a listener, and update and refresh calls.
 */
package unnamed

import java.util.LinkedHashSet

interface StateSink {
    val selected: Set<SelectedEntry>

    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()

    fun setItems(items: Set<SinkItem>)
    fun setSelected(items: LinkedHashSet<Long>)
    fun clear()

    fun setConfig(config: SinkConfig)
    fun setListener(listener: SinkListener)
    fun update()
    fun refresh()
}
