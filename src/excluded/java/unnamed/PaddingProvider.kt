/*
 * Supplies the vertical paddings directly and the horizontal ones per M91 direction.
 */
package unnamed

interface PaddingProvider  {
    val topPadding: Float
    val bottomPadding: Float

    fun getStartPadding(direction: M91): Float

    fun getEndPadding(direction: M91): Float
}
