/*
 * A modifier node that receives draw scopes; onCleared does nothing by default.
 */
package unnamed

interface RouteListener : ModifierNode {

    fun handleEvent(event: DrawScope)

    fun onCleared() {

    }

}
