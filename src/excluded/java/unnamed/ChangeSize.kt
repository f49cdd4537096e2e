/*
 * Holds an alignment spec, an animationSpec holder, a size-mapping function and a clip flag, and
 * gives them value equality, a matching hash and a readable string.
 */
package unnamed

class ChangeSize(
    val alignment: MotionSpec,
    val animationSpec: MutableState2<PackedSize>,
    val size: (PackedSize) -> PackedSize,
    val clip: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeSize) {
            return false
        }
        if (alignment != other.alignment) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return clip == other.clip
    }

    override fun hashCode(): Int {
        // The hash folds fields in the order alignment, size, animationSpec, clip, multiplying by
        // 31 between steps, so objects that equals accepts hash alike.
        val alignmentHash = alignment.hashCode() * 31
        val sizeHash = (size.hashCode() + alignmentHash) * 31
        val specHash = (animationSpec.hashCode() + sizeHash) * 31
        return clip.hashCode() + specHash
    }

    override fun toString(): String {
        return "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=$clip)"
    }
}
