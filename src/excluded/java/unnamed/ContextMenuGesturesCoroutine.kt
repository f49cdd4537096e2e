/*
 * On each gesture, a right-click down opens the context menu, storing the event in the state.
 */
package unnamed

class ContextMenuGesturesCoroutine(private val state: ContextMenuState) {

    suspend operator fun sT1.invoke() {
        awaitEachGesture {
            awaitRightClickDown {
                state.status = ContextMenuState.Status.Open(it)
            }
        }
    }
}
