/*
 * Holds one shared PriceFormatter built with argument 0.
 */
package unnamed

object Defaults11 {
    val DEFAULT_CONSTRAINTS = PriceFormatter(0)
}
