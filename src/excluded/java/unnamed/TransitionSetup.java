/*
 * Builds the graphics-layer block for an animated transition: it starts the optional enter, exit
 * and shared-element animations and returns their three handles, any of which may be null. The
 * shared-element animation gets a transform origin taken from the from or to state's scale data,
 * and the transition phase decides which side is tried first.
 */
package unnamed;

public final class TransitionSetup implements TransitionBuilder {
    public final AnimatedStateHost.Animation enterState;
    public final AnimatedStateHost.Animation exitState;
    public final AnimatedStateHost transition;
    public final FromFragmentState fromFragment;
    public final ToFragmentState toFragment;
    public final AnimatedStateHost.Animation sharedElements;

    public TransitionSetup(AnimatedStateHost.Animation enterState, AnimatedStateHost.Animation exitState, AnimatedStateHost transition, FromFragmentState fromFragment, ToFragmentState toFragment, AnimatedStateHost.Animation sharedElements) {
        this.enterState = enterState;
        this.exitState = exitState;
        this.transition = transition;
        this.fromFragment = fromFragment;
        this.toFragment = toFragment;
        this.sharedElements = sharedElements;
    }

    @Override
    public final AnimatedGraphicsLayerBlock build() {
        FromFragmentState fromState = this.fromFragment;
        AnimatedStateHost.Animation animation = this.enterState;
        ToFragmentState toState = this.toFragment;
        AnimatedStateHost.Animation.Handle exitHandle = null;
        AnimatedStateHost.Animation.Handle enterHandle;
        pP2 origin;
        AnimatedStateHost.Animation.Handle sharedHandle;
        // The labeled block lets each origin that is found skip the final origin = null.
        resolveOrigin:
        {
            if (animation != null) {
                enterHandle = animation.start(new VisibilityTransitionSpec(fromState, toState), new EnterFallbackSpec(fromState, toState));
            } else {
                enterHandle = null;
            }

            animation = this.exitState;
            if (animation != null) {
                exitHandle = animation.start(new ExitSpec(fromState, toState), new ExitFallbackSpec(fromState, 1, toState));
            }

            // Before entering, the from state's origin wins; in any other phase the to state's
            // origin wins, and the other side is only a fallback. For example, PreEnter with both
            // scales set picks fromState's transformOrigin.
            if (this.transition.phaseHolder.getPhase() == TransitionPhase.PreEnter) {
                ScaleData scaleData = fromState.getState().scaleData;
                if (scaleData != null) {
                    origin = new pP2(scaleData.transformOrigin);
                    break resolveOrigin;
                }

                scaleData = toState.getState().scaleData;
                if (scaleData != null) {
                    origin = new pP2(scaleData.transformOrigin);
                    break resolveOrigin;
                }
            } else {
                ScaleData scaleData = toState.getState().scaleData;
                if (scaleData != null) {
                    origin = new pP2(scaleData.transformOrigin);
                    break resolveOrigin;
                }

                scaleData = fromState.getState().scaleData;
                if (scaleData != null) {
                    origin = new pP2(scaleData.transformOrigin);
                    break resolveOrigin;
                }
            }

            // Neither state has scale data, so the origin is null.
            origin = null;
        }

        animation = this.sharedElements;
        if (animation != null) {
            // PointResolver receives the origin resolved above, which may be null.
            sharedHandle = animation.start(SharedElementMapper.INSTANCE, new PointResolver(origin, fromState, toState));
        } else {
            sharedHandle = null;
        }

        // A handle stays null for each animation that was not supplied.
        return new AnimatedGraphicsLayerBlock(enterHandle, exitHandle, sharedHandle);
    }
}
