/*
 * One two-argument function type serves two callbacks, chosen by the kind fixed at construction.
 * The target is cast on each invoke: to AddCardScreen for kind 0 and to MutableValue otherwise, so
 * a wrong pairing fails with ClassCastException only when invoked. Kind 0 ignores p1 and reads p2
 * as a Boolean, while other kinds read both arguments as PixelBounds. Either way
 * UnitResult.INSTANCE is returned.
 */
package unnamed;

public final class ClickOrBoundsHandler implements TwoArgFunction {

    public final int kind;
    public final Object target;

    public ClickOrBoundsHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 reports card number focus changes, any other kind positions a popup
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Boolean isFocused = (Boolean) p2;
                AddCardScreen vm =
                        (AddCardScreen) this.target;
                // true dispatches FieldGainFocus and false dispatches FieldLooseFocus for the card
                // number field; a null p2 throws NullPointerException on unboxing.
                if (isFocused.booleanValue()) {
                    vm.dispatch(new CardFormEvent.FieldGainFocus(InputField.CARD_NUMBER));
                } else {
                    vm.dispatch(new CardEntryEvent.FieldLooseFocus(InputField.CARD_NUMBER));
                }
                return UnitResult.INSTANCE;
            }
            default: {
                // The computed position is wrapped in a PopupOrigin and stored into the target,
                // replacing its previous value.
                long position = PopupLayoutUtils.calculatePopupPosition((PixelBounds) p1, (PixelBounds) p2);
                PopupOrigin popupOrigin = new PopupOrigin(position);
                ((MutableValue) target).setValue(popupOrigin);
                return UnitResult.INSTANCE;
            }
        }
    }
}
