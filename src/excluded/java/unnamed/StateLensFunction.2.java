// Kind 0 of StateLensFunction: a type-refiner lambda of a reflection library that was merged
// into StateLensFunction. Nothing builds it (no caller passes its four arguments) and its types
// (TypeConstructor, TypeRefinerBase, ResultHolder2, TypeContext) stand nowhere in the build.
package unnamed;

import java.util.List;

final class StateLensFunctionKind0 {
    private final int kind;
    private final Object source;
    private final Object transform;

    public StateLensFunctionKind0(TypeConstructor typeConstructor, List list, TypeContext typeContext, boolean flag) {
        this.kind = 0;
        this.source = typeConstructor;
        this.transform = list;
    }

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
                return null;
        }
    }
}
