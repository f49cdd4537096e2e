/*
 * A named type that also supplies a SourceSpec through getNavigator.
 */
package unnamed

interface ProvidesNavigator : Named {
    fun getNavigator(): SourceSpec
}
