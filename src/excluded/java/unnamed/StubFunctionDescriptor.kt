/*
 * A function descriptor whose copy, substitution and build operations all return this same
 * instance, so code that expects a modified copy gets the unchanged descriptor back. The builder
 * from newBuilder ignores the arguments of every setter but returns itself so calls still chain,
 * and build returns the enclosing descriptor. newCopyBuilder and substitute call copy, which
 * itself returns this, and then return this too; createCopy returns this directly. Overridden
 * descriptors passed to preserve are dropped, user data lookups give null, and the function
 * reports itself as not suspend.
 */
package unnamed

internal class StubFunctionDescriptor(
    containingDeclaration: DeclarationOwner,
    original: SimpleFunction?,
    annotations: Annotations,
    name: Name,
    kind: CallableMember.Kind,
    source: SourceInfo?
) : FunctionDescriptor2(
    containingDeclaration, original, annotations, name, kind, source
) {
    override fun newBuilder(): CallableFunction.Builder<SimpleFunction> =
        object :
            CallableFunction.Builder<SimpleFunction> {
            // Each setter below discards its argument and returns the builder, so a chain such as
            // setName(x).setKind(k).build() still yields the original name and kind.
            override fun setOriginal(original: MemberDescriptor?): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setCopyRequired(): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setSignatureChange(): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setDispatchReceiver(receiver: ReceiverDescriptor?): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setAdditionalAnnotations(additionalAnnotations: Annotations): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setValueParameters(valueParameters: List<*>?): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setKind(kind: CallableMember.Kind): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setVisibility(visibility: MemberVisibility): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setDropOriginal(): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setReturnType(type: TypeRef): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setUnsubstituted(): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setPreserveSourceElement(): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setSubstitution(substitution: Substitution): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setModality(modality: ModalityKind): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setInline(): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setRecomputed(): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setOwner(owner: MemberOwner): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            override fun setName(name: Name): CallableFunction.Builder<SimpleFunction> {
                return this
            }

            // Returns the outer descriptor itself, not a new instance, whatever setters were
            // called.
            override fun build(): SimpleFunction = this@StubFunctionDescriptor
        }

    override fun newCopyBuilder(
        newOwner: MemberOwner,
        modality: ModalityKind?,
        visibility: VisibilityLevel
    ): CallableFunction {
        // copy's result is discarded; it is this anyway, which is what the method returns.
        copy(newOwner, modality, visibility)
        return this
    }

    override fun createCopy(
        annotations: Annotations,
        kind: CallableMember.Kind,
        newOwner: DeclarationOwner,
        original: CallableFunction?,
        name: Name?,
        source: SourceInfo?
    ): FunctionDescriptorBase = this

    override fun copy(
        newOwner: MemberOwner,
        modality: ModalityKind?,
        visibility: VisibilityLevel
    ): SimpleFunction = this

    override fun substitute(
        newOwner: MemberOwner,
        modality: ModalityKind?,
        visibility: VisibilityLevel
    ): CallableMember {
        // Substitution changes no types either: the same instance comes back for every
        // substitution.
        copy(newOwner, modality, visibility)
        return this
    }

    override fun preserve(overriddenDescriptors: Collection<CallableMember>) {
        // Overridden descriptors are not kept.
    }

    /**
     * Returns null for every key, including a null key, so no user data can be read back from this
     * descriptor.
     */
    override fun <V> getUserData(key: UserDataOwner.Key<V>?): V? = null

    /**
     * Always false, whatever the base class would report.
     */
    override fun isSuspend(): Boolean = false
}
