package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * A [Painter] that draws a slice of an [ImageBitmap] into the provided [DrawScope].
 *
 * @param image that will be drawn with this painter.
 * @param srcOffset position within [image] to source the slice from
 * @param srcSize slice size of the [image] to be drawn
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset,
    private val srcSize: IntSize
) : Painter() {
    /**
     * Assigned once in init from validateSize. It equals srcSize, so a 64×32 slice gives an
     * intrinsic size of 64.0×32.0.
     */
    private val size: IntSize
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    /**
     * No setter exists, so filterQuality always stays Low.
     */
    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Validate the size of the source offset and size are known to be within the
     * width and height of the provided [image]
     */
    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        val offsetX = srcOffset.x
        val offsetY = srcOffset.y

        val width = srcSize.width
        val height = srcSize.height
        // Offsets must be non-negative, and the slice width and height must be between 0 and the
        // image's width and height. Anything else throws IllegalArgumentException.
        require(offsetX >= 0 && offsetY >= 0 && width >= 0 && height >= 0 &&
            width <= image.width && height <= image.height
        )
        return srcSize
    }

    /**
     * Returning true tells Painter that alpha is applied here, in drawImage, and not by Painter
     * itself.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Returning true means the filter is applied in drawImage, not by Painter.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = size.toSize()

    override fun DrawScope.onDraw() {
        // The destination size is the DrawScope size rounded to whole pixels, e.g. 100.5×40.4
        // draws at 101×40.
        drawImage(
            image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                this.size.width.roundToInt(),
                this.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and colorFilter are not compared, so painters that differ only in them are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    /**
     * Built from the same fields equals compares, so equal painters hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=" +
            "$srcSize, " +
            "filterQuality=${
                when (filterQuality) {
                    FilterQuality.None -> "None"
                    FilterQuality.Low -> "Low"
                    FilterQuality.Medium -> "Medium"
                    FilterQuality.High -> "High"
                    else -> "Unknown"
                }
            })"
    }

    /**
     * Placed after the property initializers. validateSize reads only constructor values and
     * image.
     */
    init {
        this.size = validateSize(srcOffset, srcSize)
    }
}
