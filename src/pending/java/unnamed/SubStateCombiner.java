/*
 * Two-argument function whose behaviour is chosen by kind. Kind 0 tests whether two OrderState
 * values match. Any other kind acts as a fold step: it keeps an existing EventHandler4
 * accumulator, otherwise takes the element if it is an EventHandler4, otherwise returns null.
 */
package unnamed;

public final class SubStateCombiner implements TwoArgFunction {
    public final int kind;

    public SubStateCombiner(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
                final OrderState oldSubState = (OrderState) obj;
                final OrderState newSubState = (OrderState) obj2;
                H01.F(oldSubState, "oldSubState");
                H01.F(newSubState, "newSubState");
                // True only when both have the same runtime class and their transition states are
                // the same reference.
                return oldSubState.getClass().equals(newSubState.getClass()) && oldSubState.getTransition().state == newSubState.getTransition().state;
            default:
                EventHandler4 eventHandler4 = (EventHandler4) obj;
                jZ.cON element = (jZ.cON) obj2;
                // Example: once the accumulator holds a handler, later elements are ignored, so
                // the first EventHandler4 found wins.
                if (eventHandler4 != null) {
                    return eventHandler4;
                }
                if (element instanceof EventHandler4) {
                    return (EventHandler4) element;
                }
                return null;
        }
    }
}
