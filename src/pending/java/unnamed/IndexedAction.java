/*
 * A no-argument function whose result depends on index: 0 returns VoidResult, 1 returns a
 * ShowPhoneCodes(true) object, and any other index emits CloseBottomSheet first and then returns
 * VoidResult.
 */
package unnamed;

public final class IndexedAction implements NoArgFunction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return VoidResult.INSTANCE;
            case 1:
                return new CountrySearchViewHolder.ShowPhoneCodes(true);
            default:
                ObservableEmitterImpl.emit(UiAction.CloseBottomSheet.INSTANCE);
                return VoidResult.INSTANCE;
        }
    }
}
