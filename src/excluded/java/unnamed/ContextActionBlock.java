/*
 * Callback whose invoke behaviour is chosen by the kind number fixed at construction, and the two
 * stored objects mean different things for each kind. Kind 0 treats $this as a ScopeMerger and
 * $receiver as the first MemberScope, and merges that scope with the MemberScope passed to invoke.
 * Any other kind treats both stored objects as strings and records nullability qualifiers for them
 * in the AnnotationsScope passed in. Both branches return UnitResult.INSTANCE.
 */
package unnamed;

public final class ContextActionBlock implements Callback {
    public final int $kind;
    public final Object $this;
    public final Object $receiver;

    public ContextActionBlock(Object obj, int i, Object obj2) {
        this.$kind = i;
        this.$this = obj;
        this.$receiver = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0: {
                MemberScope memberScope = (MemberScope) obj;
                ScopeMerger scopeMerger = (ScopeMerger) this.$this;
                MemberScope firstScope = (MemberScope) this.$receiver;
                ParamChecks.checkNotNull(memberScope, "second");
                scopeMerger.mergeMembers(firstScope, memberScope);
                return UnitResult.INSTANCE;
            }
            default: {
                SignatureAnnotations.ClassScope.AnnotationsScope annotationsScope = (SignatureAnnotations.ClassScope.AnnotationsScope) obj;
                ParamChecks.checkNotNull(annotationsScope, "$this$function");
                // The four-slot array gets NOT_NULL in slots 0 and 1 and NULLABLE in slots 2 and 3
                // before it goes to the annotate call for $receiver, while the one-slot array
                // carries only NOT_NULL for $this.
                TypeQualifiers[] qualifiers = new TypeQualifiers[4];
                TypeQualifiers[] firstQualifiers = new TypeQualifiers[1];
                TypeQualifiers notNull = AnnotationConstants.NOT_NULL;
                firstQualifiers[0] = notNull;
                qualifiers[0] = notNull;
                qualifiers[1] = notNull;
                String str = (String) this.$this;
                annotationsScope.annotate(str, firstQualifiers);
                TypeQualifiers nullable = AnnotationConstants.NULLABLE;
                qualifiers[2] = nullable;
                qualifiers[3] = nullable;
                annotationsScope.annotate((String) this.$receiver, qualifiers);
                annotationsScope.annotateReturn(str, nullable);
                return UnitResult.INSTANCE;
            }
        }
    }
}
