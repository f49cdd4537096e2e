package unnamed;

import java.util.List;

/**
 * Kind 0 hands built-ins to a refiner. Kind 1 checks a state against the held state and then
 * applies a transform.
 */
public final class StateLensFunction implements Function1 {
    public final int kind;
    public final Object source;
    public final Object transform;

    public StateLensFunction(TypeConstructor typeConstructor, List list, TypeContext typeContext, boolean flag) {
        this.kind = 0;
        this.source = typeConstructor;
        this.transform = list;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TypeRefinerBase typeRefinerBase = (TypeRefinerBase) obj;
                Intrinsics.F(typeRefinerBase, "refiner");
                ResultHolder2 builtIns = ((TypeConstructor) this.source).getBuiltIns();
                // A constructor with no built-ins is skipped. This branch always returns null.
                if (builtIns != null) {
                    typeRefinerBase.visitPackage(builtIns);
                }
                return null;
            default:
                State3 state3 = (State3) obj;
                Intrinsics.F(state3, "target");
                // The source-and-target cast check runs before the transform sees the state.
                ComposeVisibilityHelper.castTo((StateHolder) this.source, state3);
                return ((Function1) this.transform).invoke(state3);
        }
    }

    @Override
    public String toString() {
        // Only kind 1 gets a readable name.
        switch (this.kind) {
            case 1:
                return "StateLens";
            default:
                return super.toString();
        }
    }

    public StateLensFunction(StateHolder targetState, Function1 transform) {
        this.kind = 1;
        Intrinsics.F(targetState, "targetState");
        Intrinsics.F(transform, "transform");
        this.source = targetState;
        this.transform = transform;
    }
}
