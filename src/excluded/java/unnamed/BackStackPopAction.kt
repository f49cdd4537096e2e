/*
 * Invoked with a back stack entry, it flags that navigation happened, takes the entries from the
 * shared cursor up to that entry, and passes them to the navigator.
 */
package unnamed

import android.os.Bundle

class BackStackPopAction(
    private val navigated: BooleanHolder,
    private val backStack: ArrayList<BackStackEntry>,
    private val indexHolder: IntHolder,
    private val navigator: BackStackNavigator,
    private val args: Bundle?,
) : Function1<BackStackEntry, Unit> {

    override fun invoke(entry: BackStackEntry) {
        navigated.value = true
        val list = backStack
        val index = list.indexOf(entry)
        val popped = if (index != -1) {
            val i = indexHolder
            // Example: cursor 2 and entry at index 4 give entries 2 to 4 and move the cursor to 5.
            list.subList(i.value, index + 1).also {
                i.value = index + 1
            }
        } else {
            emptyList()
        }
        navigator.navigate(entry.destination, args, entry, popped)
    }
}
