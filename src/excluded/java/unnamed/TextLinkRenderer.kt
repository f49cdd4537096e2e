/*
 * Renders interactive links over annotated text. linkRanges copies the text with each link's base
 * style applied. Content walks the same annotations and places a clickable box with a link hover
 * icon over each non-empty range. When clipping is requested and a layout result exists, that box
 * is clipped to the range's path. A click goes either to the link's listener or to the URI opener.
 * For links with any interaction style, a collector turns the input source's state into flag bits,
 * and LinkEffect registers an updater in linkActions that layers the matching styles.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.math.min

class TextLinkRenderer(val annotatedText: TextSpec) {

    /**
     * Starts null. Until it holds a LayoutResult, Content builds no clip path for any link.
     */
    val textLayoutResult = Snapshots.mutableStateOf(null, StatePolicies.layoutResultPolicy)
    /**
     * Every string annotation over the full text is cast to TextLink, so each must be one. Links
     * without a base style are copied unstyled.
     */
    var linkRanges: TextSpec = TextSpec.Builder(annotatedText).apply {
        annotatedText.getStringAnnotations(annotatedText.text.length).forEach { range ->
            val item = range.item as TextLink
            item.getStyle()?.style?.let {
                addStyle(it, range.start, range.end)
            }
        }
    }.build()

    /**
     * Holds the style updaters added by LinkEffect. Each one takes a StyleScope and adds a link's
     * current interaction style to its builder.
     */
    val linkActions = StateList<(StyleScope) -> Unit>()

    @Composable
    fun Content() {
        val uriOpener = UiLocals.uriOpener.current
        val text = linkRanges
        val ranges = text.getStringAnnotations(text.text.length)

        // An empty range (start == end) gets no box, click handler or style tracking.
        ranges.forEach { range ->
            val start = range.start
            val end = range.end
            if (start != end) {
                // This result decides whether the link box is clipped to the shape of its text.
                val shouldClip = RendererLambdas(2, this).invoke() as Boolean
                var path: ShapePath? = null
                if (shouldClip) {
                    val layout = textLayoutResult.value as LayoutResult?
                    if (layout != null) {
                        path = layout.getPathForRange(start, end)
                        val firstBox = layout.getBoundingBox(start)
                        val lastBox = layout.getBoundingBox(end - 1)
                        // On a single line, x is the smaller left edge of the first and last
                        // character boxes. For example, lefts of 40 and 100 give 40, so the path
                        // is shifted by (-40, -top) to begin at the box origin. Across lines, x is
                        // 0.
                        val x = if (layout.getLineForOffset(start) == layout.getLineForOffset(end)) {
                            min(lastBox.left, firstBox.left)
                        } else {
                            0.0f
                        }
                        // xor with this mask negates both packed coordinates
                        path.translate(Offsets.pack(x, firstBox.top) xor -0x7fffffff80000000L)
                    }
                }
                val shape = if (path != null) PathShape(path) else null
                // Without a path, the plain Modifier is used and the box is not clipped.
                val clip = shape?.let { Clipping.clip(Modifier, it) } ?: Modifier

                val composer = currentComposer
                // Reuses the interaction source stored in this slot across recompositions. A new
                // one is created only when the slot is still empty.
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === Composer.Empty) {
                    InteractionSources.rememberNew(composer)
                } else {
                    remembered
                }) as PointerInputSource

                // Applies the clip first, then the range's layout, then the interaction source.
                // The whole chain is wrapped so that hovering shows the link pointer icon.
                val linkModifier = PointerIconModifiers.hoverIcon(
                    androidx.compose.foundation.lPt7.C(
                        clip.then(LinkLayoutElement(LinkLayoutMeasure(this, start, end))),
                        interactionSource
                    ),
                    PointerIcons.link
                )
                // Rebuilt only when the renderer, range or opener changes. A Url link with a
                // listener calls only that listener. Without one, the URL is opened, and an
                // IllegalArgumentException from the opener is dropped. A Clickable link calls its
                // listener if it has one. Any other kind does nothing.
                val onClick = remember(this, range, uriOpener) {
                    {
                        val link = range.item
                        if (link is TextLink.Url) {
                            val listener = link.listener
                            if (listener != null) {
                                listener.onClick(link)
                            } else {
                                try {
                                    uriOpener.openUri(link.url)
                                } catch (e: IllegalArgumentException) {
                                    // the opener could not handle this url
                                }
                            }
                        } else if (link is TextLink.Clickable) {
                            link.listener?.onClick(link)
                        }
                    }
                }
                Boxes.layout(
                    androidx.compose.foundation.com9.L(linkModifier, interactionSource, onClick),
                    currentComposer,
                    0
                )

                val link = range.item as TextLink
                val styles = link.getStyle()
                // Interaction tracking is set up only when the link has at least one of its four
                // styles.
                if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                            styles.hoveredStyle != null || styles.pressedStyle != null)
                ) {
                    val interactionState = remember { IntStateHolder() }
                    val stateCollector = remember { LinkStateCollector(interactionState, interactionSource) }
                    // The collector runs in an effect keyed on interactionSource.
                    Effects.launchedEffect({ stateCollector.collectState() }, currentComposer, interactionSource)

                    // Bit 1 means focused, bit 2 hovered and bit 4 pressed. Several bits may be
                    // set at once.
                    val isHovered = (interactionState.flags.intValue() and 2) != 0
                    val isFocused = (interactionState.flags.intValue() and 1) != 0
                    val isPressed = (interactionState.flags.intValue() and 4) != 0

                    // Each active stage is merged onto the one before it. For example, with flags
                    // = 2 and a base style B, focused becomes B.merge(null), hovered becomes that
                    // merged with the hovered style, and pressed merges null on top. The final
                    // non-null style is added over the range.
                    val updater = remember(this, range) {
                        { scope: StyleScope ->
                            val item = range.item as TextLink
                            val baseStyle = item.getStyle()?.style
                            val flags = interactionState.flags
                            var focusedStyle = if ((flags.intValue() and 1) != 0) item.getStyle()?.focusedStyle else null
                            if (baseStyle != null) {
                                focusedStyle = baseStyle.merge(focusedStyle)
                            }
                            var hoveredStyle = if ((flags.intValue() and 2) != 0) item.getStyle()?.hoveredStyle else null
                            if (focusedStyle != null) {
                                hoveredStyle = focusedStyle.merge(hoveredStyle)
                            }
                            var pressedStyle = if ((flags.intValue() and 4) != 0) item.getStyle()?.pressedStyle else null
                            if (hoveredStyle != null) {
                                pressedStyle = hoveredStyle.merge(pressedStyle)
                            }
                            if (pressedStyle != null) {
                                scope.builder.addStyle(pressedStyle, range.start, range.end)
                            }
                        }
                    }
                    // Passes the three flags and four styles as keys alongside the updater.
                    LinkEffect(
                        isHovered,
                        isFocused,
                        isPressed,
                        link.getStyle()?.style,
                        link.getStyle()?.focusedStyle,
                        link.getStyle()?.hoveredStyle,
                        link.getStyle()?.pressedStyle,
                        block = updater
                    )
                }
            }
        }
    }

    @Composable
    fun LinkEffect(vararg keys: Any?, block: (StyleScope) -> Unit) {
        // The block comes first, followed by the caller's keys. Together they form the key set for
        // the disposable effect.
        val effectKeys = arrayOf(block, *keys)
        // Remembered per renderer and block. The effect adds the block to linkActions and returns
        // a StyleUpdaterDisposal for this renderer and block.
        val effect = remember(this, block) {
            { _: EffectScope ->
                linkActions.add(block)
                StyleUpdaterDisposal(this, block)
            }
        }
        Effects.disposableEffect(effectKeys, effect, currentComposer)
    }
}
