/*
 * Contract for two argument-free boolean queries: availability and enabled state.
 */
package unnamed;

public interface FeatureFlags2 {
    boolean isAvailable();

    boolean isEnabled();
}
