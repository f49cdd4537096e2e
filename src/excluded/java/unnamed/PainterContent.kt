/*
 * Draws an ImageRequest as a painter inside a childless Compose layout. painterContent fills in
 * fixed defaults and calls drawPainterContent, which remembers the request and then the painter
 * built from it. drawPainterLayout then stacks semantics, optional clipping and a
 * ContentPainterElement onto the modifier. Sizing comes from BoxMeasurePolicy, so the node takes
 * its minimum constraints and the painter draws within them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.ContentPainterElement

/**
 * Fixes the arguments that callers cannot choose: alignment Center, alpha 1, filterQuality 1,
 * clipping on and ImagePainter.DefaultTransform. The model is wrapped in an ImageState compared
 * with ModelEquality.Default.
 */
@Composable
fun painterContent(
    model: ImageRequest,
    contentDescription: String?,
    imageLoader: ImageLoader,
    modifier: Modifier,
    onState: ((ImagePainter.State) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = drawPainterContent(
    state = ImageState(model, ModelEquality.Default, imageLoader),
    contentDescription = contentDescription,
    modifier = modifier,
    transform = ImagePainter.DefaultTransform,
    onState = onState,
    alignment = Alignment.Center,
    contentScale = contentScale,
    alpha = 1.0f,
    colorFilter = colorFilter,
    filterQuality = 1,
    clipToBounds = true,
)

@Composable
fun drawPainterContent(
    state: ImageState,
    contentDescription: String?,
    modifier: Modifier,
    transform: (ImagePainter.State) -> ImagePainter.State,
    onState: ((ImagePainter.State) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    clipToBounds: Boolean,
) {
    // The request is remembered before the painter because the painter is built from it, and the
    // size resolver is read from this same request.
    val request = rememberImageRequest(state.model, contentScale)
    val painter = rememberImagePainter(request, state.imageLoader, transform, onState, contentScale, filterQuality)
    val sizeResolver = request.sizeResolver
    drawPainterLayout(
        // A size resolver that is itself a modifier has to be attached to the layout.
        modifier = if (sizeResolver is ModifierSizeResolver) modifier.then(sizeResolver) else modifier,
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        clipToBounds = clipToBounds,
    )
}

/**
 * Clipping is added before the ContentPainterElement in the chain, so when clipToBounds is true
 * the painter's drawing is cut to the node's bounds.
 */
@Composable
fun drawPainterLayout(
    modifier: Modifier,
    painter: ImagePainter,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean,
) {
    // A contentDescription semantics node is added only for a non-null description, so passing
    // null leaves the layout without a description.
    val semanticsModifier = if (contentDescription != null) {
        modifier.semantics { this.contentDescription = contentDescription }
    } else {
        modifier
    }
    // Childless layout that only draws the painter.
    Layout(
        modifier = (if (clipToBounds) semanticsModifier.clipToBounds() else semanticsModifier)
            .then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter)),
        measurePolicy = BoxMeasurePolicy,
    )
}
