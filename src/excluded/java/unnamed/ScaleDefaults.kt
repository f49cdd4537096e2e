/*
 * Holds a default scale state factory built from a provider returning 1.
 */
package unnamed

public object ScaleDefaults {
    public val defaultScale: StateFactory3 = StateFactories.fromProvider(OneFloatProvider.ONE)
}
