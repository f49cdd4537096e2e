package unnamed

import androidx.compose.ui.focus.FocusTargetNode

object MultiStepLambda {
    val identity = { value: Boolean -> value }

    val fromFocusTarget = { node: FocusTargetNode -> hC0.a(node) }

    val ignoreList = { _: List<*> -> }

    // Distance of the number from the end packed in the low 32 bits of B.
    val endOffset = { value: vJ2 ->
        val number = value.L()
        if (number != null) {
            t90((value.B and 0xffffffffL).toInt() - number.toInt(), 0)
        } else {
            null
        }
    }

    val ignoreValue = { _: qV0 -> }
}
