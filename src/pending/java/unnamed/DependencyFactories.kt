/*
 * Singleton exposing one shared ModuleBindings, built with 0, as a static Java field.
 */
package unnamed

public final object DependencyFactories {
    @JvmField
    public val factory: ModuleBindings = ModuleBindings(0)
}
