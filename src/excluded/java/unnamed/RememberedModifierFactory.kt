/*
 * Builds a composed modifier from two factories that share one remembered PackedSize state, one
 * keyed on the source and one on the current density.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class RememberedModifierFactory(private val source: MagnifierSource) {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        val density = LocalDensity.current
        // Kept across recompositions and handed to both factories below.
        val state = remember {
            mutableStateOf(PackedSize(0L), ByteCodec.mutationPolicy)
        }
        val magnifierNodeFactory = remember(source) {
            DispatchLambda(source, 1, state)
        }
        // Recreated only when density changes.
        val magnifierCenterNodeFactory = remember(density) {
            MagnifierElementFactory(density, state)
        }
        return composed(
            inspectorInfo = ActionHolder.ACTION,
            factory = MagnifierInputs(magnifierNodeFactory, magnifierCenterNodeFactory)
        )
    }
}
