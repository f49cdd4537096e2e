// Written from its caller, AppReducer (TopOnEnterTransitionEnd marks part 2 finished, BottomOnEnterTransitionEnd part
// 1) over the tracking's TransitionFlags. GUESS: 2 is the top view's enter transition, 1 the bottom sheet's, as the
// actions name them; any other part leaves the flags as they are.
package unnamed

object TransitionState {
    fun withFinished(transition: TransitionFlags, part: Int): TransitionFlags = when (part) {
        2 -> transition.copy(topTransitioning = false)
        1 -> transition.copy(bottomTransitioning = false)
        else -> transition
    }
}
