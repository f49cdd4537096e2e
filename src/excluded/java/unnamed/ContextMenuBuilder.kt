/*
 * Holds optional copy, paste, cut and select-all callbacks plus a mode, and keeps an Android
 * menu's items in step with which callbacks are set. addMenuItem creates one item, and
 * updateMenuItem adds or removes an item as its callback appears or goes.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem

internal class ContextMenuBuilder(
    val onCreateCallback: () -> Unit,
) {
    var mode: StateHolder4 = StateHolder4.F
    var selectAllCallback: (() -> Unit)? = null
    var cutCallback: (() -> Unit)? = null
    var pasteCallback: (() -> Unit)? = null
    var copyCallback: (() -> Unit)? = null

    companion object {
        /**
         * The value of itemId() serves as the item id, its order and its title choice: 0 copy, 1
         * paste, 2 cut, 3 select all, and any other value throws.
         */
        fun addMenuItem(i: Int, menu: Menu) {
            menu.add(
                Menu.NONE,
                i.itemId(),
                i.itemId(),
                when (i.itemId()) {
                    0 -> android.R.string.copy
                    1 -> android.R.string.paste
                    2 -> android.R.string.cut
                    3 -> android.R.string.selectAll
                    else -> throw NoWhenBranchMatchedException()
                },
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Adds only when a callback exists and the item is absent, and removes only when the
         * callback is null and the item is present, so repeated calls never duplicate items.
         */
        fun updateMenuItem(menu: Menu, i: Int, callback: (() -> Unit)?) {
            if (callback != null && menu.findItem(i.itemId()) == null) {
                addMenuItem(i, menu)
            } else if (callback == null && menu.findItem(i.itemId()) != null) {
                menu.removeItem(i.itemId())
            }
        }
    }
}
