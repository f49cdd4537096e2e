package unnamed

import androidx.compose.ui.cOm6

// Sentinel placed at the head of the chain
val HEAD: cOm6.lPt7 = object : cOm6.lPt7() {
    // A readable label makes the sentinel recognisable when the chain is printed.
    override fun toString(): String = "<Head>"
}.also {
    it.B = -1
}
