/*
 * Maps each enum option one-to-one to a horizontal arrangement from Arrangements, stored in the
 * arrangement field.
 */
package unnamed

enum class Arrangement(val arrangement: Arrangements.Horizontal) {
    Center(Arrangements.Center),
    Start(Arrangements.Start),
    End(Arrangements.End),
    SpaceEvenly(Arrangements.SpaceEvenly),
    SpaceBetween(Arrangements.SpaceBetween),
    SpaceAround(Arrangements.SpaceAround)
}
