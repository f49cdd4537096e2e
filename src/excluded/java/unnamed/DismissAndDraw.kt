/*
 * Closes the navigator's current screen, then draws arc defaults with the stored path and token.
 */
package unnamed

class DismissAndDraw(
    val partialPath: DrawPath,
    val searchValue: Token
) : (Navigator) -> Unit {

    override fun invoke(scope: Navigator) {
        scope.dismissScreen()
        scope.drawArcDefaults(partialPath, this.searchValue)
    }
}
