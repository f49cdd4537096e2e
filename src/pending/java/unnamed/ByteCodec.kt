/*
 * Groups unrelated helpers behind one class whose integer kind picks how its instances behave. The
 * companion holds four preset instances with kinds 1 to 4, and casts that narrow serialization
 * encoders and decoders to their JSON forms. It also holds composables that emit vector group and
 * path nodes, a Base64 decoder and a shadow modifier builder. On the instance side, only get and
 * toString branch on kind. equivalent compares with ==, and lock and unlock do nothing.
 */
package unnamed

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * The code compares kind only against 10 in get and 3 in toString, so every other value takes the
 * fallback branch.
 */
class ByteCodec(@JvmField val kind: Int) : ValueSupplier, MutationPolicy, Lockable {
    companion object {
        @JvmField
        val Default = ByteCodec(1)

        @JvmField
        val Lenient = ByteCodec(2)

        @JvmField
        val Structural = ByteCodec(3)

        @JvmField
        val Referential = ByteCodec(4)

        @JvmField
        val Unchanged = UnchangedValue()

        @JvmStatic
        fun Encoder.asJsonEncoder(): JsonEncoder {
            // Outside the Json format this throws IllegalStateException naming the actual encoder
            // class, instead of a bare ClassCastException.
            return this as? JsonEncoder
                ?: throw IllegalStateException("This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${this::class}")
        }

        @JvmStatic
        @Composable
        fun EmitGroup(
            name: String,
            rotation: Float,
            pivotX: Float,
            pivotY: Float,
            scaleX: Float,
            scaleY: Float,
            translationX: Float,
            translationY: Float,
            clipPathData: List<PathCommand>,
            content: @Composable () -> Unit
        ) {
            // The factory creates the GroupNode once. Each set in update writes its property on
            // first composition and again only when that argument changes. content composes as the
            // group's children.
            ComposeNode<GroupNode, VectorNodeApplier>(
                factory = { GroupNode() },
                update = {
                    set(name) { this.name = it }
                    set(rotation) { this.rotation = it }
                    set(pivotX) { this.pivotX = it }
                    set(pivotY) { this.pivotY = it }
                    set(scaleX) { this.scaleX = it }
                    set(scaleY) { this.scaleY = it }
                    set(translationX) { this.translationX = it }
                    set(translationY) { this.translationY = it }
                    set(clipPathData) { this.clipPathData = it }
                }
            ) {
                content()
            }
        }

        @JvmStatic
        fun Decoder.asJsonDecoder(): JsonDecoder {
            // This is the decoding counterpart of asJsonEncoder: a decoder that is not a
            // JsonDecoder raises IllegalStateException.
            return this as? JsonDecoder
                ?: throw IllegalStateException("This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${this::class}")
        }

        @JvmStatic
        @Composable
        fun EmitPath(
            pathData: List<PathCommand>,
            fillType: FillRule,
            name: String,
            fill: BrushPaint?,
            fillAlpha: Float,
            stroke: BrushPaint?,
            strokeAlpha: Float,
            strokeWidth: Float,
            lineCap: LineCap,
            lineJoin: LineJoin,
            miterLimit: Float,
            trimStart: Float,
            trimEnd: Float,
            trimOffset: Float
        ) {
            // Follows the same pattern as EmitGroup, but a ShapePathNode is a leaf, so this passes
            // no content lambda.
            ComposeNode<ShapePathNode, VectorNodeApplier>(
                factory = { ShapePathNode() },
                update = {
                    set(name) { this.name = it }
                    set(pathData) { this.pathData = it }
                    set(fillType) { this.fillType = it }
                    set(fill) { this.fill = it }
                    set(fillAlpha) { this.fillAlpha = it }
                    set(stroke) { this.stroke = it }
                    set(strokeAlpha) { this.strokeAlpha = it }
                    set(strokeWidth) { this.strokeWidth = it }
                    set(lineJoin) { this.lineJoin = it }
                    set(lineCap) { this.lineCap = it }
                    set(miterLimit) { this.miterLimit = it }
                    set(trimStart) { this.trimStart = it }
                    set(trimEnd) { this.trimEnd = it }
                    set(trimOffset) { this.trimOffset = it }
                }
            )
        }

        @JvmStatic
        fun decodeBase64(base64String: String): ByteArray {
            // Flag 0 is Base64.DEFAULT. Malformed input makes Base64.decode throw
            // IllegalArgumentException.
            return Base64.decode(base64String, 0)
        }

        /**
         * Bits 4, 8 and 16 of [defaults] select the default clip flag and the default
         * ambient and spot colors; without bit 4 the shadow is not clipped.
         */
        @JvmStatic
        fun withShadow(
            modifier: Modifier,
            elevation: Dp,
            shape: Shape,
            ambientColor: Color,
            spotColor: Color,
            defaults: Int
        ): Modifier {
            // With bit 4 set, clipping is on only for a positive elevation. For example, defaults
            // = 0x1C with elevation 0.dp gives clip false, uses both default colors, and takes the
            // early return below.
            val clip = if (defaults and 4 != 0) elevation > 0.dp else false
            val ambient = if (defaults and 8 != 0) DefaultShadowColor else ambientColor
            val spot = if (defaults and 0x10 != 0) DefaultShadowColor else spotColor
            // clip can be true only for a positive elevation, so every zero or negative elevation
            // returns the modifier unchanged here.
            if (elevation <= 0.dp && !clip) {
                return modifier
            }
            // Otherwise the shadow layer is appended after the existing modifier chain.
            val graphicsLayerElement = ShadowGraphicsLayerElement(elevation, shape, clip, ambient, spot)
            return modifier.then(graphicsLayerElement)
        }
    }

    override fun get(): Any? {
        return when (kind) {
            // Kind 10 reads from the PrimaryFlags supplier. Every other kind, including the four
            // presets, reads from SecondaryFlags.
            10 -> PrimaryFlags.SUPPLIER.get().currentValue()
            else -> SecondaryFlags.SUPPLIER.get().readValue()
        }
    }

    override fun equivalent(a: Any?, b: Any?): Boolean = a == b

    override fun lock() {}

    override fun toString(): String {
        return when (kind) {
            // Only kind 3, the Structural preset, gets a readable name. Other kinds fall back to
            // the default Object string.
            3 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }

    override fun unlock() {}
}
