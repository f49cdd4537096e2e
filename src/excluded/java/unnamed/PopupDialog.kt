/*
 * Composes a PopupHost while the transition's current or staged value is true. It picks a position
 * provider from properties, which writes an alignment correction into shared state that
 * PopupContent reads along with the transition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val DefaultElevation = 6f

@Composable
fun PopupDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    maxWidth: Long,
    properties: PopupProperties = PopupProperties.Regular,
    positionProvider: PopupPositionProvider = rememberPositionProvider(),
    content: ComposableContent,
) {
    val transition = remember { MutableStateImpl(false) }
    transition.setStaged(visible)

    // Stay in the composition until the hide animation has finished.
    if (transition.currentValue || transition.stagedValue) {
        val displayFlags = DisplayFlags(useFlags = visible)
        val density = LocalDensity.current
        val alignmentCorrection = remember {
            mutableStateOf(TransformOrigin.UNSPECIFIED, StructuralEqualityPolicy)
        }
        // The provider is rebuilt only when maxWidth or density changes. A change to properties
        // alone keeps the earlier provider.
        val popupPositionProvider = remember(maxWidth, density) {
            when (properties) {
                PopupProperties.Regular -> PopupMenu(maxWidth, density) { alignmentCorrection.value = it }
                else -> VerticalOffsetMenuPositionProvider(maxWidth, density) { alignmentCorrection.value = it }
            }
        }
        // The wrapper is kept until onDismissRequest changes, so PopupHost gets the same lambda
        // across recompositions.
        val dismissRequest = remember(onDismissRequest) { { onDismissRequest() } }
        PopupHost(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = dismissRequest,
            displayFlags = displayFlags,
            content = {
                PopupContent(transition, alignmentCorrection, positionProvider, content)
            },
        )
    }
}
