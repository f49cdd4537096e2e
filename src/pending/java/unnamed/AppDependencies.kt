/*
 * Declares the component map, navigator, scope and theme that an implementation must supply.
 */
package unnamed

interface AppDependencies {
    fun getComponents(): Map<Key, ValueHolder<*>>
    fun getNavigator(): CompletionListener
    fun getScope(): UpperBound
    fun getTheme(): QualifiedName
}
