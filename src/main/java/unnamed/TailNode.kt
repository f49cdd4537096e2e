/*
 * A modifier node whose attached flag follows its onAttach and onDetach calls, and which prints as
 * <tail>.
 */
package unnamed

import androidx.compose.ui.Modifier

class TailNode : Modifier.Node() {
    var attached = false

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
    }

    override fun toString() = "<tail>"
}
