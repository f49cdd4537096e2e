/*
 * Acts as a two-argument function that runs CardScanningView.ComposeContent with the given
 * Composer. The second argument is unboxed but not used, and the stored flags, with bit 1 set, are
 * passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeInvoker implements TwoArgFunction {
    public final CardScanningView content;
    public final int changedFlags;

    public ComposeInvoker(CardScanningView cardScanningView, int changedFlags) {
        this.content = cardScanningView;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ORing with 1 sets the lowest bit first; for stored flags 6 the call becomes
        // updateChangedFlags(7).
        this.content.ComposeContent(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return HT2.C;
    }
}
