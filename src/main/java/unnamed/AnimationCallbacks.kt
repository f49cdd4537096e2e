/*
 * Callbacks for an animation's shown and hidden outcomes.
 */
package unnamed

public interface AnimationCallbacks {
    public fun onShown()

    public fun onHidden()
}
