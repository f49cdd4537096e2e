/*
 * A MapDrawScope that adds a single call to dismiss a screen.
 */
package unnamed

interface Navigator : MapDrawScope {

    fun dismissScreen()

}
