package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda5 implements TwoArgFunction {
    public final int changedFlags;

    public ComposeContentLambda5(int i) {
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before rendering. The composer's Integer
        // argument is read but does not change the result.
        ContentComposables.render(composer, CommonUtils2.updateChangedFlags(this.changedFlags | 1));
        return UnitResult.INSTANCE;
    }
}
