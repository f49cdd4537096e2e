/*
 * Provider reporting state, fallback bound and readiness; withRefiner returns a provider for a
 * refiner.
 */
package unnamed;

public interface MapOptionsProvider extends ProviderMarker {
    UpperBound getFallbackState();

    ProviderState getState();

    boolean isReady();

    MapOptionsProvider withRefiner(TypeRefinerBase typeRefinerBase);
}
