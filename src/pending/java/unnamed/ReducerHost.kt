/*
 * Passes each action's listener to the reducer's change callback; reducer must be set first.
 */
package unnamed

class ReducerHost : androidx.compose.ui.Modifier.Node(), SemanticsPropertyProvider {

    lateinit var reducer: Reducer

    override fun onAction(rb: ChangeListener) {
        reducer.onChange.invoke(rb)
    }
}
