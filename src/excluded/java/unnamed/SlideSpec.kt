package unnamed

/**
 * Represents the animation specification for a slide.
 *
 * @property animationSpec The animation spec used to define the type and behavior of the slide animation.
 * @property slideOffset The function that defines the offset of the slide.
 */
internal class SlideSpec(
    val animationSpec: MutableState2<SlideAnimation>,
    val slideOffset: ProgressReporter<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlideSpec) return false
        if (slideOffset != other.slideOffset) return false
        return animationSpec == other.animationSpec
    }

    /**
     * Uses the same two fields as equals, so equal specs always hash alike.
     */
    override fun hashCode(): Int = slideOffset.hashCode() * 31 + animationSpec.hashCode()

    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
