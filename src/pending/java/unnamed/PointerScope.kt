package unnamed

@SerializerAnnotation
interface PointerScope : androidx.compose.ui.cOm6.com9 {
    val inputState: InputState
}
