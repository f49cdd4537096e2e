/*
 * Holds one specified color as a style source with no brush, taking its alpha from that color.
 */
package unnamed

data class ColorStyle(val value: Color) : StyleSource {

    init {
        // Color.Unspecified is refused when constructed.
        require(value != Color.Unspecified) {
            "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
        }
    }

    override val brush: Brush?
        get() = null

    override val alpha: Float
        get() = value.alpha

    override val color: Color
        get() = value
}
