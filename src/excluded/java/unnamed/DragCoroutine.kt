/*
 * Builds a Gv1 from onDrag, owner's Z and Code at UserInput priority, then runs it via zZ.L.
 */
package unnamed

class DragCoroutine(
    val owner: f60,
    val onDrag: androidx.compose.foundation.gestures.lpT2
) {

    suspend fun drag() {
        val mutex = owner.Z
        val dragScope = owner.Code
        zZ.L(Gv1(MutatePriority.UserInput, mutex, onDrag, dragScope, null))
    }
}
