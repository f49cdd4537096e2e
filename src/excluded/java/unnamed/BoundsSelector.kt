/*
 * Function object that returns the bounds value of a given BoundsHolder.
 */
package unnamed

object BoundsSelector : (BoundsHolder) -> Any? {
    override fun invoke(holder: BoundsHolder): Any? {
        return holder.bounds
    }
}
