/*
 * Node set up once from width and height; J always returns Int.MIN_VALUE and h0 does nothing.
 */
package unnamed

private class InfiniteLengthNode(width: Int, height: Int) : ER1() {
    init {
        l0(jA.F(width, height))
    }

    override fun J(line: W6): Int = Int.MIN_VALUE

    override fun h0(
        position: Long,
        zIndex: Float,
        layerBlock: tI0.() -> Unit
    ) = Unit
}
