/*
 * Function object that ignores its middle Int and returns measurer.measureBaseline of the last.
 */
package unnamed

object IntArgFunction : (Measurer, Int, Int) -> Int {
    override fun invoke(measurer: Measurer, ignored: Int, size: Int) = measurer.measureBaseline(size)
}
