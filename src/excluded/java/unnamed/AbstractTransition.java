/*
 * Copy-style setters for transition events: each method casts the receiver to TransitionEvent and
 * returns a new event with one value replaced and the key copied from the receiver.
 */
package unnamed;

public abstract class AbstractTransition implements TransitionBuilder {
    @Override
    public final TransitionBuilder withListener(AttributeMap attributes) {
        // Every subclass must be a TransitionEvent, or this cast throws ClassCastException.
        TransitionEvent transition = (TransitionEvent) this;
        // A complete event is rebuilt with duration 0 and the flags false then true; an incomplete
        // one keeps its duration with the flags true then false.
        if (transition.isComplete) {
            return new TransitionEvent(transition.timestamp, transition.key, false, 0L, true, attributes);
        }
        return new TransitionEvent(transition.timestamp, transition.key, true, transition.duration, false, attributes);
    }

    @Override
    public final TransitionBuilder withTimestamp(long v) {
        TransitionEvent transition = (TransitionEvent) this;
        if (transition.isComplete) {
            return new TransitionEvent(v, transition.key, false, 0L, true, transition.attributes);
        }
        return new TransitionEvent(v, transition.key, true, transition.duration, false, transition.attributes);
    }
}
