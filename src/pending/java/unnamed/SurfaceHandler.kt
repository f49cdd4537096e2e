/*
 * A Modifier element whose single method acts on a given DrawingScope.
 */
package unnamed

import androidx.compose.ui.Modifier

fun interface SurfaceHandler  : Modifier.Element {
    fun handle(scope: DrawingScope)
}
