/*
 * Two-argument callback that ignores its second argument and builds
 * BoardAction.UpdateWelcomeBoardText from the String argument and the RideContext that
 * holder.pickerContext.get() returns at each call.
 */
package unnamed;

public final class TextContextFactory implements KE0 {
    public final Action4.EditWelcomeBoardText holder;

    public TextContextFactory(Action4.EditWelcomeBoardText editWelcomeBoardText) {
        this.holder = editWelcomeBoardText;
    }

    @Override // unnamed.KE0
    public final Object invoke(Object obj, Object flag) {
        String selectedCarType = (String) obj;
        H01.F(selectedCarType, "text");
        RideContext lastField = this.holder.pickerContext.get();
        H01.F(lastField, "context");
        return new BoardAction.UpdateWelcomeBoardText(lastField, selectedCarType);
    }
}
