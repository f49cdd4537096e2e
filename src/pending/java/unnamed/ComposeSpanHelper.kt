/*
 * Turns a SpanGroup tree into node objects and into draw calls. rememberSpanState builds a
 * NodeGroup tree through collectSpans and makeDrawable once per source serial number and screen
 * density, wraps it in a SpanPainter and sets sizes, tint and mirroring through updatePainter.
 * renderSpans walks the same SpanGroup during composition and lets map entries, found by node
 * name, supply each property before handing them to ByteCodec. Both walks recurse into nested
 * groups in children order.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ComposeSpanHelper {
    @Composable
    fun renderSpans(z: SpanGroup, map: Map<String, SpanProps>) {
        for (bz in z.children) {
            when (bz) {
                is ChartLabelStyle -> {
                    // A label with no map entry under its name uses a fresh LabelSpanProps; every
                    // property is read through props.get with its key and the node's own value.
                    val props =
                        (map[bz.label] ?: LabelSpanProps())

                    // Each cast throws ClassCastException if props returns a value of another type
                    // for that key. The locals carry other fields than their names suggest:
                    // gradientStartY holds strokeWidth and clipToBounds holds the stroke brush.
                    @Suppress("UNCHECKED_CAST")
                    val values = (props.get(TypeKey.ListKey, bz.values) as List<Float>)
                    val fill = (props.get(TypeKey.ExKey, bz.fill) as FillBrush)
                    val gradientStartY = (props.get(TypeKey.FloatKeyA, bz.strokeWidth) as Float)
                    val clipToBounds = (props.get(TypeKey.ExKeyB, bz.stroke) as FillBrush)
                    val opacityPercent = (props.get(TypeKey.FloatKeyG, bz.radius) as Float)
                    val extraHeightPercent = (props.get(TypeKey.FloatKeyH, bz.offsetY) as Float)
                    val consumePadding = (props.get(TypeKey.FloatKeyM, bz.paddingTop) as Float)
                    val contentPadding = (props.get(TypeKey.FloatKeyK, bz.paddingEnd) as Float)
                    val edgeFadePercent = (props.get(TypeKey.FloatKeyL, bz.paddingBottom) as Float)

                    ByteCodec.drawText(
                        values, bz.count, bz.label, fill,
                        gradientStartY, clipToBounds, opacityPercent, extraHeightPercent,
                        bz.alignment, bz.overflow,
                        bz.paddingStart, consumePadding, contentPadding, edgeFadePercent
                    )
                }

                is SpanGroup -> {
                    val props =
                        (map[bz.name] ?: GroupSpanProps())

                    // Locals and fields are paired crosswise here: pivotX is read from scaleX,
                    // scaleX from translationX and translationX from pivotX. drawRule then takes
                    // them in translation, pivot, scale order.
                    val rotation = (props.get(TypeKey.FloatKeyD, bz.rotation) as Float)
                    val pivotX = (props.get(TypeKey.FloatKeyE, bz.scaleX) as Float)
                    val pivotY = (props.get(TypeKey.FloatKeyF, bz.scaleY) as Float)
                    val scaleX = (props.get(TypeKey.FloatKeyI, bz.translationX) as Float)
                    val scaleY = (props.get(TypeKey.FloatKeyJ, bz.translationY) as Float)
                    val translationX = (props.get(TypeKey.FloatKeyB, bz.pivotX) as Float)
                    val translationY = (props.get(TypeKey.FloatKeyC, bz.pivotY) as Float)
                    val pathData = (props.get(TypeKey.ListKey, bz.pathData) as List<*>)

                    ByteCodec.drawRule(
                        bz.name, rotation,
                        translationX, translationY,
                        pivotX, pivotY,
                        scaleX, scaleY,
                        pathData
                    ) {
                        // Recurses with the same map, so name overrides apply at every depth.
                        renderSpans(bz, map)
                    }
                }
            }
        }
    }

    /**
     * Writes the packed intrinsic and destination sizes, the mirroring flag, the description and
     * the optional filter into the painter; a null colorFilterApplier stores no filter.
     */
    fun updatePainter(
        cz: SpanPainter,
        intrinsicSize: Long,
        dstSize: Long,
        contentDescription: String,
        colorFilterApplier: ErrorResult3?,
        autoMirror: Boolean
    ) {
        cz.intrinsicSize.value = PackedSize2(intrinsicSize)
        cz.flipForRtl.value = autoMirror
        cz.painterDrawer.colorFilter.value = colorFilterApplier
        cz.painterDrawer.size.value = PackedSize2(dstSize)
        cz.painterDrawer.contentDescription = contentDescription
    }

    @Composable
    fun rememberSpanState(v: VectorSource): SpanPainter {
        val density = CompositionLocalHolder.density.current
        val screenDensity = density.density
        // Both values packed into one key
        val key = (v.serialNumber.toRawBits().toLong() shl 32) or
            (screenDensity.toRawBits().toLong() and 0xffffffffL)
        // The tree and painter are rebuilt only when key changes; other changes to v are not
        // picked up.
        return remember(key) {
            val ki = NodeGroup()
            collectSpans(ki, v.root)
            val canvasSize = SizeUtils.pack(
                with(density) { v.defaultWidth.toPx() },
                with(density) { v.defaultHeight.toPx() }
            )
            // A NaN viewport side falls back to the canvas side in pixels, so a 24dp-wide source
            // at density 2 with no viewport width gets 48.
            val viewportWidth = if (v.viewportWidth.isNaN()) PackedSize2.widthOf(canvasSize) else v.viewportWidth
            val viewportHeight = if (v.viewportHeight.isNaN()) PackedSize2.heightOf(canvasSize) else v.viewportHeight
            val viewport = SizeUtils.pack(viewportWidth, viewportHeight)
            val cz = SpanPainter(ki)
            // Any tint color other than 16L builds a filter from color and blend mode; 16L gives
            // null.
            val vt = if (v.tintColor != 16L) {
                val colorFilterApplier = ColorFilterMapper.createFilter(v.tintColor, v.tintBlendMode)
                ErrorResult3(
                    v.tintColor,
                    v.tintBlendMode,
                    colorFilterApplier
                )
            } else {
                null
            }
            updatePainter(cz, canvasSize, viewport, v.name, vt, v.autoMirror)
            cz
        }

    }

    /**
     * Each child is inserted at its own index in ki, so the node tree keeps the children order. A
     * group is filled by recursion before it is inserted into its parent.
     */
    fun collectSpans(ki: NodeGroup, z: SpanGroup) {
        for (index in z.children.indices) {
            val bz = z.children[index]
            if (bz is ChartLabelStyle) {
                val zk = makeDrawable(bz)
                ki.insertAt(index, zk)
            } else if (bz is SpanGroup) {
                val ki2 = NodeGroup()
                ki2.name = bz.name
                // Each property set is followed by its dirty flag, transformDirty for transform
                // values and pathDirty for the path, and an invalidate call.
                ki2.invalidate()
                val rotation = bz.rotation
                ki2.rotation = rotation
                ki2.transformDirty = true
                ki2.invalidate()
                val scaleX = bz.scaleX
                ki2.scaleX = scaleX
                ki2.transformDirty = true
                ki2.invalidate()
                val scaleY = bz.scaleY
                ki2.scaleY = scaleY
                ki2.transformDirty = true
                ki2.invalidate()
                val yct1 = bz.translationX
                ki2.translationX = yct1
                ki2.transformDirty = true
                ki2.invalidate()
                val yct = bz.translationY
                ki2.translationY = yct
                ki2.transformDirty = true
                ki2.invalidate()
                val pivotX = bz.pivotX
                ki2.pivotX = pivotX
                ki2.transformDirty = true
                ki2.invalidate()
                val pivotY = bz.pivotY
                ki2.pivotY = pivotY
                ki2.transformDirty = true
                ki2.invalidate()
                val names = bz.pathData
                ki2.pathData = names
                ki2.pathDirty = true
                ki2.invalidate()
                collectSpans(ki2, bz)
                ki.insertAt(index, ki2)
            }
        }
    }

    /**
     * Copies the label's fields into a new ListState, calling invalidate after each one. values
     * sets valuesDirty, offset, alignment, overflow and paddingStart set styleDirty, and the other
     * paddings set paddingDirty. count, fill, strokeWidth, stroke and radius set no flag.
     */
    private fun makeDrawable(bz: ChartLabelStyle): ListState {
        val zk = ListState()
        val values = bz.values
        zk.values = values
        zk.valuesDirty = true
        zk.invalidate()

        val count = bz.count
        // count goes through the shape's setCount rather than a field on ListState.
        zk.shape.setCount(count)
        zk.invalidate()
        zk.invalidate()

        val color = bz.fill
        zk.fill = color
        zk.invalidate()

        val gradientStartY = bz.strokeWidth
        zk.strokeWidth = gradientStartY
        zk.invalidate()

        val clipToBounds = bz.stroke
        zk.stroke = clipToBounds
        zk.invalidate()

        val opacityPercent = bz.radius
        zk.radius = opacityPercent
        zk.invalidate()

        val extraHeightPercent = bz.offsetY
        zk.offsetY = extraHeightPercent
        zk.styleDirty = true
        zk.invalidate()

        val alignment = bz.alignment
        zk.alignment = alignment
        zk.styleDirty = true
        zk.invalidate()

        val overflowEnum = bz.overflow
        zk.overflow = overflowEnum
        zk.styleDirty = true
        zk.invalidate()

        val consumePadding = bz.paddingStart
        zk.paddingStart = consumePadding
        zk.styleDirty = true
        zk.invalidate()

        val contentPadding = bz.paddingTop
        zk.paddingTop = contentPadding
        zk.paddingDirty = true
        zk.invalidate()

        val edgeFadePct = bz.paddingEnd
        zk.paddingEnd = edgeFadePct
        zk.paddingDirty = true
        zk.invalidate()

        val edgeFadePercent = bz.paddingBottom
        zk.paddingBottom = edgeFadePercent
        zk.paddingDirty = true
        zk.invalidate()
        return zk
    }
}
