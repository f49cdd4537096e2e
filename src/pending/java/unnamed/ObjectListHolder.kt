/*
 * Adapts one untyped object, list, to several interfaces by casting it as each member needs. add
 * and addSpread use it as an ArrayList, and the layout and scroll members use it as a
 * ListScrollState. get uses it as a TeamTarget, and the features and proxies use it as a
 * WebViewProviderFactoryBoundaryInterface. The constructor used decides which members can run, and
 * other calls fail at their cast. The no-argument constructor leaves list null.
 */
package unnamed

import java.util.ArrayList
import java.util.Collections
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class ObjectListHolder : LayoutMetrics, SheetHolder, TeamTarget {

    var list: Any? = null

    constructor()

    constructor(initialCapacity: Int) {
        list = ArrayList<Any?>(initialCapacity)
    }

    constructor(list: Any?) {
        this.list = list
    }

    /**
     * Index of the last visible item, or 0 when nothing is visible.
     */
    override val columns: Int
        get() = (list as ListScrollState).layoutInfo().visibleItems().lastOrNull()?.index ?: 0

    override fun get(): Any {
        // A null from the wrapped target becomes the NullPointerException below instead of being
        // returned.
        val value = (list as TeamTarget).get() as ProvidedValue?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return value
    }

    fun add(o: Any?) {
        (list as ArrayList<Any?>).add(o)
    }

    /**
     * Null adds nothing and empty arrays are skipped. Collection is tested before Iterable so a
     * whole collection goes in with one addAll. Other Iterables and Iterators are walked item by
     * item, which drains the iterator.
     */
    fun addSpread(o: Any?) {
        if (o == null) return
        val items = list as ArrayList<Any?>
        when (o) {
            is Array<*> -> if (o.isNotEmpty()) {
                items.ensureCapacity(items.size + o.size)
                Collections.addAll(items, *o)
            }
            is Collection<*> -> items.addAll(o)
            is Iterable<*> -> for (item in o) items.add(item)
            is Iterator<*> -> while (o.hasNext()) items.add(o.next())
            else ->
                throw UnsupportedOperationException("Don't know how to spread " + o.javaClass.toString())
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        return (list as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override val rows: Int
        get() = (list as ListScrollState).layoutInfo().totalItemCount()

    override fun setSize(measureSpec: Int, horizontalPadding: Int) {
        (list as ListScrollState).scrollTo(measureSpec, horizontalPadding)
    }

    override val count: Int
        get() = (list as ListScrollState).scrollOffset()

    // Offset of the item at the given index; estimated from the average visible item size when it is not visible
    override fun getWeight(index: Int): Float {
        val state = list as ListScrollState
        val layoutInfo = state.layoutInfo()
        // Returning here keeps the average below from dividing by zero.
        if (layoutInfo.visibleItems().isEmpty()) return 0f
        val item = layoutInfo.visibleItems().firstOrNull { it.index == index }
        return if (item == null) {
            val items = layoutInfo.visibleItems()
            // Integer average. For example, visible sizes 100 and 121 average to 110. With spacing
            // 10, index 5, first visible index 2 and scroll offset 30, the estimate is 3 * 120 -
            // 30 = 330.
            val averageSize = items.sumOf { it.size } / items.size
            val itemSizeWithSpacing = layoutInfo.itemSpacing() + averageSize
            ((index - state.firstVisibleIndex()) * itemSizeWithSpacing).toFloat() - state.scrollOffset()
        } else {
            item.offset().toFloat()
        }
    }

    override val orientation: Int
        get() = (list as ListScrollState).firstVisibleIndex()

    /**
     * Calls newProxy on every read, wrapping the factory's proxy controller as the boundary
     * interface.
     */
    override val proxyController: ProxyControllerBoundaryInterface
        get() = BoundaryProxies.newProxy(
            ProxyControllerBoundaryInterface::class.java,
            (list as WebViewProviderFactoryBoundaryInterface).proxyController
        )

    override val webkitToCompatConverter: WebkitToCompatConverterBoundaryInterface
        get() = BoundaryProxies.newProxy(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (list as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        )
}
