/*
 * Keeps a push/pop stack of values and caches wrapper objects for extended menu items and
 * sub-menus, keyed by the original object. The constructor taking Any sets up a list-backed stack
 * with the context as the current value. push saves current onto that list, pop restores the last
 * saved value, and clear resets everything and then calls the subclass hook. The two getters
 * create their maps lazily, in current and stack, and build each wrapper once with the stored
 * context.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import android.view.SubMenu

abstract class MenuWrapper : MenuStack {
    val context: Any?
    private var stack: Any? = null
        private set

    override var current: Any? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Any) {
        this.context = context
        stack = ArrayList<Any?>()
        current = context
    }

    override fun pop() {
        if ((this.stack as ArrayList<Any?>).isEmpty()) {
            // Popping with nothing saved throws instead of restoring a value.
            ObjectPool.throwUnsupportedState("empty stack")
        }

        this.current = (this.stack as ArrayList<Any?>).removeAt((this.stack as ArrayList<Any?>).size - 1)
    }

    override fun push(obj: Any?) {
        (this.stack as ArrayList<Any?>).add(this.current)
        this.current = obj
    }

    abstract fun onClear()

    fun clear() {
        (this.stack as ArrayList<Any?>).clear()
        this.current = this.context
        // The hook runs only after the list is emptied and current is back at the context.
        onClear()
    }

    fun getMenuItemWrapper(menuItem: MenuItem): MenuItem {
        if (menuItem is ExtendedMenuItem) {
            val extendedMenuItem = menuItem
            if (this.current == null) {
                this.current = ArrayMap<ExtendedMenuItem, MenuItem>()
            }
            var itemWrapper = (this.current as ArrayMap<ExtendedMenuItem, MenuItem>).get(extendedMenuItem)
            if (itemWrapper == null) {
                // The wrapper is built only on a cache miss, so repeated calls return the same
                // instance.
                itemWrapper = MenuItemWrapper(this.context as Context, extendedMenuItem)
                (this.current as ArrayMap<ExtendedMenuItem, MenuItem>).put(extendedMenuItem, itemWrapper)
            }
            return itemWrapper
        }
        return menuItem
    }

    fun getSubMenuWrapper(subMenu: SubMenu): SubMenu {
        if (subMenu is ExtendedSubMenu) {
            val extendedSubMenu = subMenu
            if (this.stack == null) {
                this.stack = ArrayMap<ExtendedSubMenu, SubMenu>()
            }
            var subMenuWrapper = (this.stack as ArrayMap<ExtendedSubMenu, SubMenu>).get(extendedSubMenu)
            if (subMenuWrapper == null) {
                subMenuWrapper = SubMenuWrapper(this.context as Context, extendedSubMenu)
                (this.stack as ArrayMap<ExtendedSubMenu, SubMenu>).put(extendedSubMenu, subMenuWrapper)
            }
            return subMenuWrapper
        }
        return subMenu
    }
}
