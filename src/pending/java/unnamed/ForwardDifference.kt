/*
 * Presenter whose width is part2 minus part1, so 3 and 10 give 7.
 */
package unnamed

class ForwardDifference(transform: Function1<*, *>) : ViewStackPresenter(transform) {
    override fun computeWidth(part1: Int, part2: Int): Int =
        part2 - part1
}
