/*
 * A Compose modifier element that exposes an InputState to its users.
 */
package unnamed

@SerializerAnnotation
interface PointerScope : androidx.compose.ui.Modifier.Element {
    val inputState: InputState
}
