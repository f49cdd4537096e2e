package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Cases moved out of MultiFunction1: nothing constructs these indices, and each needs a name no file holds:
// case 2 ProcessorState.state (the built card-form state, written from its other callers, has no such field;
// ValueExtractor2 reads the same name), case 15 Holder (its value field). They wait here, unchanged, and go back
// into MultiFunction1 when joined.
public final class MultiFunction1 implements kotlin.jvm.functions.Function1 {
    // the rest of MultiFunction1: only these cases
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 2:
                ProcessorState processorState = (ProcessorState) obj;
                Intrinsics.checkNotNullParameter(processorState, "it");
                return processorState.state;
            case 15:
                Holder holder = (Holder) obj;
                Intrinsics.checkNotNullParameter(holder, "it");
                return holder.value;
            default:
                throw new IllegalStateException("unexpected kind " + this.kind);
        }
    }
}
