/*
 * Function that narrows a state to a given class and then maps it. invoke null-checks the
 * argument, casts it to the Java class of source, which throws ClassCastException when the
 * argument is not an instance, and then returns the transform's result for that argument.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Kind 1 checks a state against the held state and then applies a transform.
 */
public final class StateLensFunction implements Function1 {
    public final int kind;
    public final KClass source;
    public final Object transform;

    @Override
    public final Object invoke(Object obj) {
        // Only the default branch exists, so every kind runs the check-and-transform path.
        switch (this.kind) {
            default:
                State state3 = (State) obj;
                Intrinsics.checkNotNullParameter(state3, "target");
                // The cast result is discarded; the call serves only as a runtime type check
                // before the transform runs.
                JvmClassMappingKt.getJavaClass(this.source).cast(state3);
                return ((Function1) this.transform).invoke(state3);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1, the only kind the constructor sets, prints as StateLens.
                return "StateLens";
            default:
                return super.toString();
        }
    }

    public StateLensFunction(KClass targetState, Function1 transform) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(targetState, "targetState");
        Intrinsics.checkNotNullParameter(transform, "transform");
        this.source = targetState;
        this.transform = transform;
    }
}
