/*
 * Describes a function declaration through seven boolean modifier queries, links to its original
 * and preserved forms, substitution that yields another descriptor, and newCopyBuilder, which
 * opens a Builder for producing an altered copy. Builder setters return the builder so calls
 * chain, and build() ends the chain with the copy.
 */
package unnamed;

import java.util.List;

public interface FunctionDescriptor2 extends Signature3 {

    /**
     * Each setter records one change; some return the raw Builder type, so chaining through them
     * drops the type parameter D.
     */
    public interface Builder<D extends FunctionDescriptor2> {
        Builder<D> setParameters(List<ParameterDescriptor> list);

        D build();

        Builder markSignatureChange();

        Builder setAdditionalAnnotations(AnnotationSet annotationSet);

        Builder<D> setKind(Signature3.Kind kind);

        Builder setCopyRequired();

        Builder<D> setDropOriginal();

        Builder markHidden();

        Builder<D> setModality(ModalityKind modalityKind);

        Builder<D> setName(DeclarationName declarationName);

        Builder<D> setNewOwner(DeclarationOwner declarationOwner);

        Builder<D> setExtensionReceiver(ReceiverParameter receiverParameter);

        Builder<D> setOriginal(OriginalDescriptor originalDescriptor);

        Builder<D> setPreserveSourceElement();

        Builder<D> setRecomputed();

        Builder<D> setReturnType(TypeRef typeRef);

        Builder setSubstitution(SubstitutionSpec substitutionSpec);

        Builder<D> setUnsubstituted();

        Builder<D> setVisibility(MemberVisibility memberVisibility);
    }

    FunctionDescriptor2 getOriginal();

    FunctionDescriptor2 getPreserved();

    Builder<? extends FunctionDescriptor2> newCopyBuilder();

    /**
     * Returns a descriptor of this same interface type after the substitutor is applied.
     */
    FunctionDescriptor2 substitute(Substitutor substitutor);

    boolean isExpect();

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    boolean isTailrec();
}
